// Stands in for the Google Mobile Ads SDK's receiver of measurement events.
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.util.Log;

public class PS {
    public void a(String origin, String name, Bundle params) {
        Log.i("GoogleMobileAds", "measurement event " + name + " from " + origin + ": " + params);
    }
}
