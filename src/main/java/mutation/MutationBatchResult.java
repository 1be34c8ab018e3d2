package mutation;

import com.google.protobuf.ByteString;

import java.util.ArrayList;

import collection.SortedValueMap;
import model.SnapshotVersion;

/** The server's acknowledgement of a batch: commit version, one result per write, stream token, version per document. */
public final class MutationBatchResult {
    public final MutationBatch batch;
    public final SnapshotVersion commitVersion;
    public final ArrayList<MutationResult> results;
    public final ByteString streamToken;
    public final SortedValueMap docVersions;

    public MutationBatchResult(MutationBatch batch, SnapshotVersion commitVersion, ArrayList<MutationResult> results,
            ByteString streamToken, SortedValueMap docVersions) {
        this.batch = batch;
        this.commitVersion = commitVersion;
        this.results = results;
        this.streamToken = streamToken;
        this.docVersions = docVersions;
    }
}
