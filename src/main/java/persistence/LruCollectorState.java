package persistence;

import java.util.Comparator;
import java.util.PriorityQueue;

/** The lowest sequence numbers seen so far, at most maxElements, the highest of them at the head. */
public final class LruCollectorState {
    public static final Comparator<Long> COMPARATOR = Comparator.reverseOrder();

    public int maxElements;
    public PriorityQueue<Long> queue;
}
