/*
 * Pairs a ChangeType with a DocumentKey as an immutable value whose equality and hash cover both
 * parts, so identical changes match in collections.
 */
package app.core;

import com.google.firebase.firestore.model.DocumentKey;

public final class DocumentChange {
    public final ChangeType changeType;
    public final DocumentKey key;

    public DocumentChange(ChangeType changeType, DocumentKey key) {
        this.changeType = changeType;
        this.key = key;
    }

    @Override
    public final boolean equals(Object other) {
        // A null argument fails the instanceof test and yields false.
        if (!(other instanceof DocumentChange)) {
            return false;
        }
        DocumentChange documentChange = (DocumentChange) other;
        return this.changeType.equals(documentChange.changeType) && this.key.equals(documentChange.key);
    }

    @Override
    public final int hashCode() {
        return this.key.a.hashCode() + ((this.changeType.hashCode() + 2077) * 31);
    }
}
