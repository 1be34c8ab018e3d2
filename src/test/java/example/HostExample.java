package example;

import android.os.Parcel;

import com.google.android.gms.common.ConnectionResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The example: does the host's part for the handlers of the build under Robolectric and prints
 * what came back. Run it with the README's second command; it is no test of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    @Test
    public void run() throws Exception {
        { com.google.android.gms.internal.ads.QR p = new com.google.android.gms.internal.ads.QR(); p.h = new com.google.android.gms.internal.ads.KR(p); p.l = new com.google.android.gms.internal.ads.QR.a(new com.google.android.gms.internal.ads.SR(new com.google.android.gms.internal.ads.t0_2(new android.os.Handler(android.os.Looper.getMainLooper()), d -> System.out.println("DurationProbe posted " + d + " ms")))); app.core.DurationProbe probe = new app.core.DurationProbe(); probe.duration = 150000; probe.zza_5(p.h); org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); }
        Parcel parcelled = Parcel.obtain(); parcelled.writeParcelable(new ConnectionResult(1, 4, null, "sign-in required", null), 0); parcelled.setDataPosition(0);
        System.out.println("TypedParcelableCreator: " + parcelled.readParcelable(getClass().getClassLoader(), ConnectionResult.class));
    }
}
