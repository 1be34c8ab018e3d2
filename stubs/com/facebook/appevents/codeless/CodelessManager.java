// Stands in for the Facebook SDK's codeless event manager: logs a shake.
package com.facebook.appevents.codeless;

import android.util.Log;

import com.facebook.internal.FetchedAppSettings;

public class CodelessManager {
    public static void b(FetchedAppSettings settings, String applicationId) {
        Log.i("FacebookSdk", "shake for app " + applicationId + " with " + settings);
    }
}
