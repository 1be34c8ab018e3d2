package app.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.util.AsyncQueue;

public final class WriteCompletion {
    public AsyncQueue asyncQueue;
    public TaskCompletionSource resultSource;

    public void fail(Task task) {
    }
}
