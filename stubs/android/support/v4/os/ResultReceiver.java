// Stands in for the support library's ResultReceiver: holds the callback its results go to.
package android.support.v4.os;

import creator.ResultCallback;

public class ResultReceiver {
    public ResultCallback a;
}
