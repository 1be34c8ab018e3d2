/*
 * Stores two strings and a kind code so that a later run() passes both strings, in stored order,
 * to one of two static methods. Kind 0 calls ViewOnClickListener.Companion.a, and any other value
 * calls UserDataStore.b.
 */
package app.dispatch2;

import com.facebook.appevents.UserDataStore;
import com.facebook.appevents.suggestedevents.ViewOnClickListener;

public final class DeferredCall implements Runnable {
    public final int kind;
    public final String firstArg;
    public final String secondArg;

    public DeferredCall(String firstArg, String secondArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ViewOnClickListener.Companion.a(this.firstArg, this.secondArg);
                return;
            }
            default: {
                UserDataStore.b(this.firstArg, this.secondArg);
                return;
            }
        }
    }
}
