/*
 * Bundles nine background tasks behind one Callable, picked by id and fed by target and argument,
 * which each case casts to the types it needs. Case 0 runs a query against the client's local
 * store and returns a ViewSnapshot; case 1 reads one document from the local cache with any
 * pending overlay applied. Case 4 queues a messaging intent and starts the messaging service,
 * returning a status code. Cases 2, 3 and 5 to 7 delegate to static helpers, and any other id
 * writes a config container to a file.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.util.Log;

import androidx.media3.datasource.DataSourceBitmapLoader;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.ViewSnapshot;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.mutation.FieldMask;
import com.google.firebase.remoteconfig.CustomSignals;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.Callable;

import bundle.BundleCache;
import collection.ImmutableSortedMap;
import collection.ImmutableSortedSet;
import local.DocumentCache;
import local.DocumentOverlayCache;
import local.LocalStore;
import model.MutableDocument;
import mutation.Overlay;
import mutation.PatchMutation;
import storage.ConfigStorageClient;

public final class MultiTaskCallable implements Callable {
    // Selects which task call() runs; target and argument are its operands.
    public final int id;
    public final Object target;
    public final Object argument;

    public MultiTaskCallable(int index, Object target, Object argument) {
        this.id = index;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object call() throws IOException {
        // An id paired with operands of the wrong types fails with ClassCastException at the
        // casts.
        switch (this.id) {
            case 0:
                LocalStore localStore = ((FirestoreClient) this.target).g;
                Query query = (Query) this.argument;
                // The result supplies both the documents and the remote keys that seed a fresh
                // QueryView.
                BundleCache bundleCache = localStore.executeQuery(query, true);
                QueryView view = new QueryView(query, (ImmutableSortedSet) bundleCache.remoteKeys);
                // Changes are computed from the local documents and applied in one pass, and only
                // the snapshot is returned.
                return (ViewSnapshot) view.applyChanges(view.computeDocChanges((ImmutableSortedMap) bundleCache.documents, null), null, false).snapshot;
            case 1:
                LocalStore store = ((FirestoreClient) this.target).g;
                com.google.firebase.messaging.x_2 documentsView = store.localDocuments;
                DocumentOverlayCache overlayCache = (DocumentOverlayCache) documentsView.d;
                DocumentKey documentKey = (DocumentKey) this.argument;
                Overlay overlay = overlayCache.getOverlay(documentKey);
                // No overlay, or a patch overlay, builds on the cached document; any other overlay
                // starts from an invalid document, so its mutation alone defines the result.
                MutableDocument document = (overlay == null || overlay.mutation instanceof PatchMutation) ? ((DocumentCache) documentsView.b_4).get(documentKey) : MutableDocument.newInvalidDocument(documentKey);
                if (overlay != null) {
                    // The mutation is applied onto that document with FieldMask.b and the current
                    // time before the document is returned.
                    overlay.mutation.applyToLocalView(document, FieldMask.b, Timestamp.now());
                }
                return document;
            case 2:
                return DataSourceBitmapLoader.a((DataSourceBitmapLoader) this.target, (byte[]) this.argument);
            case 3:
                return DataSourceBitmapLoader.c((DataSourceBitmapLoader) this.target, (Uri) this.argument);
            case 4:
                Context context = (Context) this.target;
                Intent intent = (Intent) this.argument;
                com.google.firebase.messaging.x_2 starter = com.google.firebase.messaging.x_2.v();
                starter.getClass();
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Starting service");
                }
                ((ArrayDeque) starter.e).offer(intent);
                Intent intent2 = new Intent("com.google.firebase.MESSAGING_EVENT");
                intent2.setPackage(context.getPackageName());
                // -1 means the start went through; 404, 401 and 402 mark no service found, a
                // SecurityException and an IllegalStateException.
                int resultCode = -1;
                String className = null;
                // The class name is cached in starter.b_4 under the starter's lock, so the package
                // manager is queried again only while no name has been stored.
                synchronized (starter) {
                    String resolvedName = (String) starter.b_4;
                    if (resolvedName != null) {
                        className = resolvedName;
                    } else {
                        ResolveInfo resolveInfoResolveService = context.getPackageManager().resolveService(intent2, 0);
                        if (resolveInfoResolveService == null || resolveInfoResolveService.serviceInfo == null) {
                            Log.e("FirebaseMessaging", "Failed to resolve target intent service, skipping classname enforcement");
                        } else {
                            ServiceInfo serviceInfo = resolveInfoResolveService.serviceInfo;
                            if (context.getPackageName().equals(serviceInfo.packageName) && (resolvedName = serviceInfo.name) != null) {
                                // A leading dot marks a name relative to the package, e.g. ".Svc"
                                // in package com.example becomes "com.example.Svc".
                                if (resolvedName.startsWith(".")) {
                                    starter.b_4 = context.getPackageName() + resolveInfoResolveService.serviceInfo.name;
                                    className = (String) starter.b_4;
                                } else {
                                    starter.b_4 = resolveInfoResolveService.serviceInfo.name;
                                    className = (String) starter.b_4;
                                }
                            } else {
                                // A service from another package, or one without a name, leaves
                                // the intent unrestricted.
                                className = null;
                                Log.e("FirebaseMessaging", "Error resolving target intent service, skipping classname enforcement. Resolved service was: " + resolveInfoResolveService.serviceInfo.packageName + "/" + resolveInfoResolveService.serviceInfo.name);
                            }
                        }
                    }
                }
                if (className != null) {
                    if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                        Log.d("FirebaseMessaging", "Restricting intent to a specific service: ".concat(className));
                    }
                    intent2.setClassName(context.getPackageName(), className);
                }
                try {
                    ComponentName componentNameC;
                    // When starter.y(context) is false, a plain startService is used and a delay
                    // warning is logged.
                    if (starter.y(context)) {
                        componentNameC = com.google.firebase.messaging.E.c(context, intent2);
                    } else {
                        componentNameC = context.startService(intent2);
                        Log.d("FirebaseMessaging", "Missing wake lock permission, service start may be delayed");
                    }
                    // A null component means no service matched the intent.
                    if (componentNameC == null) {
                        Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.");
                        resultCode = 404;
                    }
                } catch (SecurityException e2) {
                    Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e2);
                    resultCode = 401;
                } catch (IllegalStateException e) {
                    Log.e("FirebaseMessaging", "Failed to start service while in background: " + e);
                    resultCode = 402;
                }
                return resultCode;
            case 5:
                return AndroidDiagnosticEventRepository.a((AndroidDiagnosticEventRepository) this.target, (List) this.argument);
            case 6:
                return FirebaseRemoteConfig.c((FirebaseRemoteConfig) this.target, (CustomSignals) this.argument);
            case 7:
                return FirebaseRemoteConfig.a((FirebaseRemoteConfig) this.target, (FirebaseRemoteConfigSettings) this.argument);
            default:
                ConfigCacheClient configCacheClient = (ConfigCacheClient) this.target;
                ConfigContainer configContainer = (ConfigContainer) this.argument;
                ConfigStorageClient storageClient = configCacheClient.b;
                // The lock serialises writes to the same file; mode 0 replaces any existing
                // contents.
                synchronized (storageClient) {
                    FileOutputStream fileOutputStreamOpenFileOutput = storageClient.context.openFileOutput(storageClient.fileName, 0);
                    try {
                        // The container's a field is written as UTF-8 text; the finally block
                        // closes the stream even if the write fails, and the IOException leaves
                        // call.
                        fileOutputStreamOpenFileOutput.write(configContainer.a.toString().getBytes("UTF-8"));
                    } finally {
                        fileOutputStreamOpenFileOutput.close();
                    }
                }
                // The write has no result, so the task yields null.
                return null;
        }
    }
}
