// Stands in for the ads SDK's shared background executor: one daemon thread.
package com.google.android.gms.ads.internal.util.client;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class zzb {
    public static final Executor zzb = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "ads-background");
        thread.setDaemon(true);
        return thread;
    });

    private zzb() {
    }
}
