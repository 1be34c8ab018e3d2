// Stands in for Firestore's AsyncQueue: runs its tasks one at a time, in order, on an executor.
package com.google.firebase.firestore.util;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class AsyncQueue {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor base;
    private boolean draining;

    /** The queue's executor: a task handed in while another runs waits for it to finish. */
    public final Executor a = this::enqueue;

    public AsyncQueue(Executor base) {
        this.base = base;
    }

    private void enqueue(Runnable task) {
        synchronized (tasks) {
            tasks.add(task);
            if (draining) {
                return;
            }
            draining = true;
        }
        base.execute(this::drain);
    }

    private void drain() {
        while (true) {
            Runnable next;
            synchronized (tasks) {
                next = tasks.poll();
                if (next == null) {
                    draining = false;
                    return;
                }
            }
            next.run();
        }
    }
}
