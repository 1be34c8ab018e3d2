package remote;

import com.google.firebase.firestore.util.AsyncQueue;

public final class DatastoreWriter {
    public CredentialsProvider credentials;
    public CredentialsProvider appCredentials;
    public TaskRunner taskRunner;
    public AsyncQueue asyncQueue;
}
