package continuations;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class TaskContinuation implements Continuation {
    public TaskContinuation(int kind) {
    }

    @Override
    public Object then(Task task) {
        return null;
    }
}
