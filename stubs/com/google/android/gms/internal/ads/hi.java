// Stands in for the ads SDK's MP4 box parser: reads ISO base media box headers (32-bit, 64-bit and
// to-the-end sizes, uuid types) and makes movie (moov) and movie header (mvhd) boxes.
package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class hi {
    public static final hi c = new hi();

    /** Reads the box at the source's position and moves past it. */
    z5 readBox(fi source) {
        ByteBuffer in = source.a;
        long size = in.getInt() & 0xFFFFFFFFL;
        byte[] type = new byte[4];
        in.get(type);
        long header = 8;
        if (size == 1) {
            size = in.getLong();
            header = 16;
        }
        String name = new String(type, StandardCharsets.ISO_8859_1);
        if (name.equals("uuid")) {
            source.take(16);
            header += 16;
        }
        if (size == 0) {
            size = header + in.remaining();
        }
        if (size < header) {
            throw new IllegalStateException("box " + name + " smaller than its header: " + size);
        }
        ByteBuffer content = source.take(size - header);
        switch (name) {
            case "moov":
                return new A5(new fi(content), this);
            case "mvhd":
                return new B5(content);
            default:
                return new z5() {
                };
        }
    }
}
