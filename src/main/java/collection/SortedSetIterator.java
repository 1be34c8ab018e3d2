package collection;

import java.util.Iterator;
import java.util.Map;

/** Walks a {@link SortedValueSet}: the keys of its map's entries, in order. */
public final class SortedSetIterator implements Iterator<Object> {
    public final Iterator<Map.Entry<Object, Object>> inner;

    public SortedSetIterator(Iterator<Map.Entry<Object, Object>> inner) {
        this.inner = inner;
    }

    @Override
    public boolean hasNext() {
        return inner.hasNext();
    }

    @Override
    public Object next() {
        return inner.next().getKey();
    }
}
