// Stands in for Firestore's model FieldPath: a dot-separated path to a field of a document.
package com.google.firebase.firestore.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class FieldPath extends BasePath<FieldPath> {
    /** The path that stands for the document key. */
    public static final FieldPath b = new FieldPath(Collections.singletonList("__name__"));

    public FieldPath(List<String> segments) {
        super(segments);
    }

    /** The path of a dot-separated text such as {@code a.b}. */
    public static FieldPath fromString(String path) {
        return new FieldPath(Arrays.asList(path.split("\\.")));
    }

    @Override
    FieldPath create(List<String> segments) {
        return new FieldPath(segments);
    }

    @Override
    public String d() {
        return String.join(".", a);
    }
}
