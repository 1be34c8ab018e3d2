// Stands in for the Facebook SDK's model manager: logs a downloaded model file.
package com.facebook.appevents.ml;

import android.util.Log;

import java.io.File;

public class ModelManager {
    public static class TaskHandler {
        public static class Companion {
            public static void a(TaskHandler handler, Model model, File file) {
                Log.i("FacebookSdk", "task " + handler + " downloaded " + file + " for model " + model);
            }
        }
    }
}
