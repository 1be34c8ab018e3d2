/*
 * Base for components that hold one owner object whose type depends on the constructor used. That
 * owner is a ShowCallback receiving forwarded show events, the MeasurementRuntime used by
 * syncState, or an identity-based listener set managed by updateListener. Each method casts owner
 * to the type it needs, so a subclass may call only the methods matching its constructor. The
 * RuntimeContext getters here throw NullPointerException, so subclasses used as a context override
 * them.
 */
package app.measurement;

import android.content.Context;
import android.os.Bundle;

import ads.ShowCallback;
import clock.Clock;
import util.ThreadChecker;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public abstract class EventHub implements RuntimeContext, ShowCallback {
    public final Object owner;

    public EventHub(ShowCallback callback) {
        this.owner = callback;
    }

    public EventHub(MeasurementRuntime runtime) {
        com.google.android.gms.common.internal.E.h(runtime);
        this.owner = runtime;
    }

    public EventHub() {
        // Identity-based, so two equal but distinct listeners are tracked separately.
        this.owner = Collections.newSetFromMap(new IdentityHashMap<>());
    }

    @Override
    public ThreadChecker getThreadChecker() {
        throw null;
    }

    @Override
    public Logger getLogger() {
        throw null;
    }

    @Override
    public TaskScheduler getTaskScheduler() {
        throw null;
    }

    @Override
    public Context getContext() {
        throw null;
    }

    @Override
    public Clock getClock() {
        throw null;
    }

    public abstract void onFirstAdded();

    public abstract void onLastRemoved();

    /**
     * The size is taken before the change, so onFirstAdded fires only on the add that fills an
     * empty set, and onLastRemoved fires only when an actual removal empties it.
     */
    public void updateListener(Object obj, boolean add) {
        Set set = (Set) this.owner;
        int size = set.size();
        if (add) {
            set.add(obj);
            if (size == 0) {
                onFirstAdded();
                return;
            }
            return;
        }
        if (set.remove(obj) && size == 1) {
            onLastRemoved();
        }
    }

    @Override
    public void onDismissed(Bundle bundle) {
        ((ShowCallback) this.owner).onDismissed(bundle);
    }

    @Override
    public void onError(Bundle bundle) {
        ((ShowCallback) this.owner).onError(bundle);
    }

    @Override
    public void onShown(Bundle bundle) {
        ((ShowCallback) this.owner).onShown(bundle);
    }

    public void syncState() {
        TaskScheduler scheduler = ((MeasurementRuntime) this.owner).scheduler;
        MeasurementRuntime.requireInitialized(scheduler);
        scheduler.syncState();
    }
}
