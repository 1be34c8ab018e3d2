package mutation;

import com.google.firebase.firestore.model.DocumentKey;

import model.MutableDocument;
import model.SnapshotVersion;
import support.ParcelWriter;

/** Verifies at commit that a document read by a transaction still has the version it was read at. */
public final class VersionedDocument extends Mutation {
    /** The version read; NONE when the document did not exist. */
    public final SnapshotVersion version;

    public VersionedDocument(DocumentKey key, SnapshotVersion version) {
        super(key, null, null);
        this.version = version;
    }

    @Override
    public void applyResult(MutableDocument doc, MutationResult result) {
        throw ParcelWriter.fail("VerifyMutation should only be used in Transactions.");
    }
}
