/*
 * Service component that owns the screen-time engagement session and wires it both to this tracker
 * and to a ScheduledTask that records engagement. It also creates a main-looper handler lazily.
 */
package app.measurement;

import android.os.Looper;
import android.os.SystemClock;

import callbacks.TrackerCallback;

import com.google.android.gms.internal.ads.Qn;

import handler.LooperHandler;

public final class ScreenTimeTracker extends ServiceComponent {
    public LooperHandler handler;
    public boolean active = true;
    public final EngagementSession session;
    public final Qn timeTracker;
    public final TrackerCallback callback = new TrackerCallback(this);

    public ScreenTimeTracker(MeasurementRuntime runtime) {
        super(runtime);
        EngagementSession session = new EngagementSession();
        session.target = this;
        session.source = new ScheduledTask(session, (MeasurementRuntime) this.owner);
        ((MeasurementRuntime) this.owner).clock.getClass();
        session.previousTimestamp = SystemClock.elapsedRealtime();
        // Both timestamps start at construction time, so the first recorded duration is measured
        // from when the tracker was created.
        session.lastEngagementTime = session.previousTimestamp;
        this.session = session;
        this.timeTracker = new Qn(this);
    }

    @Override
    public final boolean isTracking() {
        return false;
    }

    /**
     * Creates the handler once, on the main looper, after syncing with the scheduler; later calls
     * reuse it.
     */
    public final void ensureHandler() {
        syncState();
        if (this.handler == null) {
            this.handler = new LooperHandler(Looper.getMainLooper(), 3);
        }
    }
}
