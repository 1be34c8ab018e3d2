package local;

import com.google.firebase.firestore.core.h_2;
import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.FieldPath;
import com.google.firebase.firestore.model.ResourcePath;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import model.SnapshotVersion;

/** Field indexes per collection, worked out from the documents indexed so far. */
public final class DocumentIndex {
    private final HashMap<ResourcePath, Set<FieldPath>> fields = new HashMap<>();
    private final HashMap<ResourcePath, TreeMap<DocumentKey, Document>> documents = new HashMap<>();
    private final HashMap<ResourcePath, SnapshotVersion> readVersions = new HashMap<>();

    /** Indexes {@code indexed} in the documents of {@code collection}. */
    public void addIndex(ResourcePath collection, Set<FieldPath> indexed) {
        fields.put(collection, indexed);
    }

    /** Records doc, read at readVersion, in its collection's index; the index's offset moves up to it. */
    public void index(Document doc, SnapshotVersion readVersion) {
        List<String> segments = doc.getKey().a.a;
        ResourcePath collection = new ResourcePath(new ArrayList<>(segments.subList(0, segments.size() - 1)));
        documents.computeIfAbsent(collection, path -> new TreeMap<>()).put(doc.getKey(), doc);
        readVersions.merge(collection, readVersion, (old, now) -> old.compareTo(now) >= 0 ? old : now);
    }

    /** 1: no index serves the target; 2: its collection's index holds some of the filtered fields; 3: all. */
    public int indexTypeOf(h_2 target) {
        Set<FieldPath> indexed = fields.get(target.path);
        if (indexed == null || Collections.disjoint(indexed, target.filters.keySet())) {
            return 1;
        }
        return indexed.containsAll(target.filters.keySet()) ? 3 : 2;
    }

    /**
     * The keys of the indexed documents holding the target's indexed values, in key order; with a
     * limit, only the first (limit type 1) or last that many. Null with no index.
     */
    public ArrayList<DocumentKey> matchingKeys(h_2 target) {
        int type = indexTypeOf(target);
        if (type == 1) {
            return null;
        }
        ArrayList<DocumentKey> keys = new ArrayList<>();
        for (Document doc : documents.getOrDefault(target.path, new TreeMap<>()).values()) {
            if (target.matches(doc, fields.get(target.path))) {
                keys.add(doc.getKey());
            }
        }
        if (target.limit != -1 && keys.size() > target.limit) {
            int limit = (int) target.limit;
            return new ArrayList<>(target.limitType == 1 ? keys.subList(0, limit) : keys.subList(keys.size() - limit, keys.size()));
        }
        return keys;
    }

    public IndexOffset offsetFor(h_2 target) {
        return new IndexOffset(readVersions.getOrDefault(target.path, SnapshotVersion.NONE));
    }
}
