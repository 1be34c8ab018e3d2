package remote;

import com.google.firebase.firestore.util.AsyncQueue;

/** The datastore: encodes requests with the serializer and sends them through the writer. */
public final class TransactionRunner {
    public final RemoteSerializer serializer;
    public final DatastoreWriter writer;
    public final AsyncQueue workerQueue;

    public TransactionRunner(RemoteSerializer serializer, DatastoreWriter writer, AsyncQueue workerQueue) {
        this.serializer = serializer;
        this.writer = writer;
        this.workerQueue = workerQueue;
    }
}
