/*
 * Converts between local mutations and the server's write messages. encodeMutation picks one of
 * three Write kinds from the mutation's shape, naming the document under databaseName.
 * decodeWriteResults turns a commit response into one MutationResult per write result, in response
 * order.
 */
package remote;

import api.DefaultRegistry;
import api.Write;

import java.util.ArrayList;
import java.util.List;

import model.SnapshotVersion;
import mutation.Mutation;
import mutation.MutationResult;
import mutation.VersionedDocument;

/** Turns mutations into the server's writes and its write results back into mutation results. */
public final class RemoteSerializer {
    /** projects/{project}/databases/{database} */
    public final String databaseName;

    public RemoteSerializer(String projectId, String databaseId) {
        this.databaseName = "projects/" + projectId + "/databases/" + databaseId;
    }

    public Write encodeMutation(Mutation mutation) {
        String name = databaseName + "/documents/" + mutation.key.a.d();
        // VersionedDocument is tested first, so it becomes a verify write even if it has fields.
        // With SnapshotVersion.NONE the timestamp argument is null and the boolean is false;
        // otherwise the timestamp is the version's and the boolean is null.
        if (mutation instanceof VersionedDocument) {
            SnapshotVersion version = ((VersionedDocument) mutation).version;
            boolean missing = version.equals(SnapshotVersion.NONE);
            return new Write(Write.VERIFY, name, null, new ArrayList<>(), missing ? null : version.timestamp, missing ? false : null);
        }
        // A mutation without fields becomes a delete, sent with an empty transform list.
        if (mutation.fields == null) {
            return new Write(Write.DELETE, name, null, new ArrayList<>(), null, null);
        }
        return new Write(Write.UPDATE, name, mutation.fields, mutation.transforms, null, null);
    }

    /** One result per write, versioned at its update time or, without one, at the commit time. */
    public List<MutationResult> decodeWriteResults(DefaultRegistry response) {
        // This version is built once and shared by every result that lacks an update time.
        SnapshotVersion commitVersion = new SnapshotVersion(response.commitTime);
        List<MutationResult> results = new ArrayList<>();
        for (DefaultRegistry.WriteResult result : response.writeResults) {
            // For example, results with update time t1 and with none map to versions t1 and the
            // commit time.
            SnapshotVersion version = result.updateTime == null ? commitVersion : new SnapshotVersion(result.updateTime);
            results.add(new MutationResult(version, result.transformResults));
        }
        return results;
    }
}
