package app.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.util.AsyncQueue;

/** The outcome of running a transaction: its result once committed, or the error that failed it. */
public final class WriteCompletion {
    public final AsyncQueue asyncQueue;
    public final TaskCompletionSource<Object> resultSource = new TaskCompletionSource<>();

    public WriteCompletion(AsyncQueue asyncQueue) {
        this.asyncQueue = asyncQueue;
    }

    /** Fails the transaction with the failed task's error. */
    public void fail(Task task) {
        resultSource.setException(task.getException());
    }
}
