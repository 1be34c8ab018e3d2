// Stands in for the Facebook SDK's suggested-events ViewOnClickListener: logs the call it receives.
package com.facebook.appevents.suggestedevents;

import android.util.Log;

public final class ViewOnClickListener {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void a(String first, String second) {
            Log.i("FacebookSdk", "ViewOnClickListener.Companion.a(" + first + ", " + second + ")");
        }
    }
}
