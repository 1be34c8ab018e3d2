// Stands in for the support library's ResultReceiver: holds the callback its results go to.
package android.support.v4.os;

import android.os.Parcelable;

import creator.ResultCallback;
import creator.TypedParcelableCreator;

public class ResultReceiver {
    public static final Parcelable.Creator<ResultReceiver> CREATOR = new TypedParcelableCreator(0);
    public ResultCallback a;
}
