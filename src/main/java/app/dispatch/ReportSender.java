/*
 * Sends crash reports through a transport and keeps a rate-limit counter. The constructor sizes a
 * bounded ArrayBlockingQueue from the configured capacity and backs a single-thread executor with
 * it, so queued work runs one task at a time and is capped at that size. refillPermits moves the
 * permits count by how many whole refill intervals have passed, upward when the queue is full and
 * downward otherwise, staying between 0 and 100. sendReport wraps each report in a
 * highest-priority event and hands it to the transport with a callback that is told whether the
 * sender is under two seconds old.
 */
package app.dispatch;

import app.transport.MutationBatchResult;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.OnDemandCounter;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.common.CrashReport;
import app.events.Event;
import app.events.Priority;
import app.settings.QueueSettings;

public final class ReportSender {
    public final double refillRate;
    public final long refillIntervalMillis;
    public final MutationBatchResult transport;
    public final OnDemandCounter onDemandCounter;
    public final long createdAtMillis;
    public final double capacity;
    public final ArrayBlockingQueue queue;
    public final int queueCapacity;
    public final ThreadPoolExecutor executor;
    public int permits;
    public long lastRefillMillis;

    public ReportSender(MutationBatchResult transport, QueueSettings config, OnDemandCounter onDemandCounter) {
        double capacityValue = config.capacity;
        long refillMillis = config.refillIntervalSeconds * 1000L;
        this.capacity = capacityValue;
        this.refillRate = config.refillRate;
        this.refillIntervalMillis = refillMillis;
        this.transport = transport;
        this.onDemandCounter = onDemandCounter;
        this.createdAtMillis = SystemClock.elapsedRealtime();
        // The capacity is truncated to an int for the queue size; 10.9 becomes 10, and a value
        // below 1 makes ArrayBlockingQueue throw IllegalArgumentException.
        int capacityInt = (int) this.capacity;
        this.queueCapacity = capacityInt;
        this.queue = new ArrayBlockingQueue(capacityInt);
        this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, this.queue);
        this.permits = 0;
        this.lastRefillMillis = 0L;
    }

    public final int refillPermits() {
        // The first call seeds the timestamp with the current time, so it measures zero elapsed
        // intervals.
        if (this.lastRefillMillis == 0L) {
            this.lastRefillMillis = System.currentTimeMillis();
        }
        // Counts whole elapsed intervals with integer division, for example 150000 ms over a 60000
        // ms interval gives 2; the interval must be nonzero or the long division throws
        // ArithmeticException.
        int elapsedRefills = (int) ((System.currentTimeMillis() - this.lastRefillMillis) / this.refillIntervalMillis);
        int updated;
        // With the queue full, the permits grow, for example from 99 by 2 to min(100, 101) = 100;
        // otherwise they shrink, for example from 1 by 2 to max(0, -1) = 0.
        if (this.queue.size() == this.queueCapacity) {
            updated = Math.min(100, this.permits + elapsedRefills);
        } else {
            updated = Math.max(0, this.permits - elapsedRefills);
        }
        // The timestamp moves only when the count changes, so intervals that left the count
        // unchanged keep building up toward the next update.
        if (this.permits != updated) {
            this.permits = updated;
            this.lastRefillMillis = System.currentTimeMillis();
        }
        return updated;
    }

    public final void sendReport(com.google.firebase.crashlytics.internal.common.a_2 report, TaskCompletionSource source) {
        String message = "Sending report through Google DataTransport: " + report.b;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
        // Measured with the monotonic elapsedRealtime clock, the same one used for
        // createdAtMillis, so the two-second check is not affected by changes to the wall clock.
        boolean recent = SystemClock.elapsedRealtime() - this.createdAtMillis < 2000L;
        Priority priority = Priority.HIGHEST;
        CrashReport payload = report.a;
        Event event = new Event(payload, priority, null);
        ReportCallback callback = new ReportCallback(recent, this, source, report);
        this.transport.send(event, callback);
    }
}
