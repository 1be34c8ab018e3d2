/*
 * Wraps a Query as a KeyFilter: query() hands it back, and a document matches when the query's
 * target accepts it.
 */
package app.core;

import com.google.firebase.firestore.model.Document;

public final class QueryFilter extends KeyFilter {
    public final Query query;

    public QueryFilter(Query query) {
        this.query = query;
    }

    @Override
    public Query query() {
        return query;
    }

    @Override
    public boolean matches(Document doc) {
        return query.toTarget().matches(doc);
    }
}
