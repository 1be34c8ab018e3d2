// Stands in for Firestore's FirebaseFirestoreException.
package com.google.firebase.firestore;

public final class FirebaseFirestoreException extends Exception {
    public enum Code { UNAUTHENTICATED }

    public Code getCode() {
        return null;
    }
}
