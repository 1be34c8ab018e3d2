// Stands in for the ads SDK's MP4 data source: the bytes of a file or of a box's content.
package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;

public final class fi {
    public final ByteBuffer a;

    public fi(ByteBuffer a) {
        this.a = a;
    }

    /** Takes the next n bytes as a buffer of their own and moves past them. */
    ByteBuffer take(long n) {
        if (n < 0 || n > a.remaining()) {
            throw new IllegalStateException("box runs past its parent: " + n + " > " + a.remaining());
        }
        ByteBuffer part = a.slice(a.position(), (int) n);
        a.position(a.position() + (int) n);
        return part;
    }
}
