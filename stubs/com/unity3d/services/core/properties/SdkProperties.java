// Stands in for Unity Ads' SDK properties: keeps the app's initialization time.
package com.unity3d.services.core.properties;

import android.util.Log;

public final class SdkProperties {
    private static long appInitializationTime;

    private SdkProperties() {
    }

    public static long getAppInitializationTimeSinceEpoch() {
        return appInitializationTime;
    }

    public static void setAppInitializationTimeSinceEpoch(long time) {
        Log.d("UnityAds", "app initialization time: " + time);
        appInitializationTime = time;
    }
}
