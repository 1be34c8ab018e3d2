/*
 * Runs one of three tasks picked by id: starting a transaction on the client's async queue,
 * calling FirebaseFirestore.g with a transaction function and a transaction, or submitting a
 * wrapped callable to an executor. Any id other than 0 or 1 takes the executor path.
 */
package app.core;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Transaction;
import com.google.firebase.firestore.TransactionOptions;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.util.Function;

import app.dispatch2.TaskDispatcher;
import executor.ExecutorWrapper;
import scheduling.ExponentialBackoff;
import scheduling.TimerId;
import wrapper.SwitchableHandler;

import java.util.concurrent.Callable;

public final class TransactionCallable implements Callable {
    // Selects which task call() runs; the other fields are its operands.
    public final int id;
    public final Object target, firstArgument, secondArgument;

    public TransactionCallable(int index, Object target, Object firstArgument, Object secondArgument) {
        this.id = index;
        this.target = target;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
    }

    @Override
    public final Object call() {
        switch (this.id) {
            case 0:
                FirestoreClient firestoreClient = (FirestoreClient) this.target;
                SyncEngine syncEngine = firestoreClient.i;
                syncEngine.getClass();
                TransactionRunner mTransaction = new TransactionRunner();
                // The task source is created first so its task can be returned at once, while the
                // runner keeps the source.
                TaskCompletionSource mTask = mTransaction.taskSource = new TaskCompletionSource<>();
                mTransaction.asyncQueue = firestoreClient.d;
                mTransaction.remoteStore = syncEngine.remoteStore;
                mTransaction.updateFunction = (Function) this.secondArgument;
                mTransaction.attemptsRemaining = ((TransactionOptions) this.firstArgument).getMaxAttempts();
                // The backoff runs on the same async queue under TimerId.RETRY_TRANSACTION, with
                // 1000 and 60000 as its bounds.
                mTransaction.backoff = new ExponentialBackoff(mTransaction.asyncQueue, TimerId.RETRY_TRANSACTION, 1000L, 60000L);
                // The first run already counts as an attempt, so e.g. a maximum of 5 leaves 4 for
                // retries.
                mTransaction.attemptsRemaining--;
                // The first attempt is scheduled through the backoff rather than called directly,
                // as a TaskDispatcher holding the runner with selector 2.
                mTransaction.backoff.backoffAndRun(new TaskDispatcher(mTransaction, 2));
                return mTask.getTask();
            case 1:
                return FirebaseFirestore.g((FirebaseFirestore) this.target, (Transaction.Function) this.firstArgument,
                        (com.google.firebase.firestore.core.Transaction) this.secondArgument);
            default:
                ExecutorWrapper executorWrapper = (ExecutorWrapper) this.target;
                SwitchableHandler switchableHandler = (SwitchableHandler) this.secondArgument;
                // The callable and handler are wrapped together before submission, and the Future
                // from submit is returned.
                return executorWrapper.executor.submit(new com.facebook.appevents.b_2(26, (Callable) this.firstArgument, switchableHandler));
        }
    }
}
