/*
 * Keeps items as keys of a SortedValueMap with null values, so the map's comparator orders them
 * and an item comparing equal to one present adds no new entry. insert returns a new set, and
 * iteration walks the map's keys in order.
 */
package collection;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/** An immutable set ordered by its comparator, kept as the keys of a {@link SortedValueMap}. */
public final class SortedValueSet implements Iterable<Object> {
    public final SortedValueMap map;

    public SortedValueSet(List<?> items, Comparator<?> comparator) {
        SortedValueMap map = new SortedValueMap(comparator);
        for (Object item : items) {
            map = map.insert(item, null);
        }
        this.map = map;
    }

    private SortedValueSet(SortedValueMap map) {
        this.map = map;
    }

    public SortedValueSet insert(Object item) {
        return new SortedValueSet(map.insert(item, null));
    }

    @Override
    public Iterator<Object> iterator() {
        return new SortedSetIterator(map.iterator());
    }
}
