// Stands in for AppLovin's Unity Ads mediation adapter: logs the token Unity Ads gave.
package com.applovin.mediation.adapters;

import android.util.Log;

import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;

public class UnityAdsMediationAdapter {
    public static void a(UnityAdsMediationAdapter adapter, MaxSignalCollectionListener listener, String token) {
        Log.i("AppLovinSdk", "adapter " + adapter + " got token " + token + " for " + listener);
    }
}
