// Stands in for the ads SDK's posted duration event: hands the duration to the dispatcher's listener.
package com.google.android.gms.internal.ads;

public final class vR implements Runnable {
    private final t0_2 dispatcher;
    private final long durationMs;

    public vR(t0_2 dispatcher, long durationMs) {
        this.dispatcher = dispatcher;
        this.durationMs = durationMs;
    }

    @Override
    public void run() {
        dispatcher.b.accept(durationMs);
    }
}
