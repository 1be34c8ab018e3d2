// Stands in for Firestore's BundleMetadata: what a loaded bundle records of itself.
package com.google.firebase.firestore.bundle;

import model.SnapshotVersion;

public final class BundleMetadata {
    /** The bundle's id. */
    public final String a;
    public final int schemaVersion;
    /** When the bundle was created. */
    public final SnapshotVersion c;
    public final int totalDocuments;
    public final long totalBytes;

    public BundleMetadata(String id, int schemaVersion, SnapshotVersion createTime, int totalDocuments, long totalBytes) {
        this.a = id;
        this.schemaVersion = schemaVersion;
        this.c = createTime;
        this.totalDocuments = totalDocuments;
        this.totalBytes = totalBytes;
    }
}
