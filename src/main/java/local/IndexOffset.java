package local;

import model.SnapshotVersion;

/** How far an index has read: documents read after readVersion are not in it yet. */
public final class IndexOffset {
    public final SnapshotVersion readVersion;

    public IndexOffset(SnapshotVersion readVersion) {
        this.readVersion = readVersion;
    }
}
