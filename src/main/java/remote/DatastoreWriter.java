package remote;

import com.google.firebase.firestore.util.AsyncQueue;

/** The channel to Firestore: its calls come from the task runner, its tokens from the providers. */
public final class DatastoreWriter {
    public final AsyncQueue asyncQueue;
    public final CredentialsProvider credentials;
    public final CredentialsProvider appCredentials;
    public final TaskRunner taskRunner;

    public DatastoreWriter(AsyncQueue asyncQueue, CredentialsProvider credentials, CredentialsProvider appCredentials, TaskRunner taskRunner) {
        this.asyncQueue = asyncQueue;
        this.credentials = credentials;
        this.appCredentials = appCredentials;
        this.taskRunner = taskRunner;
    }
}
