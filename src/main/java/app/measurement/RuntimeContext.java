/*
 * Accessors for the thread checker, logger, task scheduler, Android context and clock.
 */
package app.measurement;

import android.content.Context;

import clock.Clock;
import util.ThreadChecker;

public interface RuntimeContext {
    ThreadChecker getThreadChecker();

    Logger getLogger();

    TaskScheduler getTaskScheduler();

    Context getContext();

    Clock getClock();
}
