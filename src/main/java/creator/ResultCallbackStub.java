package creator;

import android.os.Binder;
import android.os.IBinder;

/** A local ResultCallback: its binder hands back the callback itself. */
public class ResultCallbackStub extends Binder implements ResultCallback {
    public ResultCallbackStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override public IBinder asBinder() {
        return this;
    }
}
