// Stands in for the ads SDK's service client; it logs a disconnect.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class g9 {
    public void disconnect() {
        Log.i("GoogleMobileAds", "g9 disconnect");
    }
}
