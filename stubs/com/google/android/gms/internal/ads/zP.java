// Stands in for the ads SDK's lazy child list of an MP4 box container.
package com.google.android.gms.internal.ads;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class zP extends AbstractList<z5> {
    private final List<z5> parsed;
    private final xP container;

    public zP(List<z5> parsed, xP container) {
        this.parsed = parsed;
        this.container = container;
    }

    @Override
    public z5 get(int index) {
        while (index >= parsed.size() && container.parseNext() != xP.g) {
        }
        return parsed.get(index);
    }

    @Override
    public int size() {
        while (container.parseNext() != xP.g) {
        }
        return parsed.size();
    }

    @Override
    public Iterator<z5> iterator() {
        return new Iterator<z5>() {
            private int index;

            @Override
            public boolean hasNext() {
                return index < parsed.size() || container.parseNext() != xP.g;
            }

            @Override
            public z5 next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                return parsed.get(index++);
            }
        };
    }
}
