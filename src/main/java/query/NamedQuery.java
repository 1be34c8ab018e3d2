package query;

import model.SnapshotVersion;

/** A query a bundle saved under a name, with the time its results were read. */
public final class NamedQuery {
    public final String name;
    public final TargetWithLimit bundledQuery;
    public final SnapshotVersion readTime;

    public NamedQuery(String name, TargetWithLimit bundledQuery, SnapshotVersion readTime) {
        this.name = name;
        this.bundledQuery = bundledQuery;
        this.readTime = readTime;
    }
}
