// Stands in for the ads SDK's ad error: its code and message (domain and cause go unread).
package com.google.android.gms.ads.internal.client;

public class zze {
    public final int zza;
    public final String zzb;

    public zze(int code, String message, String domain, zze cause, Object responseInfo) {
        this.zza = code;
        this.zzb = message;
    }
}
