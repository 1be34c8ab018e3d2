/*
 * Opens the channel for the given address asynchronously. The constructor schedules
 * CommitResponse.forAddress on the queue and exposes its outcome as channelTask, so callers chain
 * on the task instead of blocking. A FirebaseFirestoreException from opening fails the task.
 */
package remote;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.util.AsyncQueue;

import transport.CallSettings;
import transport.CommitResponse;

/** Provides calls: opens the channel to the configured server address on the queue. */
public final class TaskRunner {
    public final Task<CommitResponse> channelTask;
    public final AsyncQueue asyncQueue;
    public final CallSettings callSettings;

    public TaskRunner(String address, AsyncQueue asyncQueue) {
        this.asyncQueue = asyncQueue;
        this.callSettings = new CallSettings(asyncQueue.a);
        TaskCompletionSource<CommitResponse> channel = new TaskCompletionSource<>();
        asyncQueue.a.execute(() -> {
            try {
                channel.setResult(CommitResponse.forAddress(address));
            } catch (FirebaseFirestoreException e) {
                channel.setException(e);
            }
        });
        // The task exists from the moment its source is created, so a completion that comes before
        // this assignment is still seen by callers.
        this.channelTask = channel.getTask();
    }
}
