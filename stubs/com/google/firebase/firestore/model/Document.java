// Stands in for Firestore's model Document: what a query reads of a document.
package com.google.firebase.firestore.model;

import com.google.firestore.v1.Value;

import model.SnapshotVersion;

public interface Document {
    DocumentKey getKey();

    SnapshotVersion getVersion();

    /** The value at {@code path}, or null when the document has none there. */
    Value h(FieldPath path);

    /** Whether the document has local writes that the server has not acknowledged. */
    boolean d();
}
