package model;

import com.google.firebase.Timestamp;

/** The version of a document or snapshot: the time at which it was read or written. */
public final class SnapshotVersion implements Comparable<SnapshotVersion> {
    /** The version before any other. */
    public static final SnapshotVersion NONE = new SnapshotVersion(new Timestamp(0, 0));

    public final Timestamp timestamp;

    public SnapshotVersion(Timestamp timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public int compareTo(SnapshotVersion other) {
        return timestamp.compareTo(other.timestamp);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SnapshotVersion && timestamp.equals(((SnapshotVersion) other).timestamp);
    }

    @Override
    public int hashCode() {
        return timestamp.hashCode();
    }

    @Override
    public String toString() {
        return "SnapshotVersion(" + timestamp + ")";
    }
}
