// Stands in for Play services' Preconditions: a null reference fails at once.
package com.google.android.gms.common.internal;

public final class E {
    private E() {
    }

    public static <T> T h(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
