package api;

import transport.MethodDescriptor;

/** The Firestore service's method descriptors, each built once on first use. */
public final class FirestoreMethods {
    public static volatile MethodDescriptor commitMethod;

    private FirestoreMethods() {
    }
}
