package bundle;

import com.google.firebase.firestore.bundle.BundleMetadata;

import java.util.HashMap;

import persistence.SqliteDatabase;
import query.NamedQuery;

/** The bundles and named queries loaded so far: in memory (kind 9) or in SQLite (kind 0). */
public final class BundleCache {
    public final int kind;
    /** Bundle metadata by id in memory, or the SQLite database. */
    public final Object store;
    public final HashMap<String, NamedQuery> namedQueries;

    public BundleCache() {
        kind = 9;
        store = new HashMap<String, BundleMetadata>();
        namedQueries = new HashMap<>();
    }

    public BundleCache(SqliteDatabase db) {
        kind = 0;
        store = db;
        namedQueries = null;
    }

    @SuppressWarnings("unchecked")
    public void saveBundleMetadata(BundleMetadata bundle) {
        if (kind == 9) {
            ((HashMap<String, BundleMetadata>) store).put(bundle.a, bundle);
            return;
        }
        ((SqliteDatabase) store).execute("INSERT OR REPLACE INTO bundles (bundle_id, schema_version, create_time_seconds, "
                + "create_time_nanos, total_documents, total_bytes) VALUES (?, ?, ?, ?, ?, ?)", bundle.a, bundle.schemaVersion,
                bundle.c.timestamp.seconds, bundle.c.timestamp.nanoseconds, bundle.totalDocuments, bundle.totalBytes);
    }
}
