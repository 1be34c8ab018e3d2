package remote;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.util.AsyncQueue;

import transport.CallSettings;

public final class TaskRunner {
    public CallSettings callSettings;
    public Task channelTask;
    public AsyncQueue asyncQueue;
}
