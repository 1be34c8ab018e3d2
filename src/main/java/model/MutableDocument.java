/*
 * Holds one document's key, version, fields and local-mutation flag as the local store keeps them,
 * changeable in place, and answers field lookups by walking nested maps. Equality compares all
 * four parts, while the hash uses only the key, so equal documents always hash alike.
 */
package model;

import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.FieldPath;
import com.google.firestore.v1.Value;

import java.util.Map;

/** A document as the local store holds it; its fields are null when the document does not exist. */
public final class MutableDocument implements Document {
    public final DocumentKey key;
    public SnapshotVersion version;
    public Map<String, Value> fields;
    /**
     * Reported by d(); Mutation.applyResult clears it once the server's result is applied.
     */
    public boolean hasLocalMutations;

    public MutableDocument(DocumentKey key, SnapshotVersion version, Map<String, Value> fields) {
        this.key = key;
        this.version = version;
        this.fields = fields;
    }

    public boolean exists() {
        return fields != null;
    }

    @Override
    public DocumentKey getKey() {
        return key;
    }

    @Override
    public SnapshotVersion getVersion() {
        return version;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Value h(FieldPath path) {
        // Walks the path one segment at a time, descending only through map values; for a.b, a
        // must hold a map containing b. A missing segment, a non-map midway, a missing document or
        // an empty path yields null.
        Map<String, Value> level = fields;
        Value value = null;
        for (String segment : path.a) {
            if (level == null) {
                return null;
            }
            value = level.get(segment);
            level = value != null && value.value instanceof Map ? (Map<String, Value>) value.value : null;
        }
        return value;
    }

    @Override
    public boolean d() {
        return hasLocalMutations;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MutableDocument)) {
            return false;
        }
        MutableDocument document = (MutableDocument) other;
        return key.equals(document.key) && version.equals(document.version)
                && java.util.Objects.equals(fields, document.fields) && hasLocalMutations == document.hasLocalMutations;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "MutableDocument{key=" + key + ", version=" + version + ", fields=" + fields + "}";
    }
}
