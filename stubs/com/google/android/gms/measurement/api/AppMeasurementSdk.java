// Stands in for Google Play services' AppMeasurementSdk: logs events and hands each to the
// registered listeners.
package com.google.android.gms.measurement.api;

import android.os.Bundle;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppMeasurementSdk {
    private final List<OnEventListener> listeners = new CopyOnWriteArrayList<>();

    public interface OnEventListener {
        void onEvent(String origin, String name, Bundle params);
    }

    /** Registers a listener for the events logged from now on. */
    public void a(OnEventListener listener) {
        listeners.add(listener);
    }

    public void logEvent(String origin, String name, Bundle params) {
        Log.i("FA", "logEvent " + name + " from " + origin + ": " + params);
        for (OnEventListener listener : listeners) {
            listener.onEvent(origin, name, params);
        }
    }
}
