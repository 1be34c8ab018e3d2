package continuations;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Kind 9: drops a commit's results, keeping only whether it succeeded. */
public final class TaskContinuation implements Continuation<Object, Task<Void>> {
    public TaskContinuation(int kind) {
    }

    @Override
    public Task<Void> then(Task<Object> task) {
        return task.isSuccessful() ? Tasks.forResult(null) : Tasks.forException(task.getException());
    }
}
