package app.measurement;

import android.content.Context;

import clock.Clock;
import util.ThreadChecker;

/**
 * Services reached through the runtime; EventHub's default versions throw NullPointerException.
 */
public interface RuntimeContext {
    ThreadChecker getScheduler();

    Logger getLogger();

    TaskScheduler getDataStore();

    Context getContext();

    Clock getAppSettings();
}
