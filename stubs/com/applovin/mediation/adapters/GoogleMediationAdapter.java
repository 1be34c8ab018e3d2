// Stands in for AppLovin's Google mediation adapter: logs a reward the user earned.
package com.applovin.mediation.adapters;

import android.util.Log;

import com.google.android.gms.ads.rewarded.RewardItem;

public class GoogleMediationAdapter {
    public static void a(GoogleMediationAdapter adapter, String adUnitId, RewardItem reward) {
        Log.i("AppLovinSdk", "adapter " + adapter + " ad unit " + adUnitId + " rewarded " + reward);
    }
}
