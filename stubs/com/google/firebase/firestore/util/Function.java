// Stands in for Firestore's util Function: maps one value to another.
package com.google.firebase.firestore.util;

public interface Function<F, T> {
    T apply(F input);
}
