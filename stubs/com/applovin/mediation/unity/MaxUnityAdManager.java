// Stands in for AppLovin's MAX ad manager for Unity: logs the SDK's initialization.
package com.applovin.mediation.unity;

import android.util.Log;

import com.applovin.sdk.AppLovinSdkConfiguration;

public class MaxUnityAdManager {
    public interface Listener {
    }

    public static void o(MaxUnityAdManager manager, Listener listener, AppLovinSdkConfiguration config) {
        Log.i("AppLovinSdk", "manager " + manager + " initialized with " + config + " for " + listener);
    }
}
