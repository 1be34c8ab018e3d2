package creator;

import android.os.Binder;
import android.os.IBinder;

/** A local ResultCallback: its binder hands back the callback itself. */
public class ResultCallbackStub extends Binder implements ResultCallback {
    /** Read before a binder is looked at, so that this class is loaded. */
    public static int initFlag;

    public ResultCallbackStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override public IBinder asBinder() {
        return this;
    }
}
