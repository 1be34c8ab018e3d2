package tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import remote.TransactionRunner;

public final class BoundContinuation implements Continuation {
    public BoundContinuation(TransactionRunner runner, int kind) {
    }

    @Override
    public Object then(Task task) {
        return null;
    }
}
