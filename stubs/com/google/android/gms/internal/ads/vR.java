// Stands in for the ads SDK's posted duration event: hands the duration to the dispatcher's listener.
package com.google.android.gms.internal.ads;

public final class vR implements Runnable {
    private final t0_2 a;
    private final long b;

    public vR(t0_2 a, long b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        a.b.accept(b);
    }
}
