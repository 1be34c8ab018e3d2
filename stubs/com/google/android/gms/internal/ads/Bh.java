// Stands in for the ads SDK's event listener; it logs the events it receives.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class Bh {
    public void zzd(os event) {
        Log.i("GoogleMobileAds", "event " + event.a + ": " + event.b.zza + " " + event.b.zzb);
    }
}
