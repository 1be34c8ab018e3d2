package util;

import android.os.Looper;

/** Tells whether the calling thread is the main thread. */
public class ThreadChecker {
    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
