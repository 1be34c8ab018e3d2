// Stands in for the ads SDK's flag reader: a flag's default value.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.Ba;

public final class zzba {
    private static final zzba INSTANCE = new zzba();

    public static zzba zzc() {
        return INSTANCE;
    }

    public Object a(Ba flag) {
        return flag.defaultValue;
    }
}
