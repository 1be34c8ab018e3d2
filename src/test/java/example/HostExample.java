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
        Parcel parcelled = Parcel.obtain(); parcelled.writeParcelable(new ConnectionResult(1, 4, null, "sign-in required", null), 0); parcelled.setDataPosition(0);
        System.out.println("TypedParcelableCreator: " + parcelled.readParcelable(getClass().getClassLoader(), ConnectionResult.class));
    }
}
