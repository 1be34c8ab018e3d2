// Stands in for the ads SDK's video renderer: a mark and its event dispatcher.
package com.google.android.gms.internal.ads;

public final class SR {
    public boolean M0;
    public final t0_2 B0;

    public SR(t0_2 dispatcher) {
        this.B0 = dispatcher;
    }
}
