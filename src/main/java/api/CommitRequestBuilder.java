/*
 * Collects a database name (empty until set) and writes in call order, then build() makes a
 * CommitRequest from them.
 */
package api;

import java.util.ArrayList;
import java.util.List;

/** Builds a {@link CommitRequest}. */
public final class CommitRequestBuilder {
    private String database = "";
    private final List<Write> writes = new ArrayList<>();

    public CommitRequestBuilder setDatabase(String database) {
        this.database = database;
        return this;
    }

    public CommitRequestBuilder addWrites(Write write) {
        writes.add(write);
        return this;
    }

    public CommitRequest build() {
        // Copies the list so later addWrites calls leave requests already built unchanged.
        return new CommitRequest(database, new ArrayList<>(writes));
    }
}
