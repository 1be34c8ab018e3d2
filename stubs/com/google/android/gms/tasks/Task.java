// Stands in for Google Play services' Task: a small working replacement that completes once and
// runs its listeners and continuations on the given executors.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<T> {
    private static final Executor DIRECT = Runnable::run;
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    final synchronized boolean settle(T value, Exception error) {
        if (complete) {
            return false;
        }
        complete = true;
        result = value;
        exception = error;
        for (Runnable runnable : waiting) {
            runnable.run();
        }
        waiting.clear();
        return true;
    }

    private synchronized void whenDone(Executor executor, Runnable action) {
        Runnable run = () -> executor.execute(action);
        if (complete) {
            run.run();
        } else {
            waiting.add(run);
        }
    }

    /** As in Play services, a failed task's RuntimeExecutionException gives way to its cause. */
    private static Exception unwrap(Exception e) {
        return e instanceof RuntimeExecutionException ? (Exception) e.getCause() : e;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public synchronized T getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new RuntimeExecutionException(exception);
        }
        return result;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        // Runs the listener on the thread that completes the task, or at once on the caller's
        // thread if the task is already complete; the one-argument form in Play services runs it
        // on the main thread instead.
        return addOnCompleteListener(DIRECT, listener);
    }

    public Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener) {
        whenDone(executor, () -> listener.onComplete(this));
        return this;
    }

    public <R> Task<R> continueWith(Executor executor, Continuation<T, R> continuation) {
        TaskCompletionSource<R> next = new TaskCompletionSource<>();
        whenDone(executor, () -> {
            try {
                next.setResult(continuation.then(this));
            } catch (Exception e) {
                next.setException(unwrap(e));
            }
        });
        return next.getTask();
    }

    public <R> Task<R> continueWithTask(Executor executor, Continuation<T, Task<R>> continuation) {
        TaskCompletionSource<R> next = new TaskCompletionSource<>();
        whenDone(executor, () -> {
            try {
                continuation.then(this).addOnCompleteListener(DIRECT, done -> {
                    if (done.isSuccessful()) {
                        next.setResult(done.getResult());
                    } else {
                        next.setException(done.getException());
                    }
                });
            } catch (Exception e) {
                next.setException(unwrap(e));
            }
        });
        return next.getTask();
    }
}
