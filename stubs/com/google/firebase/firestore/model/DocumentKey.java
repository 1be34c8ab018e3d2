// Stands in for Firestore's DocumentKey: a document's path, equal and ordered by that path.
package com.google.firebase.firestore.model;

public final class DocumentKey implements Comparable<DocumentKey> {
    public final ResourcePath a;

    public DocumentKey(ResourcePath path) {
        this.a = path;
    }

    /** Compares the keys' paths. */
    public int a(DocumentKey other) {
        return a.compareTo(other.a);
    }

    @Override
    public int compareTo(DocumentKey other) {
        return a(other);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DocumentKey && a.equals(((DocumentKey) other).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return a.d();
    }
}
