/*
 * Runnable with three behaviours chosen by kind, which the constructor fixes together with the
 * matching target type. Kind 0 records user engagement for an EngagementSession and updates the
 * engagement monitor. Kind 1 starts an upload, and any other kind sends the next pending trigger
 * URI notification. The cancel and schedule calls used elsewhere are inherited from
 * DelayedRunnable.
 */
package app.measurement;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import clock.DefaultClock;

import java.util.Objects;

public final class ScheduledTask extends DelayedRunnable {
    /**
     * Set to 0, 1 or 2 by the constructor; run treats any value other than 0 and 1 like 2.
     */
    public final int kind;
    public final Object target;

    public ScheduledTask(EngagementSession session, RuntimeContext context) {
        super(context);
        this.kind = 0;
        Objects.requireNonNull(session);
        this.target = session;
    }

    public ScheduledTask(UploadController uploader, RuntimeContext context) {
        super(context);
        this.kind = 1;
        Objects.requireNonNull(uploader);
        this.target = uploader;
    }

    public ScheduledTask(TriggerUriNotifier notifier, RuntimeContext context) {
        super(context);
        this.kind = 2;
        Objects.requireNonNull(notifier);
        this.target = notifier;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                EngagementSession engagementSession = (EngagementSession) target;
                ScreenTimeTracker screenTimeTracker = (ScreenTimeTracker) engagementSession.target;
                screenTimeTracker.syncState();
                MeasurementRuntime runtime = (MeasurementRuntime) screenTimeTracker.owner;
                // getClass() throws if the runtime has no clock, although the time itself comes
                // from SystemClock.
                runtime.clock.getClass();
                // Neither forced nor loading, so an engagement under 1000 ms is dropped; otherwise
                // an "_e" event is sent and this task is rescheduled.
                engagementSession.recordEngagement(SystemClock.elapsedRealtime(), false, false);
                EngagementMonitor monitor = runtime.engagementMonitor;
                MeasurementRuntime.requireActive(monitor);
                runtime.clock.getClass();
                monitor.updateTime(SystemClock.elapsedRealtime());
                return;
            case 1:
                UploadController uploadController = (UploadController) target;
                uploadController.checkUploadThread();
                Logger logger = ((MeasurementRuntime) uploadController.owner).logger;
                MeasurementRuntime.requireInitialized(logger);
                logger.debug.log("Starting upload from DelayedRunnable");
                uploadController.uploadService.upload();
                return;
            default:
                TriggerUriNotifier notifier = (TriggerUriNotifier) target;
                TaskScheduler scheduler = notifier.getTaskScheduler();
                scheduler.syncState();
                // Takes one package per run; an empty queue still calls processNextTrigger.
                String packageName = (String) notifier.pendingPackages.pollFirst();
                if (packageName != null) {
                    ((DefaultClock) notifier.getClock()).getClass();
                    // Records when this notification went out, in elapsed-realtime milliseconds.
                    notifier.lastNotificationTime = SystemClock.elapsedRealtime();
                    Logger notifierLogger = notifier.getLogger();
                    notifierLogger.debug.logWithValue(packageName, "Sending trigger URI notification to app");
                    Intent intent = new Intent();
                    intent.setAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                    // Setting the package limits the broadcast to that one app.
                    intent.setPackage(packageName);
                    Context context = notifier.service.context;
                    // Before Android 14 the intent is sent with plain sendBroadcast; from Android
                    // 14 on it goes with a bundle built from basic BroadcastOptions.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        context.sendBroadcast(intent);
                    } else {
                        com.unity3d.ads.core.domain.attribution.a_2.e(context, intent,
                                com.unity3d.ads.core.domain.attribution.a_2.b(BroadcastOptions.makeBasic())
                                        .toBundle());
                    }
                    notifier.processNextTrigger();
                    return;
                } else {
                    notifier.processNextTrigger();
                    return;
                }
        }
    }
}
