package creator;

import android.os.IInterface;

/** The callback a ResultReceiver hands its results to, local or behind a binder. */
public interface ResultCallback extends IInterface {
    String DESCRIPTOR = "creator.ResultCallback";
}
