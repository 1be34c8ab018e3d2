package persistence;

import android.database.Cursor;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.bundle.BundleMetadata;
import com.google.firebase.firestore.util.Function;

import model.SnapshotVersion;

/** Reads a bundles row (schema version, create seconds and nanos, documents, bytes); null for no row. */
public final class BundleLookup implements Function<Cursor, BundleMetadata> {
    private final String bundleId;

    public BundleLookup(String bundleId, int kind) {
        this.bundleId = bundleId;
    }

    @Override
    public BundleMetadata apply(Cursor row) {
        if (row == null) {
            return null;
        }
        SnapshotVersion createTime = new SnapshotVersion(new Timestamp(row.getLong(1), row.getInt(2)));
        return new BundleMetadata(bundleId, row.getInt(0), createTime, row.getInt(3), row.getLong(4));
    }
}
