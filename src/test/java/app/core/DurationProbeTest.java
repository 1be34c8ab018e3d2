/*
 * Robolectric tests of DurationProbe, which reads a movie duration in milliseconds from hand-built
 * ISO media boxes in a ByteBuffer. The tests check that it caches the first success and gives 0 on
 * malformed input, and that zza_5 posts the cached value to a listener.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.KR;
import com.google.android.gms.internal.ads.QR;
import com.google.android.gms.internal.ads.SR;
import com.google.android.gms.internal.ads.t0_2;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DurationProbeTest {
    /** A box of the given size field (-1: its real size) and type holding the parts. */
    private static byte[] box(int size, String type, byte[]... parts) {
        // Eight header bytes (the size and a four-character type) plus the parts; the type must
        // encode to four bytes.
        ByteBuffer b = ByteBuffer.allocate(8 + java.util.Arrays.stream(parts).mapToInt(p -> p.length).sum());
        // A size other than -1 lets a test write a wrong size field into the box.
        b.putInt(size < 0 ? b.capacity() : size).put(type.getBytes());
        for (byte[] p : parts) b.put(p);
        return b.array();
    }

    /** A version 0 mvhd with the rate, volume and matrix fields left zero. */
    private static byte[] mvhd0(int timescale, int duration) {
        // In a version 0 body, bytes 0-3 hold the version and flags and bytes 4-11 hold two 32-bit
        // times, so the timescale sits at 12 and the duration at 16.
        return box(-1, "mvhd", ByteBuffer.allocate(100).putInt(12, timescale).putInt(16, duration).array());
    }

    /** The bytes written to a larger buffer up to its position, as a writer leaves it. */
    private static ByteBuffer written(byte[]... boxes) {
        // The position, not the 512-byte limit, marks the end of the data; the bytes past it are
        // zeros.
        ByteBuffer b = ByteBuffer.allocate(512);
        for (byte[] p : boxes) b.put(p);
        return b;
    }

    @Test
    public void readsDurationOfVersions0And1AndCachesIt() {
        // A free box of odd size sits before mvhd inside moov, so the children of moov must be
        // stepped over by their size fields.
        ByteBuffer file = written(box(-1, "ftyp", "isom".getBytes(), new byte[4]),
                box(-1, "moov", box(-1, "free", new byte[3]), mvhd0(600, 90000)));
        int position = file.position();
        DurationProbe probe = new DurationProbe();
        // 90000 units at 600 per second is 150 seconds, or 150000 ms; the next two asserts check
        // that the position and limit are left unchanged.
        assertEquals(150000L, probe.readDuration(file));
        assertEquals(position, file.position());
        assertEquals(512, file.limit());
        // An empty buffer still gives 150000, because the cached value is returned.
        assertEquals(150000L, probe.readDuration(written()));

        // Version 1 (64-bit duration) in a moov with a 64-bit size that runs to the end.
        byte[] v1 = box(-1, "mvhd", ByteBuffer.allocate(108).put(0, (byte) 1)
                .putInt(20, 1000).putLong(24, 1L << 32).array());
        // A size field of 1 means a 64-bit size follows the type; here it is 16 + 116 = 132, the
        // whole buffer.
        ByteBuffer large = ByteBuffer.allocate(16 + v1.length).putInt(1).put("moov".getBytes());
        large.putLong(large.capacity()).put(v1);
        // Version 1 puts the timescale at 20 and a 64-bit duration at 24, so 2^32 units at 1000
        // per second is 2^32 ms. A fresh probe is used because the first one has cached its value.
        assertEquals(1L << 32, new DurationProbe().readDuration(large));
    }

    @Test
    public void failuresGiveZeroAndCacheNothing() {
        DurationProbe probe = new DurationProbe();
        assertEquals(0L, probe.readDuration(written(box(-1, "ftyp", new byte[8]))));
        assertEquals(0L, probe.readDuration(written(box(-1, "moov", box(-1, "trak")))));
        // A zero timescale gives 0 rather than a division by zero.
        assertEquals(0L, probe.readDuration(written(box(-1, "moov", mvhd0(0, 90000)))));
        // This ftyp claims 400 bytes and runs past the written data; the next one claims 4, which
        // is smaller than its own header.
        assertEquals(0L, probe.readDuration(written(box(400, "ftyp"), box(-1, "moov", mvhd0(600, 90000)))));
        assertEquals(0L, probe.readDuration(written(box(4, "ftyp"), box(-1, "moov", mvhd0(600, 90000)))));
        // None of the failures was cached, so a later valid file gives its own duration: 600 / 600
        // = 1 s = 1000 ms.
        assertEquals(0L, probe.duration);
        assertEquals(1000L, probe.readDuration(written(box(-1, "moov", mvhd0(600, 600)))));
    }

    @Test
    public void postsCachedDurationToTheDispatchersListener() {
        List<Long> heard = new ArrayList<>();
        QR player = new QR();
        KR event = new KR(player);
        player.h = event;
        SR renderer = new SR(new t0_2(new Handler(Looper.getMainLooper()), heard::add));
        DurationProbe probe = new DurationProbe();
        probe.readDuration(written(box(-1, "moov", mvhd0(600, 90000))));

        // While player.l is unset, zza_5 leaves M0 false, and it does the same for a KR other than
        // player.h; only the held event sets M0.
        probe.zza_5(event);
        assertFalse(renderer.M0);
        player.l = new QR.a(renderer);
        probe.zza_5(new KR(player));
        assertFalse(renderer.M0);
        probe.zza_5(event);
        assertTrue(renderer.M0);
        // The duration reaches the listener only after the main looper runs the posted message.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(150000L), heard);

        // With a null Handler, M0 still turns true, but the listener hears nothing more.
        SR silent = new SR(new t0_2(null, heard::add));
        player.l = new QR.a(silent);
        probe.zza_5(event);
        assertTrue(silent.M0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, heard.size());
    }
}
