/*
 * Writes messages, each prefixed by its source in parentheses, under one tag; debug-level messages
 * are dropped unless that tag is loggable at debug level.
 */
package logging;

import android.util.Log;

/** The store's log: level 1 is debug, 2 warning; messages are formatted with their arguments. */
public final class Logger {
    private static final String TAG = "Firestore";

    private Logger() {
    }

    public static boolean isDebugEnabled() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void log(int level, String source, String format, Object... args) {
        // Without arguments the format is taken literally, so percent signs in it need no
        // escaping.
        String message = String.format("(%s) %s", source, args.length == 0 ? format : String.format(format, args));
        if (level == 1) {
            if (isDebugEnabled()) {
                Log.d(TAG, message);
            }
        } else {
            Log.w(TAG, message);
        }
    }
}
