// Stands in for Firestore's AsyncQueue.
package com.google.firebase.firestore.util;

import java.util.concurrent.Executor;

public final class AsyncQueue {
    public Executor a;
}
