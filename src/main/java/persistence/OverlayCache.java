/*
 * Keeps the overlay map it is given in step with the batches that wrote it. saveOverlays writes a
 * batch's overlays and moves ownership of each written key to that batch, taking it from any
 * earlier batch. removeForBatchId then drops only the keys that batch still owns.
 */
package persistence;

import com.google.firebase.firestore.model.DocumentKey;
import com.google.firestore.v1.Value;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Which batch last laid each pending write over the local view; a batch's overlays go with it. */
public final class OverlayCache {
    private final Map<DocumentKey, Map<String, Value>> overlays;
    private final HashMap<Integer, Set<DocumentKey>> keysByBatch = new HashMap<>();

    public OverlayCache(Map<DocumentKey, Map<String, Value>> overlays) {
        this.overlays = overlays;
    }

    public void saveOverlays(int batchId, Map<DocumentKey, Map<String, Value>> written) {
        overlays.putAll(written);
        // For example, if batch 1 writes key A and batch 2 then writes A, A leaves batch 1's set,
        // so removing batch 1 keeps batch 2's overlay.
        keysByBatch.values().forEach(keys -> keys.removeAll(written.keySet()));
        keysByBatch.put(batchId, new HashSet<>(written.keySet()));
    }

    public void removeForBatchId(int batchId) {
        Set<DocumentKey> keys = keysByBatch.remove(batchId);
        if (keys != null) {
            overlays.keySet().removeAll(keys);
        }
    }
}
