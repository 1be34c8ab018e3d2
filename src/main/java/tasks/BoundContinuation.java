/*
 * Continues a commit task. On success it casts the result to DefaultRegistry and decodes it into
 * mutation results with the runner's serializer. On failure it rethrows the task's exception, so
 * the continued task fails with that same error.
 */
package tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.List;

import api.DefaultRegistry;
import mutation.MutationResult;
import remote.TransactionRunner;

/** Kind 7: a commit's response as mutation results; a failed commit rethrows its error. */
public final class BoundContinuation implements Continuation<Object, List<MutationResult>> {
    private final TransactionRunner runner;

    public BoundContinuation(TransactionRunner runner, int kind) {
        this.runner = runner;
    }

    @Override
    public List<MutationResult> then(Task<Object> task) throws Exception {
        if (!task.isSuccessful()) {
            // The original exception is rethrown unwrapped.
            throw task.getException();
        }
        return runner.serializer.decodeWriteResults((DefaultRegistry) task.getResult());
    }
}
