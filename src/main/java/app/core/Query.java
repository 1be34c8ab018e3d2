package app.core;

import com.google.firebase.firestore.core.h_2;
import com.google.firebase.firestore.model.FieldPath;
import com.google.firebase.firestore.model.ResourcePath;
import com.google.firestore.v1.Value;

import java.util.Map;

/** A query over one collection: equality filters, in key order, with an optional limit. */
public final class Query {
    public final ResourcePath path;
    public final Map<FieldPath, Value> filters;
    /** -1: no limit. */
    public final long limit;
    /** 1: the first documents, 2: the last. */
    public final int limitType;

    public Query(ResourcePath path, Map<FieldPath, Value> filters, long limit, int limitType) {
        this.path = path;
        this.filters = filters;
        this.limit = limit;
        this.limitType = limitType;
    }

    /** Without filters the query reads its whole collection, which no index narrows. */
    public boolean skipsIndex() {
        return filters.isEmpty();
    }

    public h_2 toTarget() {
        return new h_2(path, filters, limit, limitType);
    }

    public Query withLimit(long limit) {
        return new Query(path, filters, limit, limitType);
    }
}
