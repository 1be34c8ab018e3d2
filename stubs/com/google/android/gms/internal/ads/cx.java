// Stands in for the ads SDK's load listener; it logs the states and the close it receives.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class cx {
    public void a(Yw state) {
        Log.i("GoogleMobileAds", "cx state success=" + state.success + " error=" + state.error);
    }

    public void h() {
        Log.i("GoogleMobileAds", "cx closed");
    }
}
