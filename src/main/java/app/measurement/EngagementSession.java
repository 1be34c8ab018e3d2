/*
 * Tracks user engagement time and reports it as an "_e" event, and also serves as a holder for
 * several unrelated paths that reuse its two object fields and two long fields. Which types source
 * and target hold depends on how the instance was built: create stores a channel and a session id
 * string, ScreenTimeTracker stores a ScheduledTask and itself, and the interface methods cast them
 * to other types again. Each method therefore works only on instances set up for it.
 * recordEngagement is driven by the ScheduledTask that it reschedules after each successful
 * report.
 */
package app.measurement;

import android.os.Bundle;

import ads.SignalChannel;

import com.google.android.gms.internal.ads.E5;
import com.google.android.gms.internal.ads.H5;
import com.google.android.gms.internal.ads.I0_2;
import com.google.android.gms.internal.ads.Lw;
import com.google.android.gms.internal.ads.Q5;
import com.google.android.gms.internal.ads.Qn;
import com.google.android.gms.internal.ads.R0_2;
import com.google.android.gms.internal.ads.S0_2;
import com.google.android.gms.internal.ads.a1_2;
import com.google.android.gms.internal.ads.bi;
import com.google.android.gms.internal.ads.dF;
import com.google.android.gms.internal.ads.e3_2;
import com.google.android.gms.internal.ads.g6;
import com.google.android.gms.internal.ads.rD;
import com.google.android.gms.internal.ads.v_2;

import java.util.List;
import java.util.Optional;

public final class EngagementSession implements e3_2 {
    public Object source;
    public Object target;
    public long lastEngagementTime;
    public long previousTimestamp;

    public static EngagementSession create(SignalChannel channel, byte[] data, boolean isSecure) throws E5, H5 {
        channel.begin();
        ((g6) channel.message).c.b = Q5.e(data);
        List list = (List) channel.read(Optional.empty());
        long startValue = ((Long) list.get(0)).longValue();
        long lastValue = ((Long) list.get(1)).longValue();
        long previousValue = ((Long) list.get(2)).longValue();
        // Only the first of the three values read is passed back when finishing the channel; the
        // other two become the session's timestamps.
        channel.finish(startValue, Optional.empty());
        byte[] randomBytes = rD.q();
        String token = dF.d.g(randomBytes.length, randomBytes);
        String suffix = ((true != isSecure) ? "" : "-s");
        int tokenLength = token.length();
        // Capacity reserve matching the 12-character fixed prefix below.
        int padding = 12;
        // Prefix, random token and optional "-s" suffix
        String sessionId = androidx.core.app.a_2.p(
                new StringBuilder(tokenLength + padding + suffix.length()), "3.960507516.", token, suffix);
        EngagementSession session = new EngagementSession();
        session.source = channel;
        session.lastEngagementTime = lastValue;
        session.previousTimestamp = previousValue;
        session.target = sessionId;
        return session;
    }

    public long getLastEngagementTime() {
        return this.lastEngagementTime;
    }

    @Override
    public void c(long timeUs) {
        long[] seekPoints = (long[]) ((Qn) target).b;
        this.previousTimestamp = seekPoints[Lw.s(seekPoints, timeUs, true)];
    }

    /**
     * Stores its arguments as given, whatever the parameter names say: the string and bytes go
     * into source and target, the two longs into the timestamp fields.
     */
    public EngagementSession(String lastEngagementTime, byte[] previousTimestampBytes, long sessionRequestBuilder, long analyticsPeer) {
        this.source = lastEngagementTime;
        this.target = previousTimestampBytes;
        this.lastEngagementTime = sessionRequestBuilder;
        this.previousTimestamp = analyticsPeer;
    }

    public long getPreviousTimestamp() {
        return this.previousTimestamp;
    }

    public EngagementSession(long previousTimestamp) {
        bi.K(((v_2) this.source) == null);
        this.lastEngagementTime = previousTimestamp;
        // Offsets the second timestamp by 65536, so a start of 100 gives 65636.
        this.previousTimestamp = previousTimestamp + 65536L;
    }

    public boolean recordEngagement(long eventTime, boolean force, boolean isLoading) {
        ScreenTimeTracker tracker = (ScreenTimeTracker) this.target;
        tracker.syncState();
        tracker.checkServiceInitialized();
        MeasurementRuntime context = (MeasurementRuntime) tracker.owner;
        if (context.isStoreAvailable()) {
            PersistedState stats = context.store;
            MeasurementRuntime.requireStore(stats);
            context.clock.getClass();
            stats.lastEngagementTimestamp.set(System.currentTimeMillis());
        }
        // Time since the last recorded engagement; e.g. a last value of 5000 and eventTime 5600
        // give 600, which is rejected below unless force is set, leaving both timestamps
        // unchanged.
        long previousLast = eventTime - this.lastEngagementTime;

        if (!force && previousLast < 1000) {
            Logger log = context.logger;
            MeasurementRuntime.requireInitialized(log);
            log.debug.logWithValue(Long.valueOf(previousLast), "Screen exposed for less than 1000 ms. Event not sent. time");
            return false;
        }
        // When not loading, the reported duration is measured from previousTimestamp instead,
        // which then advances; e.g. previousTimestamp 4000 and eventTime 7000 report 3000.
        if (!isLoading) {
            previousLast = eventTime - this.previousTimestamp;
            this.previousTimestamp = eventTime;
        }

        Logger log = context.logger;
        MeasurementRuntime.requireInitialized(log);
        log.debug.logWithValue(Long.valueOf(previousLast), "Recording user engagement, ms");

        Bundle bundle = new Bundle();
        bundle.putLong("_et", previousLast);

        if (!context.config.isEnabled()) {
            ScreenInfoProvider screens = context.screenProvider;
            MeasurementRuntime.requireService(screens);
            MeasurementUtils.putScreenParams(screens.getScreen(true), bundle, true);
        } else {
            ScreenInfoProvider screens = context.screenProvider;
            MeasurementRuntime.requireService(screens);
            MeasurementUtils.putScreenParams(screens.getScreen(false), bundle, true);
        }

        // While loading, the duration is logged but no event is sent.
        if (!isLoading) {
            EventLogger eventLogger = context.eventLogger;
            MeasurementRuntime.requireService(eventLogger);
            eventLogger.logEvent(bundle, "auto", "_e");
        }

        this.lastEngagementTime = eventTime;

        // Restarts the timer so the next automatic report comes one ENGAGEMENT_INTERVAL after this
        // one.
        ScheduledTask task = (ScheduledTask) this.source;
        task.cancel();
        task.schedule((Long) Flags.ENGAGEMENT_INTERVAL.getValue(null));

        return true;
    }

    @Override
    public long i(I0_2 input) {
        // One-shot read: a non-negative position is consumed and returned as -(position + 2), e.g.
        // 10 gives -12, and every later call returns -1 until the field is set again.
        long position = this.previousTimestamp;
        if (position < 0) {
            return -1L;
        }
        this.previousTimestamp = -1L;
        return -(position + 2L);
    }

    @Override
    public a1_2 zzc() {
        bi.K(this.lastEngagementTime != -1L);
        return new R0_2((S0_2) this.source, this.lastEngagementTime);
    }

    public EngagementSession() {
    }
}
