/*
 * Holds a sort direction code and a field path as a value type, printed as the path text with a
 * leading minus unless direction is 1.
 */
package app.core;

import com.google.firebase.firestore.model.FieldPath;

public final class FieldOrder {
    public final int direction;
    public final FieldPath fieldPath;

    public FieldOrder(int direction, FieldPath fieldPath) {
        this.direction = direction;
        this.fieldPath = fieldPath;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof FieldOrder)) {
            return false;
        }
        FieldOrder fieldOrder = (FieldOrder) obj;
        return this.direction == fieldOrder.direction && this.fieldPath.equals(fieldOrder.fieldPath);
    }

    @Override
    public final int hashCode() {
        return this.fieldPath.hashCode() + ((enums.EnumCodes.ordinal(this.direction) + 899) * 31);
    }

    @Override
    public final String toString() {
        // Any direction other than 1, not just one particular code, gets the minus prefix.
        return (this.direction == 1 ? "" : "-") + this.fieldPath.d();
    }
}
