package collection;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/** An immutable map ordered by its comparator; insert() gives a new map. */
public final class SortedValueMap implements Iterable<Map.Entry<Object, Object>> {
    private final TreeMap<Object, Object> entries;

    public SortedValueMap(Comparator<?> comparator) {
        this(new TreeMap<>((Comparator<Object>) comparator));
    }

    private SortedValueMap(TreeMap<Object, Object> entries) {
        this.entries = entries;
    }

    public SortedValueMap insert(Object key, Object value) {
        TreeMap<Object, Object> copy = new TreeMap<>(entries);
        copy.put(key, value);
        return new SortedValueMap(copy);
    }

    public Object get(Object key) {
        return entries.get(key);
    }

    public int size() {
        return entries.size();
    }

    /** The first key, or null when empty. */
    public Object minKey() {
        return entries.isEmpty() ? null : entries.firstKey();
    }

    /** The last key, or null when empty. */
    public Object maxKey() {
        return entries.isEmpty() ? null : entries.lastKey();
    }

    @Override
    public Iterator<Map.Entry<Object, Object>> iterator() {
        return Collections.unmodifiableMap(entries).entrySet().iterator();
    }
}
