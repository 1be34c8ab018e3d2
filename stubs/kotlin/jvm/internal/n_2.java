// Stands in for the Kotlin stdlib array iterator.
package kotlin.jvm.internal;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class n_2 {
    private n_2() {
    }

    public static Iterator<Object> a(Object[] array) {
        return new Iterator<Object>() {
            private int index;

            @Override
            public boolean hasNext() {
                return index < array.length;
            }

            @Override
            public Object next() {
                if (index >= array.length) {
                    throw new NoSuchElementException(String.valueOf(index));
                }
                return array[index++];
            }
        };
    }
}
