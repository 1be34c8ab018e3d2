package app.core;

import com.google.firebase.firestore.model.Document;

import java.util.Comparator;

/** What a local lookup reads, a query or a pipeline: which documents match, and their order. */
public abstract class KeyFilter {
    public abstract Query query();

    public abstract boolean matches(Document doc);

    /** Documents in key order. */
    public Comparator<Document> comparator() {
        return (left, right) -> left.getKey().compareTo(right.getKey());
    }
}
