package remote;

import com.google.firebase.firestore.util.AsyncQueue;

public final class TransactionRunner {
    public DatastoreWriter writer;
    public RemoteSerializer serializer;
    public AsyncQueue workerQueue;
}
