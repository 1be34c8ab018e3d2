/*
 * Computes a duration in milliseconds from a buffer of parsed boxes, caches it in duration, and
 * later hands that cached value to a dispatcher when a matching callback arrives. readDuration
 * walks the top-level boxes for the first A5, then that box's children for the first B5, and
 * divides m * 1000 by l. zza_5 posts whatever duration holds, so it sends 0 unless readDuration
 * has already succeeded.
 */
package app.core;

import android.os.Handler;

import com.google.android.gms.internal.ads.A5;
import com.google.android.gms.internal.ads.B5;
import com.google.android.gms.internal.ads.KR;
import com.google.android.gms.internal.ads.QR;
import com.google.android.gms.internal.ads.SR;
import com.google.android.gms.internal.ads.eq;
import com.google.android.gms.internal.ads.fi;
import com.google.android.gms.internal.ads.hi;
import com.google.android.gms.internal.ads.t0_2;
import com.google.android.gms.internal.ads.vR;
import com.google.android.gms.internal.ads.xP;
import com.google.android.gms.internal.ads.y5;
import com.google.android.gms.internal.ads.z5;
import com.google.android.gms.internal.ads.zP;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Iterator;

public final class DurationProbe implements eq {
    public long duration;

    /**
     * Only a positive cached value short-circuits; a failure returns 0 without caching, so the
     * next call parses again.
     */
    public long readDuration(ByteBuffer mdat) {
        if (this.duration > 0L) {
            return this.duration;
        }
        try {
            // Keeps the IOException catch below legal.
            if (false) {
                throw (IOException) null;
            }
            ByteBuffer bufferDuplicate = mdat.duplicate();
            // Flipping a duplicate leaves the caller's buffer untouched and exposes the bytes from
            // zero up to its old position.
            bufferDuplicate.flip();
            fi source = new fi(bufferDuplicate);
            xP root = new y5(source, hi.c);
            Iterator it = (root.b != null && root.c != xP.g ? new zP(root.f, root) : root.f).iterator();
            B5 headerBox = null;
            xP movieBox = null;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                z5 box = (z5) it.next();
                if (box instanceof A5) {
                    movieBox = (A5) box;
                    break;
                }
            }
            // With no A5 found, movieBox is null and the NullPointerException here is caught
            // below, giving 0.
            Iterator it2 = (movieBox.b != null && movieBox.c != xP.g ? new zP(movieBox.f, movieBox) : movieBox.f).iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                z5 box2 = (z5) it2.next();
                if (box2 instanceof B5) {
                    headerBox = (B5) box2;
                    break;
                }
            }
            // E.g. m = 90000 and l = 600 give 150000; l = 0 throws ArithmeticException, which the
            // catch turns into 0.
            this.duration = headerBox.m * 1000L / headerBox.l;
            return this.duration;
        } catch (RuntimeException | IOException e) {
            return 0L;
        }
    }

    @Override
    public void zza_5(Object obj) {
        KR kr = (KR) obj;
        QR qr = kr.b;
        // Ignores any callback whose KR is not qr.h, and any call made while qr.l is unset.
        if (kr.equals(qr.h) && qr.l != null) {
            ((SR) qr.l.b).M0 = true;
            t0_2 dispatcher = ((SR) qr.l.b).B0;
            Handler handler = dispatcher.a;
            // Without a handler nothing is posted, though M0 has already been set.
            if (handler != null) {
                handler.post(new vR(dispatcher, this.duration));
            }
        }
    }
}
