// Stands in for Firestore's AggregateQuery: its result arrives as an AggregateQuerySnapshot.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firestore.v1.Value;

import java.util.Map;

public final class AggregateQuery {
    /** Completes {@code source} with a snapshot of the task's aggregate values, or its error. */
    @SuppressWarnings("unchecked")
    public static Object a(AggregateQuery query, TaskCompletionSource source, Task task) {
        if (task.isSuccessful()) {
            source.setResult(new AggregateQuerySnapshot(query, (Map<String, Value>) task.getResult()));
        } else {
            source.setException(task.getException());
        }
        return null;
    }
}
