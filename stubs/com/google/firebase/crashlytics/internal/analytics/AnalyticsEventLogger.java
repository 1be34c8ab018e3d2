// Stands in for Firebase Crashlytics' AnalyticsEventLogger: logs a Crashlytics analytics event.
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

public interface AnalyticsEventLogger {
    void h(Bundle params);
}
