// Stands in for the ads SDK's ad event: its type and the ad error it carries.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zze;

public class os {
    public final int a;
    public final zze b;

    public os(int type, zze error) {
        this.a = type;
        this.b = error;
    }
}
