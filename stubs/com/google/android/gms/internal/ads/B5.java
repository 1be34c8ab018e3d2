// Stands in for the ads SDK's MP4 movie header box (mvhd): the movie's timescale and duration.
package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;

public final class B5 implements z5 {
    /** Units a second. */
    public final long l;
    /** Duration in units of l. */
    public final long m;

    /** Reads versions 0 and 1 of the header after the box header. */
    B5(ByteBuffer content) {
        int version = content.get();
        content.position(version == 1 ? 20 : 12);
        l = content.getInt() & 0xFFFFFFFFL;
        m = version == 1 ? content.getLong() : content.getInt() & 0xFFFFFFFFL;
    }
}
