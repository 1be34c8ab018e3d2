// Stands in for the ads SDK's flag reader: a flag's set value, else its default.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.Ba;

import java.util.HashMap;

public final class zzba {
    private static final zzba INSTANCE = new zzba();

    public final HashMap<Ba, Object> values = new HashMap<>();

    public static zzba zzc() {
        return INSTANCE;
    }

    public Object a(Ba flag) {
        return values.getOrDefault(flag, flag.defaultValue);
    }
}
