// Stands in for Firestore's path base: a list of segments, compared segment by segment.
package com.google.firebase.firestore.model;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePath<B extends BasePath<B>> implements Comparable<B> {
    /** The path's segments. */
    public final List<String> a;

    BasePath(List<String> segments) {
        this.a = segments;
    }

    abstract B create(List<String> segments);

    /** The canonical text of the path. */
    public abstract String d();

    /** This path with the segments of {@code other} appended. */
    public B a(B other) {
        List<String> joined = new ArrayList<>(a);
        joined.addAll(other.a);
        return create(joined);
    }

    /** The segment at {@code index}. */
    public String m(int index) {
        return a.get(index);
    }

    public boolean isEmpty() {
        return a.isEmpty();
    }

    @Override
    public int compareTo(B other) {
        int size = Math.min(a.size(), other.a.size());
        for (int i = 0; i < size; i++) {
            int bySegment = a.get(i).compareTo(other.a.get(i));
            if (bySegment != 0) {
                return bySegment;
            }
        }
        return Integer.compare(a.size(), other.a.size());
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && a.equals(((BasePath<?>) other).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode() * 37 + getClass().hashCode();
    }

    @Override
    public String toString() {
        return d();
    }
}
