// Stands in for the ads SDK's lazy child list of an MP4 box container.
package com.google.android.gms.internal.ads;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class zP extends AbstractList<z5> {
    private final List<z5> a;
    private final xP b;

    public zP(List<z5> parsed, xP container) {
        this.a = parsed;
        this.b = container;
    }

    @Override
    public z5 get(int index) {
        while (index >= a.size() && b.a() != xP.g) {
        }
        return a.get(index);
    }

    @Override
    public int size() {
        while (b.a() != xP.g) {
        }
        return a.size();
    }

    @Override
    public Iterator<z5> iterator() {
        return new Iterator<z5>() {
            private int i;

            @Override
            public boolean hasNext() {
                return i < a.size() || b.a() != xP.g;
            }

            @Override
            public z5 next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                return a.get(i++);
            }
        };
    }
}
