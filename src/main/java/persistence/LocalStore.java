/*
 * Holds the local store's parts together: target data keyed by target id, the document cache, a
 * new mutation queue, localDocuments created from that cache, an overlay cache created from
 * localDocuments' overlays, and the bundle cache.
 */
package persistence;

import android.util.SparseArray;

import com.google.firebase.messaging.x_2;

import bundle.BundleCache;

/** The local store: active targets, cached documents, the mutation queue and its overlays, bundles. */
public final class LocalStore {
    public final SparseArray<TargetData> targetsById = new SparseArray<>();
    public final DocumentCache documentCache;
    public final MutationQueue mutationQueue = new MutationQueue();
    public final x_2 localDocuments;
    public final OverlayCache batchOverlays;
    public final BundleCache bundleCache;

    public LocalStore(DocumentCache documents, BundleCache bundles) {
        documentCache = documents;
        localDocuments = new x_2(documents);
        // This must run after localDocuments is assigned, since it reads that object's overlays.
        batchOverlays = new OverlayCache(localDocuments.overlays);
        bundleCache = bundles;
    }
}
