// Stands in for Firestore's AsyncQueue: runs its tasks one at a time, in order, on an executor.
package com.google.firebase.firestore.util;

import java.util.concurrent.Executor;

import wrapper.SyncContext;

public final class AsyncQueue {
    /** The queue's executor: a task handed in while another runs waits for it to finish. */
    public final Executor a;

    public AsyncQueue(Executor base) {
        this.a = new SyncContext(base);
    }
}
