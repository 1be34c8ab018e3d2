// Stands in for the ads SDK's renderer event dispatcher: a handler and the listener it posts to.
package com.google.android.gms.internal.ads;

import android.os.Handler;

import java.util.function.LongConsumer;

public final class t0_2 {
    public final Handler a;
    public final LongConsumer b;

    public t0_2(Handler a, LongConsumer b) {
        this.a = a;
        this.b = b;
    }
}
