package persistence;

import com.google.protobuf.ByteString;

import java.util.ArrayList;

import mutation.MutationBatch;
import support.ParcelWriter;

/** The batches not yet acknowledged and removed, oldest first, and the last stream token. */
public final class MutationQueue {
    public final ArrayList<MutationBatch> batches = new ArrayList<>();
    public ByteString lastStreamToken = ByteString.EMPTY;

    public void acknowledgeBatch(MutationBatch batch, ByteString streamToken) {
        lastStreamToken = streamToken;
    }

    public void removeBatch(MutationBatch batch) {
        ParcelWriter.check(batches.remove(batch), "Batch %d is not in the mutation queue", batch.batchId);
    }

    /** Batch ids must rise through the queue. */
    public void checkConsistency() {
        for (int i = 1; i < batches.size(); i++) {
            ParcelWriter.check(batches.get(i - 1).batchId < batches.get(i).batchId, "Mutation queue out of order at %d", i);
        }
    }
}
