// Stands in for Firestore's AggregateQuerySnapshot: an aggregate query's values by alias.
package com.google.firebase.firestore;

import com.google.firestore.v1.Value;

import java.util.Map;

public final class AggregateQuerySnapshot {
    public final AggregateQuery query;
    public final Map<String, Value> data;

    AggregateQuerySnapshot(AggregateQuery query, Map<String, Value> data) {
        this.query = query;
        this.data = data;
    }
}
