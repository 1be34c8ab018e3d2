// Stands in for Firebase Crashlytics' breadcrumb handler: its log keeps each breadcrumb line.
package com.google.firebase.crashlytics.internal.common;

import java.util.ArrayList;
import java.util.List;

public class l_2 {
    public final Log a = new Log();

    public static class Log {
        public final List<String> lines = new ArrayList<>();

        public synchronized void log(String line) {
            lines.add(line);
        }
    }
}
