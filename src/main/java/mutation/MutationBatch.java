package mutation;

import com.google.firebase.firestore.model.DocumentKey;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Writes the user made together, queued under one batch id until the server acknowledges them. */
public final class MutationBatch {
    public final int batchId;
    public final List<Mutation> mutations;

    public MutationBatch(int batchId, List<Mutation> mutations) {
        this.batchId = batchId;
        this.mutations = mutations;
    }

    /** The keys of the documents the batch writes, in the order first written. */
    public Set<DocumentKey> getKeys() {
        Set<DocumentKey> keys = new LinkedHashSet<>();
        for (Mutation mutation : mutations) {
            keys.add(mutation.key);
        }
        return keys;
    }
}
