// Stands in for Firestore's protocol Value: one value of a document field. It holds null, a
// Boolean, a Long or Double, a Timestamp, a String, a ByteString, a DocumentKey (a reference),
// a List of Values (an array) or a Map of names to Values (a map).
package com.google.firestore.v1;

import java.util.Objects;

public final class Value {
    public final Object value;

    public Value(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Value && Objects.equals(value, ((Value) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
