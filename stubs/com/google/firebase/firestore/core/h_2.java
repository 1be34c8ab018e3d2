// Stands in for Firestore's core Target: the collection, equality filters and limit that a query
// reads, as the local index looks it up.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.FieldPath;
import com.google.firebase.firestore.model.ResourcePath;
import com.google.firestore.v1.Value;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import model.MutableDocument;
import model.Values;

public final class h_2 {
    public final ResourcePath path;
    public final Map<FieldPath, Value> filters;
    /** -1: no limit. */
    public final long limit;
    /** 1: the first documents, 2: the last. */
    public final int limitType;

    public h_2(ResourcePath path, Map<FieldPath, Value> filters, long limit, int limitType) {
        this.path = path;
        this.filters = filters;
        this.limit = limit;
        this.limitType = limitType;
    }

    public boolean matches(Document doc) {
        return matches(doc, filters.keySet());
    }

    /** Whether doc exists, sits directly in the collection and holds the filtered values of {@code fields}. */
    public boolean matches(Document doc, Collection<FieldPath> fields) {
        List<String> segments = doc.getKey().a.a;
        if (doc instanceof MutableDocument && !((MutableDocument) doc).exists()
                || !segments.subList(0, segments.size() - 1).equals(path.a)) {
            return false;
        }
        for (Map.Entry<FieldPath, Value> filter : filters.entrySet()) {
            if (fields.contains(filter.getKey()) && Values.compare(doc.h(filter.getKey()), filter.getValue()) != 0) {
                return false;
            }
        }
        return true;
    }
}
