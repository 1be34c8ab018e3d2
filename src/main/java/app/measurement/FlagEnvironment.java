package app.measurement;

import android.content.Context;

/** The context flags are loaded in; until it is set, flags give their defaults. */
public final class FlagEnvironment {
    public static volatile Context context;

    private FlagEnvironment() {
    }
}
