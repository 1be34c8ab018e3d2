package creator;

import android.os.IBinder;

/** A ResultCallback in another process, reached through its binder. */
public class ResultCallbackProxy implements ResultCallback {
    public IBinder binder;

    @Override public IBinder asBinder() {
        return binder;
    }
}
