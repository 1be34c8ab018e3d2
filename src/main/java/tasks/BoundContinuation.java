package tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.List;

import api.DefaultRegistry;
import mutation.MutationResult;
import remote.DatastoreWriter;
import remote.TransactionRunner;

/** Kind 7: a commit's response as mutation results; a failed commit rethrows its error. */
public final class BoundContinuation implements Continuation<Object, List<MutationResult>> {
    private final TransactionRunner runner;
    public final int kind;

    public BoundContinuation(TransactionRunner runner, int kind) {
        this.runner = runner;
        this.kind = kind;
    }

    @Override
    public List<MutationResult> then(Task<Object> task) throws Exception {
        if (!task.isSuccessful()) {
            // The tokens are stale when the server refuses them; both are fetched afresh next time.
            if (task.getException() instanceof FirebaseFirestoreException
                    && ((FirebaseFirestoreException) task.getException()).getCode() == FirebaseFirestoreException.Code.UNAUTHENTICATED) {
                DatastoreWriter writer = runner.writer;
                writer.credentials.invalidateToken();
                writer.appCredentials.invalidateToken();
            }
            throw task.getException();
        }
        return runner.serializer.decodeWriteResults((DefaultRegistry) task.getResult());
    }
}
