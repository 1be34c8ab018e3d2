// Stands in for Firestore's ResourcePath: a slash-separated document or collection path.
package com.google.firebase.firestore.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ResourcePath extends BasePath<ResourcePath> {
    /** The empty path. */
    public static final ResourcePath b = new ResourcePath(Collections.emptyList());

    public ResourcePath(List<String> segments) {
        super(segments);
    }

    /** The path of a slash-separated text such as {@code rooms/a/messages/b}. */
    public static ResourcePath fromString(String path) {
        return path.isEmpty() ? b : new ResourcePath(Arrays.asList(path.split("/")));
    }

    @Override
    ResourcePath create(List<String> segments) {
        return new ResourcePath(segments);
    }

    @Override
    public String d() {
        return String.join("/", a);
    }
}
