// Stands in for the Facebook SDK's UserDataStore: logs the call it receives.
package com.facebook.appevents;

import android.util.Log;

public final class UserDataStore {
    private UserDataStore() {
    }

    public static void b(String first, String second) {
        Log.i("FacebookSdk", "UserDataStore.b(" + first + ", " + second + ")");
    }
}
