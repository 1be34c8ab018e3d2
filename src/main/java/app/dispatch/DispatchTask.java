/*
 * Runs one of many unrelated actions, chosen by the numeric kind and applied to the untyped target
 * and argument slots, so one Runnable class can carry any of them onto an executor or thread. The
 * creator must pair each kind with slot objects of the types that branch casts to, or run() throws
 * ClassCastException. Kinds 0 to 10 do the logic themselves: a forced highest-priority upload that
 * releases a latch, attaching a stop-observer fragment, awaiting pending writes, configuring
 * indexes, storing a stream token, saving bundle metadata, and applying view changes to local
 * references. Kind 6 builds a kind-8 task and hands it to a persistence transaction. The remaining
 * kinds only forward both slots to a static helper.
 */
package app.dispatch;

import app.logging.Logger;

import app.coroutines.Continuation;

import app.dispatchers.MainDispatcher;

import app.core.SyncEngine;

import app.local.SqliteDatabase;
import app.local.TargetData;
import app.local.IndexCallback;
import app.local.IndexManager;
import app.local.KeyReference;
import app.local.LocalStore;
import app.local.ViewChange;
import app.local.TargetPurpose;

import app.model.IndexDefinition;
import app.model.Version;

import app.compare.IndexComparator;

import app.collections.KeySet;
import app.collections.KeySetIterator;

import app.transport.MutationBatchResult;

import app.util.Util;

import app.events.Priority;

import app.fragments.FragmentCasts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowInsets;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.appevents.aam.MetadataViewObserver;
import com.google.android.gms.internal.ads.Qn;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.bundle.BundleMetadata;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.protobuf.ByteString;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiAudio;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.media.b8;
import com.inmobi.media.d70;
import com.inmobi.media.e9;
import com.inmobi.media.ie;
import com.inmobi.media.k6;
import com.inmobi.media.l6;
import com.inmobi.media.lt;
import com.inmobi.media.n8;
import com.inmobi.media.pf0;
import com.inmobi.media.r3_2;
import com.inmobi.media.se0;
import com.inmobi.media.t5;
import com.inmobi.media.td0;

import app.runtime.TransportContext;
import app.runtime.TransportRuntime;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.parcel.ParcelReader;

import app.common.ParcelWriter;

import app.core.OnStopObserverSupportFragment;
import app.core.OnStopObserverFragment;
import app.core.StopListeners;
import app.dispatch2.TaskDispatcher;
import app.bundles.BundleCache;

/**
 * Immutable holder; the three fields are set once in the constructor and read only by run(), so a
 * task can be built on one thread and run on another.
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Uploads at the highest priority, then releases the waiting thread.
                ReportSender sender = (ReportSender) target;
                // getClass() is a null check: a null target throws here, before the try block, so
                // that exception is not swallowed.
                sender.getClass();
                // Any exception from the upload is caught and dropped, so the latch countdown
                // below runs after every upload attempt that gets past the null check, whether it
                // succeeds or fails.
                try {
                    MutationBatchResult transport = sender.transport;
                    Priority priority = Priority.HIGHEST;
                    if (transport != null) {
                        TransportContext event = ((TransportContext) transport.context).withPriority(priority);
                        TransportRuntime.getInstance().uploader.upload(event, 1);
                    } else {
                        String tag = "TRuntime.".concat("ForcedSender");
                        // Level 5 is Log.WARN, so the warning is written only when that tag is
                        // loggable at warning level.
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, "Expected instance of `TransportImpl`, got `" + transport + "`.");
                        }
                    }
                } catch (Exception e) {
                    // ignored
                }
                ((CountDownLatch) this.argument).countDown();
                return;
            }
            case 1: {
                MetadataViewObserver observer = (MetadataViewObserver) argument;
                // The static helper gets the View and the observer in that order, which is the
                // reverse of how they sit in the slots.
                MetadataViewObserver.a((View) target, observer);
                return;
            }
            case 2: {
                Unit unit = Unit.a;
                ((Continuation) target).resumeUndispatched((MainDispatcher) argument, unit);
                return;
            }
            case 3: {
                // Attaches a headless fragment (created if missing) and registers the callback with it.
                FragmentActivity activity = (FragmentActivity) target;
                OnStopObserverSupportFragment fragment = (OnStopObserverSupportFragment) FragmentCasts.castFragment(activity.getSupportFragmentManager().x("FirestoreOnStopObserverSupportFragment"), OnStopObserverSupportFragment.class, "FirestoreOnStopObserverSupportFragment");
                // A fragment that is being removed counts as missing, so a new one is added under
                // the same tag rather than attaching callbacks to one that is on its way out.
                if (fragment == null || fragment.isRemoving()) {
                    fragment = new OnStopObserverSupportFragment();
                    FragmentTransaction transaction = activity.getSupportFragmentManager().d();
                    transaction.e(0, fragment, "FirestoreOnStopObserverSupportFragment");
                    transaction.d();
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    supportFragmentManager.t(true);
                    supportFragmentManager.y();
                }
                StopListeners listeners = fragment.listeners;
                TaskDispatcher dispatcher = (TaskDispatcher) argument;
                // The add locks the listener holder, so it cannot interleave with other code that
                // locks the same object while using the callbacks.
                synchronized(listeners) {
                    listeners.callbacks.add(dispatcher);
                }
                return;
            }
            case 4: {
                // Same as above for platform fragments.
                Activity activity = (Activity) target;
                OnStopObserverFragment fragment = (OnStopObserverFragment) FragmentCasts.castFragment(activity.getFragmentManager().findFragmentByTag("FirestoreOnStopObserverFragment"), OnStopObserverFragment.class, "FirestoreOnStopObserverFragment");
                if (fragment == null || fragment.isRemoving()) {
                    fragment = new OnStopObserverFragment();
                    // commitAllowingStateLoss lets the add go through even after the activity has
                    // saved its state, and executePendingTransactions applies it at once, so a
                    // later lookup by the same tag finds this fragment instead of adding a second
                    // one.
                    activity.getFragmentManager().beginTransaction().add(fragment, "FirestoreOnStopObserverFragment").commitAllowingStateLoss();
                    activity.getFragmentManager().executePendingTransactions();
                }
                StopListeners listeners = fragment.listeners;
                TaskDispatcher dispatcher = (TaskDispatcher) argument;
                synchronized(listeners) {
                    listeners.callbacks.add(dispatcher);
                }
                return;
            }
            case 5: {
                FirestoreClient client = (FirestoreClient) target;
                SyncEngine syncEngine = client.i;
                // A disabled network only adds a log entry; the wait is still registered, and it
                // completes once the writes are acknowledged.
                if (!syncEngine.remoteStore.networkEnabled) {
                    Logger.log(1, "E", "The network is disabled. The task returned by 'awaitPendingWrites()' will not complete until the network is enabled.");
                }
                int batchId = syncEngine.localStore.mutationQueue.getHighestPendingBatchId();
                TaskCompletionSource taskSource = (TaskCompletionSource) argument;
                // A highest pending batch id of -1 means no writes are pending, so the task
                // completes at once with a null result.
                if (batchId == -1) {
                    taskSource.setResult(null);
                } else {
                    HashMap pending = syncEngine.pendingWriteCallbacks;
                    // The first waiter on a batch creates its list and later waiters append to it,
                    // so several sources can wait on the same batch; for batch 7 with no entry,
                    // the map ends up holding 7 mapped to a one-element list.
                    if (!pending.containsKey(batchId)) {
                        pending.put(batchId, new ArrayList());
                    }
                    ((List) pending.get(batchId)).add(taskSource);
                }
                return;
            }
            case 6: {
                LocalStore localStore = ((FirestoreClient) this.target).g;
                localStore.getClass();
                List indexes = (List) this.argument;
                DispatchTask task = new DispatchTask(8, localStore, indexes);
                // Running the kind-8 diff inside this transaction makes all index additions and
                // removals commit together.
                localStore.persistence.runTransaction("Configure indexes", task);
                return;
            }
            case 7: {
                LocalStore localStore = (LocalStore) this.target;
                // Stores the byte token in the mutation queue, replacing the one stored before.
                localStore.mutationQueue.setLastStreamToken((ByteString) this.argument);
                return;
            }
            case 8: {
                // Diffs the sorted existing indexes against the sorted requested ones.
                LocalStore localStore = (LocalStore) this.target;
                Collection collection = localStore.indexManager.getFieldIndexes();
                IndexComparator comparator = IndexDefinition.COMPARATOR;
                IndexManager targetsFirst = localStore.indexManager;
                Objects.requireNonNull(targetsFirst);
                IndexCallback firstCallback = new IndexCallback(targetsFirst, 0);
                IndexManager targetsSecond = localStore.indexManager;
                Objects.requireNonNull(targetsSecond);
                IndexCallback secondCallback = new IndexCallback(targetsSecond, 1);
                // Both sides are copied before sorting, so neither the caller's list nor the
                // manager's collection is reordered.
                ArrayList existingIndexes = new ArrayList(collection);
                Collections.sort(existingIndexes, comparator);
                List indexes = (List) this.argument;
                ArrayList requestedIndexes = new ArrayList(indexes);
                Collections.sort(requestedIndexes, comparator);
                // diffSorted steps through both iterators as a merge, so both must be sorted by
                // the same comparator; the two callbacks share one index manager, differ only by 0
                // and 1, and receive the two sides of the diff.
                Util.diffSorted(existingIndexes.iterator(), requestedIndexes.iterator(), comparator, firstCallback, secondCallback);
                return;
            }
            case 9: {
                BundleCache cache = ((LocalStore) this.target).bundleCache;
                BundleMetadata metadata = (BundleMetadata) this.argument;
                // Store kind 9 keeps bundles in a HashMap; every other kind is taken to be the
                // SQLite store.
                switch (cache.kind) {
                    default: {
                        SqliteDatabase db = (SqliteDatabase) cache.store;
                        Object[] os = new Object[6];
                        os[0] = metadata.a;
                        os[1] = metadata.b;
                        Version version = metadata.c;
                        os[2] = version.timestamp.getSeconds();
                        os[3] = version.timestamp.getNanoseconds();
                        os[4] = metadata.d;
                        os[5] = metadata.e;
                        // INSERT OR REPLACE means saving a bundle id that already exists
                        // overwrites its row; the version timestamp is split into whole seconds
                        // and nanoseconds for the two time columns.
                        db.execute("INSERT OR REPLACE INTO bundles (bundle_id, schema_version, create_time_seconds, create_time_nanos, total_documents, total_bytes) VALUES (?, ?, ?, ?, ?, ?)", os);
                        break;
                    }
                    case 9: {
                        HashMap map = (HashMap) cache.store;
                        // Entries are keyed by the same field that fills bundle_id in the SQL
                        // branch, so a repeated id replaces the earlier metadata.
                        map.put(metadata.a, metadata);
                        break;
                    }
                }
                return;
            }
            case 10: {
                LocalStore localStore = (LocalStore) this.target;
                ArrayList changes = (ArrayList) this.argument;
                int size = changes.size();
                int i = 0;
                // Changes are applied in list order, and each one is handled in full, with its
                // added keys, removed keys and target data, before the next.
                while (i < size) {
                    Object o = changes.get(i);
                    i++;
                    ViewChange change = (ViewChange) o;
                    int targetId = change.targetId;
                    KeySet added = change.added;
                    Qn accumulator = localStore.localViewReferences;
                    accumulator.getClass();
                    Iterator iterator = added.iterator();
                    while (true) {
                        KeySetIterator first = (KeySetIterator)iterator;
                        if (((Iterator) first.delegate).hasNext()) {
                            DocumentKey key = (DocumentKey)first.next();
                            KeyReference targetKey = new KeyReference(key, targetId);
                            // Each KeyReference pairs a document key with its target id and goes
                            // into both sets b and c; insert returns a new set, which is why the
                            // result is stored back.
                            accumulator.b = ((KeySet)accumulator.b).insert(targetKey);
                            accumulator.c = ((KeySet)accumulator.c).insert(targetKey);
                        } else {
                            break;
                        }
                    }
                    KeySet removed = change.removed;
                    Iterator removedKeys = removed.iterator();
                    while (true) {
                        KeySetIterator first0 = (KeySetIterator)removedKeys;
                        if (((Iterator) first0.delegate).hasNext()) {
                            DocumentKey key = (DocumentKey)first0.next();
                            // Every removed key is first passed to the persistence reference
                            // delegate, and only the following loop takes the matching references
                            // out of both sets.
                            localStore.persistence.getReferenceDelegate().removeReference(key);
                        } else {
                            break;
                        }
                    }
                    Iterator removedReferences = removed.iterator();
                    while (true) {
                        KeySetIterator first1 = (KeySetIterator)removedReferences;
                        if (((Iterator) first1.delegate).hasNext()) {
                            DocumentKey key = (DocumentKey)first1.next();
                            KeyReference targetKey = new KeyReference(key, targetId);
                            // Removal builds the same key and target id pair used on insert, so it
                            // takes out exactly the reference that kind 10 added for that target.
                            accumulator.b = ((KeySet)accumulator.b).remove(targetKey);
                            accumulator.c = ((KeySet)accumulator.c).remove(targetKey);
                        } else {
                            break;
                        }
                    }
                    // Only a change that did not come from the cache updates the target's data.
                    if (!change.fromCache) {
                        SparseArray targetMap = localStore.targetDataByTarget;
                        TargetData oldData = (TargetData)targetMap.get(targetId);
                        // An unknown target id fails this assertion rather than creating new
                        // target data.
                        ParcelWriter.assertState(oldData != null, "Can't set limbo-free snapshot version for unknown target: %s", new Object[]{Integer.valueOf(targetId)});
                        Version snapshotVersion = oldData.snapshotVersion;
                        long sequenceNumber = oldData.sequenceNumber;
                        TargetPurpose purpose = oldData.purpose;
                        ParcelReader target = oldData.target;
                        int targetCount = oldData.targetId;
                        ByteString resumeToken = oldData.resumeToken;
                        Integer lastListen = oldData.expectedCount;
                        // The new TargetData copies every field of the old one but passes the
                        // current snapshot version in both version slots, so the stored limbo-free
                        // snapshot version becomes equal to the snapshot version.
                        TargetData newData = new TargetData(target, targetCount, sequenceNumber, purpose, snapshotVersion, snapshotVersion, resumeToken, lastListen);
                        targetMap.put(targetId, newData);
                        // The in-memory map is always updated, but the target cache is written
                        // only when shouldPersistTargetData approves the old and new pair.
                        if (LocalStore.shouldPersistTargetData(oldData, newData, null)) {
                            localStore.targetCache.updateTargetData(newData);
                        }
                    }
                }
                return;
            }
            case 11: {
                ((com.fyber.inneractive.sdk.flow.promo.ignite.controller.m_2) this.target).e((String) this.argument);
                return;
            }
            case 12: {
                // InMobiBanner.a
                InMobiBanner.a((InMobiBanner) this.target, (Function0)this.argument);
                return;
            }
            case 13: {
                // d70.d
                d70.d((d70) this.target, (String) this.argument);
                return;
            }
            case 14: {
                // e9.a
                e9.a((n8) this.target, (e9) this.argument);
                return;
            }
            case 15: {
                // ie.b
                ie.b((WindowInsets) this.target, (Context) this.argument);
                return;
            }
            case 16: {
                // ie.a
                ie.a((Integer) this.target, (Context) this.argument);
                return;
            }
            case 17: {
                // ie.a (LinkedHashMap variant)
                Context context = (Context) this.argument;
                ie.a((LinkedHashMap) this.target, context);
                return;
            }
            case 18: {
                // l6.a
                l6.a((l6) this.target, (InMobiAudio) this.argument);
                return;
            }
            case 19: {
                // lt.a
                lt.a((b8) this.target, (lt) this.argument);
                return;
            }
            case 20: {
                // pf0.a (String)
                pf0.a((pf0) this.target, (String) this.argument);
                return;
            }
            case 21: {
                // pf0.a (InMobiAdRequestStatus)
                pf0.a((pf0) this.target, (InMobiAdRequestStatus) this.argument);
                return;
            }
            case 22: {
                // pf0.a (k6)
                pf0.a((pf0) this.target, (k6) this.argument);
                return;
            }
            case 23: {
                // pf0.a (se0)
                pf0.a((pf0) this.target, (se0) this.argument);
                return;
            }
            case 24: {
                // pf0.a (AdMetaInfo)
                pf0.a((pf0) this.target, (AdMetaInfo) this.argument);
                return;
            }
            case 25: {
                // pf0.a (HashMap)
                pf0.a((pf0) this.target, (HashMap) this.argument);
                return;
            }
            case 26: {
                // r3_2.a (d70)
                r3_2.a((r3_2) this.target, (d70) this.argument);
                return;
            }
            case 27: {
                // r3_2.a (se0)
                r3_2.a((r3_2) this.target, (se0) this.argument);
                return;
            }
            case 28: {
                // t5.a
                t5.a((Context) this.target, (t5) this.argument);
                return;
            }
            // Any kind not listed above, including negative values, lands here, so it must come
            // with an Intent target and a Context argument.
            default: {
                // td0.a
                td0.a((Intent) this.target, (Context) this.argument);
                return;
            }
        }
    }
}
