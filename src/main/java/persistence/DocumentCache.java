package persistence;

import com.google.firebase.firestore.model.DocumentKey;

import java.util.HashMap;
import java.util.Map;

import model.MutableDocument;
import model.SnapshotVersion;

/** The in-memory cache of documents as the server last gave them, with the version each was read at. */
public class DocumentCache {
    private final HashMap<DocumentKey, MutableDocument> documents = new HashMap<>();
    private final HashMap<DocumentKey, SnapshotVersion> readVersions = new HashMap<>();

    /** A copy of the cached document, or a missing document (version NONE, no fields). */
    public MutableDocument get(DocumentKey key) {
        MutableDocument doc = documents.get(key);
        return doc == null ? new MutableDocument(key, SnapshotVersion.NONE, null) : copy(doc);
    }

    private static MutableDocument copy(MutableDocument doc) {
        MutableDocument copy = new MutableDocument(doc.key, doc.version, doc.fields == null ? null : new HashMap<>(doc.fields));
        copy.hasLocalMutations = doc.hasLocalMutations;
        return copy;
    }

    /** Stores a copy of {@code doc}, read at {@code readVersion}. */
    public void add(MutableDocument doc, SnapshotVersion readVersion) {
        documents.put(doc.key, copy(doc));
        readVersions.put(doc.key, readVersion);
    }

    public Map<DocumentKey, MutableDocument> getAll(Iterable<DocumentKey> keys) {
        HashMap<DocumentKey, MutableDocument> result = new HashMap<>();
        for (DocumentKey key : keys) {
            result.put(key, get(key));
        }
        return result;
    }

    public void removeAll(Iterable<DocumentKey> keys) {
        for (DocumentKey key : keys) {
            documents.remove(key);
            readVersions.remove(key);
        }
    }

    /** The documents read after {@code version}. */
    public Map<DocumentKey, MutableDocument> getReadSince(SnapshotVersion version) {
        HashMap<DocumentKey, MutableDocument> result = new HashMap<>();
        for (Map.Entry<DocumentKey, SnapshotVersion> entry : readVersions.entrySet()) {
            if (entry.getValue().compareTo(version) > 0) {
                result.put(entry.getKey(), get(entry.getKey()));
            }
        }
        return result;
    }
}
