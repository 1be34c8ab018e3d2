// Stands in for the ads SDK's start-up task; it logs what it was given when it runs.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class k9 implements Runnable {
    private final int kind;
    private final Object owner;
    private final Object context;

    public k9(int kind, Object owner, Object context) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void run() {
        Log.i("GoogleMobileAds", "k9 start-up task " + kind + " for " + owner + " with " + context);
    }
}
