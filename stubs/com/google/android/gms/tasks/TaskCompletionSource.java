// Stands in for Google Play services' TaskCompletionSource: settles its Task once.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    private final Task<T> task = new Task<>();

    public Task<T> getTask() {
        return task;
    }

    public void setResult(T result) {
        if (!task.settle(result, null)) {
            // Play services throws DuplicateTaskCompletionException, an IllegalStateException
            // subclass, here.
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void setException(Exception exception) {
        if (!task.settle(null, exception)) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
