package mutation;

import com.google.firestore.v1.Value;

import java.util.List;

import model.SnapshotVersion;

/** The server's result for one write: its version and the values of its transformed fields. */
public final class MutationResult {
    public final SnapshotVersion version;
    public final List<Value> transformResults;

    public MutationResult(SnapshotVersion version, List<Value> transformResults) {
        this.version = version;
        this.transformResults = transformResults;
    }
}
