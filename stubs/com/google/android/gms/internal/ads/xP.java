// Stands in for the ads SDK's MP4 box container: children parsed as they are asked for.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class xP {
    /** The last child once every child is parsed. */
    public static final z5 g = new z5() {
    };

    /** The children parsed so far. */
    public final List<z5> f = new ArrayList<>();
    /** The children's bytes. */
    public final fi b;
    /** The last child parsed; g at the end. */
    public z5 c;
    private final hi parser;

    xP(fi b, hi parser) {
        this.b = b;
        this.parser = parser;
    }

    /** Parses the next child into f; g at the end. */
    z5 parseNext() {
        if (c == g || !b.a.hasRemaining()) {
            return c = g;
        }
        f.add(c = parser.readBox(b));
        return c;
    }
}
