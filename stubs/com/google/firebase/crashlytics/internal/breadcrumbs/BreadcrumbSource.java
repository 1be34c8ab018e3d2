// Stands in for Firebase Crashlytics' BreadcrumbSource: takes the handler that records breadcrumbs.
package com.google.firebase.crashlytics.internal.breadcrumbs;

import com.google.firebase.crashlytics.internal.common.l_2;

public interface BreadcrumbSource {
    void a(l_2 handler);
}
