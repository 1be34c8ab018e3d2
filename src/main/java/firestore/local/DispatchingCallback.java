/*
 * Packs many callback kinds into one object: the int `kind` chosen at construction picks which
 * operation a listener method runs, and each operation reads its captured `target` and `payload`
 * by casting them to the types that branch expects. The Firestore branches do several jobs: they
 * decode named-query rows, filter documents by a key filter or key set, run one LRU
 * garbage-collection pass over the SQLite cache, and apply an acknowledged mutation batch to the
 * local store. Others check and look up bundles, rename aggregation results through an alias map,
 * open RPC calls and commit a transaction. Some branches build further instances of this class:
 * the named-query lookup creates kind 7, and the transaction commit creates kinds 10 and 2. The
 * remaining interface methods forward their arguments, with `target` and `payload`, to static
 * helpers of the ad, analytics, media and app-events libraries.
 */
package firestore.local;

import database.QueryStatement;

import rpc.MethodDescriptorBuilder;

import app.measurement.PersistenceHolder;

import app.core.CollectionParams;
import app.core.KeyFilter;
import app.core.WriteCompletion;

import persistence.BundleLookup;
import persistence.CollectionResult;
import persistence.DocumentCache;
import persistence.GarbageCollector;
import persistence.LocalStore;
import persistence.LruCollectorState;
import persistence.PathCollector;
import persistence.ResultForwarder;
import persistence.SequenceNumberConsumer;
import persistence.SqliteDatabase;
import persistence.TargetCache;
import persistence.TargetIdCollector;

import model.MutableDocument;
import model.SnapshotVersion;

import mutation.Mutation;
import mutation.MutationBatch;
import mutation.MutationBatchResult;
import mutation.MutationResult;
import mutation.VersionedDocument;

import remote.DatastoreWriter;
import remote.QueryDecoder;
import remote.TaskRunner;
import remote.TransactionRunner;

import util.Callback;
import util.ExecutorHolder;

import bundle.BundleCache;

import transport.CallSettings;
import transport.CommitResponse;
import transport.MethodDescriptor;
import transport.MethodType;
import transport.RpcChannel;

import marshal.ProtoMarshaller;

import protos.BundledQuery;
import protos.LimitType;

import api.CommitRequest;
import api.CommitRequestBuilder;
import api.DefaultRegistry;
import api.FieldMapResponse;
import api.FirestoreMethods;

import support.ParcelWriter;

import logging.Logger;

import text.StringConcat;

import tasks.BoundContinuation;

import continuations.TaskContinuation;

import query.NamedQuery;
import query.TargetWithLimit;

import encoding.PathEncoder;

import com.applovin.impl.m5;
import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;
import com.applovin.mediation.adapters.GoogleMediationAdapter;
import com.applovin.mediation.adapters.UnityAdsMediationAdapter;
import com.applovin.mediation.unity.MaxUnityAdManager;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.appevents.codeless.ViewIndexingTrigger;
import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.Model;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.FetchedAppSettings;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.AggregateQuery;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.bundle.BundleMetadata;
import com.google.firebase.firestore.core.Transaction;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.ResourcePath;
import com.google.firebase.firestore.util.Function;
import com.google.firebase.messaging.x_2;
import com.google.firestore.v1.Value;
import com.google.protobuf.InvalidProtocolBufferException;
import com.unity3d.ads.IUnityAdsTokenListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;

import android.database.Cursor;
import android.util.SparseArray;
import android.view.MotionEvent;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

/* Shared callback object; kind selects which captured operation runs. */
public final class DispatchingCallback
  implements FileDownloadTask.Callback, OnCompleteListener, Callback, Function, Continuation, ListenerSet.Event, ListenerSet.IterationFinishedEvent, DefaultTrackSelector.TrackInfo.Factory, androidx.arch.core.util.Function, OnUserEarnedRewardListener, IUnityAdsTokenListener, AppLovinSdk.SdkInitializationListener, ViewIndexingTrigger.OnShakeListener
{
  /**
   * Selects a branch inside whichever interface method is called; the same number can mean
   * different things in different methods, and any value a method does not list falls to that
   * method's default branch.
   */
  public final int kind;
  /**
   * Main receiver of the selected operation, cast to the type that branch needs, such as a
   * LocalStore, a TransactionRunner or an analytics EventTime.
   */
  public final Object target;
  /**
   * Second captured value for the branch, for example a query name, a key set, a mutation batch
   * result or a method descriptor.
   */
  public final Object payload;

  /**
   * Stores the three values without checking them, so a kind paired with objects of the wrong
   * types only fails with a ClassCastException once the callback fires.
   */
  public DispatchingCallback(final int kind, final Object target, final Object payload)
  {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
  }

  /**
   * Function entry point with three behaviours: kind 7 decodes a named-query row, kind 8 tests a
   * document against a filter or key set, and every other kind forwards to an ad helper.
   */
  @Override
  public Object apply(final Object value)
  {
    switch (kind) {
      case 7: {
        // The cursor columns are read in the order of the named_queries select in the default
        // branch of get(): read_time_seconds at 0, read_time_nanos at 1 and bundled_query_proto at
        // 2. A null cursor yields a null NamedQuery.
        String queryName = (String)payload;
        Cursor cursor = (Cursor)value;
        NamedQuery namedQuery = null;
        if (cursor != null) {
          // Only LimitType.FIRST maps to limit type 1; every other stored limit type maps to 2.
          int limitType = 2;
          try {
            BundledQuery bundledQuery = BundledQuery.parseFrom(cursor.getBlob(2));
            int queryLimitType = bundledQuery.getLimitType().equals(LimitType.FIRST) ? 1 : limitType;
            com.google.firebase.firestore.core.h_2 queryTarget = QueryDecoder.decodeTarget(bundledQuery.getParent(), bundledQuery.getStructuredQuery());
            TargetWithLimit bundled = new TargetWithLimit(queryTarget, queryLimitType);
            // The read time is rebuilt from two columns, for example seconds 12 and nanos 500 give
            // Timestamp(12, 500), which is then wrapped as the query's SnapshotVersion.
            long seconds = cursor.getLong(0);
            int nanos = cursor.getInt(1);
            Timestamp readTime = new Timestamp(seconds, nanos);
            SnapshotVersion version = new SnapshotVersion(readTime);
            namedQuery = new NamedQuery(queryName, bundled, version);
          }
          catch (InvalidProtocolBufferException e) {
            // A corrupt stored proto is turned into an unchecked failure, so this branch either
            // returns a complete NamedQuery, returns null for a null cursor, or throws.
            throw ParcelWriter.fail("NamedQuery failed to parse: %s", e);
          }
        }
        return namedQuery;
      }
      case 8: {
        // Kind 8 passes a document if the KeyFilter matches it or, failing that, if its key is in
        // the payload set. For example, a non-matching document whose key is in the set still
        // yields true.
        MutableDocument doc = (MutableDocument)value;
        boolean passes;
        if (!((KeyFilter)target).matches(doc)) {
          DocumentKey key = doc.key;
          if (!((Set)payload).contains(key)) {
            passes = false;
          } else {
            passes = true;
          }
        } else {
          passes = true;
        }
        return passes;
      }
      default: {
        // Forwards the motion event and the mapped value to a static ad helper and returns its
        // result unchanged.
        m5 event = (m5)value;
        return com.applovin.impl.sdk.ad.b_2.A((com.applovin.impl.sdk.ad.b_2)target, (MotionEvent)payload, event);
      }
    }
  }

  /**
   * Track-info factory: kind 22 passes an int[] payload to one DefaultTrackSelector helper, and
   * any other kind passes a String payload to another.
   */
  @Override
  public List create(final int size, final TrackGroup type, final int[] scores)
  {
    switch (kind) {
      case 22: {
        return DefaultTrackSelector.d((DefaultTrackSelector.Parameters)target, (int[])payload, size, type, scores);
      }
      default: {
        return DefaultTrackSelector.b((DefaultTrackSelector.Parameters)target, (String)payload, size, type, scores);
      }
    }
  }

  /**
   * Supplier-style entry point: kind 3 runs garbage collection, kind 4 applies an acknowledged
   * batch, kind 5 checks whether a bundle is loaded, and any other kind looks up a named query.
   */
  @Override
  public Object get()
  {
    switch (kind) {
      case 3: {
        // The store's targetsById array is handed to TargetIdCollector, together with the target
        // cache, for each target the removal query selects.
        SparseArray targetsById = ((LocalStore)target).targetsById;
        GarbageCollector collector = (GarbageCollector)payload;
        CollectionParams params = collector.params;
        long threshold = params.cacheSizeThreshold;
        // The cutoff stays -1 when no sequence numbers are gathered, and that -1 is then bound
        // into both removal queries.
        long upperBound = -1L;
        CollectionResult result;
        // A cache-size threshold of -1 disables collection outright, before any database work.
        if (threshold == -1L) {
          Logger.log(1, "LruGarbageCollector", "Garbage collection skipped; disabled");
          result = new CollectionResult();
        } else {
          PersistenceHolder persistenceHolder = collector.persistence;
          SqliteDatabase db = persistenceHolder.database;
          Long pageCount = null;
          try (Cursor cursor = db.query("PRAGMA page_count").run()) {
            if (cursor.moveToFirst()) {
              pageCount = cursor.getLong(0);
            }
          }
          long pages = pageCount;
          Long pageSize = null;
          try (Cursor cursor = db.query("PRAGMA page_size").run()) {
            if (cursor.moveToFirst()) {
              pageSize = cursor.getLong(0);
            }
          }
          // For example, 1000 pages of 4096 bytes give 4,096,000 bytes, and collection goes ahead
          // only when that is at least the threshold.
          long cacheSize = pageSize * pages;
          long minSize = params.cacheSizeThreshold;
          // Collect only once the cache has reached the configured size
          if (cacheSize >= minSize) {
            long start = System.currentTimeMillis();
            SqliteDatabase countDb = persistenceHolder.database;
            long targetCount = countDb.targetCache.targetCount;
            Long orphanCount = null;
            // Counts orphaned document paths, meaning paths with exactly one target_documents row
            // whose target_id is 0; this count is added to the cached target count.
            try (Cursor cursor = countDb.query("SELECT COUNT(*) FROM (SELECT sequence_number FROM target_documents GROUP BY path HAVING COUNT(*) = 1 AND target_id = 0)").run()) {
              if (cursor.moveToFirst()) {
                orphanCount = cursor.getLong(0);
              }
            }
            // Collects ten percent of targets plus orphans, truncated toward zero. For example,
            // 300 targets and 2700 orphans give 300, and 15 in total gives 1. Results above 1000
            // are capped at 1000.
            int count = (int)(10 / 100.0F * (orphanCount + targetCount));
            if (count > 1000) {
              Logger.log(1, "LruGarbageCollector", StringConcat.prefixed(count, "Capping sequence numbers to collect down to the maximum of 1000 from "));
              count = 1000;
            }
            long countedAt = System.currentTimeMillis();
            // With a count of zero no queue is built and the cutoff stays -1.
            if (count != 0) {
              // A priority queue bounded by maxElements and ordered by
              // LruCollectorState.COMPARATOR receives sequence numbers from two consumers. Mode 0
              // reads decoded target data from every target row, and mode 1 reads raw sequence
              // numbers of orphaned documents.
              LruCollectorState state = new LruCollectorState();
              state.maxElements = count;
              state.queue = new PriorityQueue<>(count, LruCollectorState.COMPARATOR);
              SequenceNumberConsumer targetConsumer = new SequenceNumberConsumer(state, 0);
              TargetCache targetCache = persistenceHolder.database.targetCache;
              try (Cursor cursor = targetCache.database.query("SELECT target_proto FROM targets").run()) {
                while (cursor.moveToNext()) {
                  targetConsumer.accept(targetCache.decodeTargetData(cursor.getBlob(0)));
                }
              }
              SequenceNumberConsumer documentConsumer = new SequenceNumberConsumer(state, 1);
              try (Cursor cursor = persistenceHolder.database.query("select sequence_number from target_documents group by path having COUNT(*) = 1 AND target_id = 0").run()) {
                while (cursor.moveToNext()) {
                  documentConsumer.accept(cursor.getLong(0));
                }
              }
              // The queue's head after both passes becomes the sequence-number cutoff for the
              // target and document removals.
              upperBound = (Long)((PriorityQueue)state.queue).peek();
            }
            long sequencedAt = System.currentTimeMillis();
            TargetCache targets = persistenceHolder.database.targetCache;
            // One-element arrays let the row callbacks accumulate a count, and later the last path
            // seen, across their invocations.
            int[] removedTargets = new int[1];
            QueryStatement removeStatement = targets.database.query("SELECT target_id FROM targets WHERE last_listen_sequence_number <= ?");
            removeStatement.bind(upperBound);
            // Targets whose last_listen_sequence_number is at or below the cutoff are handed to
            // TargetIdCollector, and the target metadata is saved afterwards.
            removeStatement.forEach(new TargetIdCollector(1, targetsById, targets, removedTargets));
            targets.saveMetadata();
            int targetsRemoved = removedTargets[0];
            long targetsRemovedAt = System.currentTimeMillis();
            int[] removedDocuments = new int[1];
            ArrayList removedPaths = new ArrayList<>();
            // Paging cursor: each query asks only for paths greater than the encoded lastPath,
            // which starts at ResourcePath.b and is moved forward by PathCollector.
            ResourcePath[] lastPath = { ResourcePath.b };
            SqliteDatabase pathDb;
            QueryStatement pathStatement;
            // Page through orphaned documents, 100 at a time
            do {
              pathDb = persistenceHolder.database;
              pathStatement = pathDb.query("select path from target_documents group by path having COUNT(*) = 1 AND target_id = 0 AND sequence_number <= ? AND path > ? LIMIT ?");
              Object[] args = new Object[3];
              args[0] = upperBound;
              args[1] = PathEncoder.encode(lastPath[0]);
              args[2] = 100;
              pathStatement.bind(args);
            } while (pathStatement.forEach(new PathCollector(persistenceHolder, removedDocuments, removedPaths, lastPath)) == 100);
            // Paths gathered across all pages are removed in one call, after paging has finished.
            pathDb.documentRemover.removeAll(removedPaths);
            int documentsRemoved = removedDocuments[0];
            long documentsRemovedAt = System.currentTimeMillis();
            // Timings are taken between checkpoints (counting, choosing sequence numbers, removing
            // targets, removing documents) and are logged only when debug logging is enabled.
            if (Logger.isDebugEnabled()) {
              StringBuilder stringBuilder = androidx.core.app.a_2.q(StringConcat.appendTo(countedAt - start, "ms\n", new StringBuilder("LRU Garbage Collection:\n\tCounted targets in ")));
              Locale locale = Locale.ROOT;
              Logger.log(1, "LruGarbageCollector",
                  androidx.core.app.a_2.q(androidx.core.app.a_2.q(androidx.core.app.a_2.q(stringBuilder.append("\tDetermined least recently used "
                  + count + " sequence numbers in " + (sequencedAt - countedAt)
                  + "ms\n").toString())
                  .append("\tRemoved " + targetsRemoved + " targets in "
                  + (targetsRemovedAt - sequencedAt) + "ms\n").toString())
                  .append("\tRemoved " + documentsRemoved + " documents in "
                  + (documentsRemovedAt - targetsRemovedAt) + "ms\n").toString())
                  .append("Total Duration: " + (documentsRemovedAt - start) + "ms")
                  .toString());
            }
            return new CollectionResult();
          }
          // Logs the measured cache size next to the threshold when the cache is still too small
          // to collect.
          Logger.log(1, "LruGarbageCollector", StringConcat.builderOf(cacheSize, "Garbage collection skipped; Cache size ", " is lower than threshold ").append(minSize).toString());
          result = new CollectionResult();
        }
        return result;
      }
      case 4: {
        // Kind 4 applies a server-acknowledged batch: the mutation queue acknowledges it with the
        // stream token before any cached document is touched.
        LocalStore store = (LocalStore)target;
        MutationBatchResult batchResult = (MutationBatchResult)payload;
        MutationBatch batch = batchResult.batch;
        store.mutationQueue.acknowledgeBatch(batch, batchResult.streamToken);
        Iterator iterator = batch.getKeys().iterator();
        ArrayList results = (ArrayList)batchResult.results;
        List mutations = batch.mutations;
        while (iterator.hasNext()) {
          DocumentKey key = (DocumentKey)iterator.next();
          DocumentCache documentCache = store.documentCache;
          // For each key in the batch, results are applied only when the cached document is older
          // than the version the server reported for that key; a document already at or past that
          // version is left alone.
          MutableDocument doc = documentCache.get(key);
          SnapshotVersion ackVersion = (SnapshotVersion)batchResult.docVersions.get(key);
          // Every written key must have an acknowledged version, otherwise the check fails before
          // the comparison.
          ParcelWriter.check(ackVersion != null, "docVersions should contain every doc in the write.");
          if (doc.version.compareTo(ackVersion) < 0) {
            int size = mutations.size();
            // Mutations and results are parallel lists matched by index i, so their lengths must
            // agree. Only mutations whose key equals this document's key are applied to it.
            ParcelWriter.check(results.size() == size, "Mismatch between mutations length (%d) and results length (%d)", size, results.size());
            for (int i = 0; i < size; i++) {
              Mutation mutation = (Mutation)mutations.get(i);
              if (mutation.key.equals(doc.key)) {
                mutation.applyResult(doc, (MutationResult)results.get(i));
              }
            }
            // Documents that exist after the results are applied, and those the server deleted
            // (a version but no fields), are written back with the commit version.
            if (doc.exists() || !doc.version.equals(SnapshotVersion.NONE)) {
              documentCache.add(doc, batchResult.commitVersion);
            }
          }
        }
        // After the cache updates, the batch is removed from the queue, the queue's consistency is
        // checked and the batch's overlays are dropped.
        store.mutationQueue.removeBatch(batch);
        store.mutationQueue.checkConsistency();
        store.batchOverlays.removeForBatchId(batch.batchId);
        x_2 localDocuments = store.localDocuments;
        HashSet changedKeys = new HashSet<>();
        // Collects keys of mutations whose results carry transform results. Their cached documents
        // are fetched and passed to localDocuments.F, and the value of localDocuments.r for all
        // batch keys is returned.
        for (int i = 0; i < results.size(); i++) {
          if (!((MutationResult)results.get(i)).transformResults.isEmpty()) {
            changedKeys.add(((Mutation)mutations.get(i)).key);
          }
        }
        localDocuments.F(localDocuments.b_4.getAll(changedKeys));
        return store.localDocuments.r(batch.getKeys());
      }
      case 5: {
        // Kind 5 reports whether a bundle counts as already loaded, by reading stored metadata for
        // its id from either the in-memory map (cache kind 9) or the bundles table.
        LocalStore store = (LocalStore)target;
        BundleMetadata bundle = (BundleMetadata)payload;
        String bundleId = bundle.a;
        BundleCache bundleCache = store.bundleCache;
        BundleMetadata metadata;
        switch (bundleCache.kind) {
          case 9:
            metadata = (BundleMetadata)((HashMap)bundleCache.store).get(bundleId);
            break;
          default: {
            QueryStatement statement = ((SqliteDatabase)bundleCache.store).query("SELECT schema_version, create_time_seconds, create_time_nanos, total_documents,  total_bytes FROM bundles WHERE bundle_id = ?");
            statement.bind(bundleId);
            metadata = (BundleMetadata)statement.first(new BundleLookup(bundleId, 0));
            break;
          }
        }
        boolean alreadyLoaded;
        // Loaded means a stored entry exists whose timestamp is not earlier than the incoming one.
        // For example, stored 10s and incoming 10s give true, while incoming 11s gives false.
        if (metadata != null) {
          SnapshotVersion existing = metadata.c;
          SnapshotVersion incoming = bundle.c;
          if (existing.timestamp.compareTo(incoming.timestamp) >= 0) {
            alreadyLoaded = true;
          } else {
            alreadyLoaded = false;
          }
        } else {
          alreadyLoaded = false;
        }
        return alreadyLoaded;
      }
      default: {
        // Default branch looks up a named query by name, either in the in-memory map (cache kind
        // 9) or in the named_queries table, with rows decoded by a kind 7 instance of this class.
        BundleCache bundleCache = ((LocalStore)target).bundleCache;
        String queryName = (String)payload;
        NamedQuery namedQuery;
        switch (bundleCache.kind) {
          case 9:
            namedQuery = (NamedQuery)((HashMap)bundleCache.namedQueries).get(queryName);
            break;
          default: {
            QueryStatement statement = ((SqliteDatabase)bundleCache.store).query("SELECT read_time_seconds, read_time_nanos, bundled_query_proto FROM named_queries WHERE name = ?");
            statement.bind(queryName);
            namedQuery = (NamedQuery)statement.first(new DispatchingCallback(7, bundleCache, queryName));
            break;
          }
        }
        return namedQuery;
      }
    }
  }

  @Override
  public Object then(final Task value) throws Exception
  {
    switch (kind) {
      case 9: {
        TransactionRunner runner = (TransactionRunner)target;
        // On failure the original exception is rethrown. An UNAUTHENTICATED error first
        // invalidates both the user and app credential tokens, so the next request fetches fresh
        // ones.
        if (!value.isSuccessful()) {
          if (value.getException() instanceof FirebaseFirestoreException
              && ((FirebaseFirestoreException)value.getException()).getCode() == FirebaseFirestoreException.Code.UNAUTHENTICATED) {
            DatastoreWriter writer = runner.writer;
            writer.credentials.invalidateToken();
            writer.appCredentials.invalidateToken();
          }
          throw value.getException();
        }
        HashMap retValue = new HashMap<>();
        // Each server field is renamed through aliasMap to the caller's alias, for example server
        // key k mapped to "count". A server key with no alias fails the check rather than being
        // dropped.
        Iterator iterator = ((FieldMapResponse)value.getResult()).getResult().getFields().entrySet().iterator();
        while (iterator.hasNext()) {
          Object[] args = new Object[1];
          Map.Entry entry = (Map.Entry)iterator.next();
          Object key = entry.getKey();
          HashMap aliasMap = (HashMap)payload;
          boolean containsKey = aliasMap.containsKey(key);
          args[0] = entry.getKey();
          ParcelWriter.check(containsKey, "%s not present in aliasMap", args);
          retValue.put((String)aliasMap.get(entry.getKey()), (Value)entry.getValue());
        }
        return retValue;
      }
      case 10: {
        TaskRunner runner = (TaskRunner)target;
        // The completed channel task's result opens a new call for the descriptor in payload with
        // the runner's call settings. It is wrapped in a finished Task so continueWithTask can
        // chain it.
        RpcChannel channel = (CommitResponse)value.getResult();
        CallSettings settings = runner.callSettings;
        return Tasks.forResult(channel.newCall((MethodDescriptor)payload, settings));
      }
      default: {
        return AggregateQuery.a((AggregateQuery)target, (TaskCompletionSource)payload, value);
      }
    }
  }

  /**
   * Listener event: each kind from 11 to 20 passes the EventTime and one event value to its own
   * DefaultAnalyticsCollector helper along with the listener. Kind 13, or any other unlisted
   * value, goes to the default helper.
   */
  @Override
  public void invoke(final Object value)
  {
    AnalyticsListener listener = (AnalyticsListener)value;
    switch (kind) {
      case 11: {
        DefaultAnalyticsCollector.U((AnalyticsListener.EventTime)target, (PlaybackParameters)payload, listener);
        return;
      }
      case 12: {
        DefaultAnalyticsCollector.j0((AnalyticsListener.EventTime)target, (Player.Commands)payload, listener);
        return;
      }
      case 14: {
        DefaultAnalyticsCollector.l0((AnalyticsListener.EventTime)target, (AudioAttributes)payload, listener);
        return;
      }
      case 15: {
        DefaultAnalyticsCollector.e0((AnalyticsListener.EventTime)target, (Metadata)payload, listener);
        return;
      }
      case 16: {
        DefaultAnalyticsCollector.h0((AnalyticsListener.EventTime)target, (Tracks)payload, listener);
        return;
      }
      case 17: {
        DefaultAnalyticsCollector.Y((AnalyticsListener.EventTime)target, (List)payload, listener);
        return;
      }
      case 18: {
        DefaultAnalyticsCollector.c0((AnalyticsListener.EventTime)target, (DeviceInfo)payload, listener);
        return;
      }
      case 19: {
        DefaultAnalyticsCollector.f((AnalyticsListener.EventTime)target, (VideoSize)payload, listener);
        return;
      }
      case 20: {
        DefaultAnalyticsCollector.B((AnalyticsListener.EventTime)target, (CueGroup)payload, listener);
        return;
      }
      default: {
        DefaultAnalyticsCollector.r((AnalyticsListener.EventTime)target, (TrackSelectionParameters)payload, listener);
        return;
      }
    }
  }

  /**
   * Iteration-finished event; kind is ignored and the collector, player, listener and flags go to
   * a single helper.
   */
  @Override
  public void invoke(final Object value, final FlagSet flags)
  {
    AnalyticsListener listener = (AnalyticsListener)value;
    DefaultAnalyticsCollector.G((DefaultAnalyticsCollector)target, (Player)payload, listener, flags);
  }

  /**
   * Task listener: kind 1 commits a transaction once its update callback task finishes, and any
   * other kind (kind 2) completes the caller's result after that commit.
   */
  @Override
  public void onComplete(final Task value)
  {
    switch (kind) {
      case 1: {
        WriteCompletion completion = (WriteCompletion)target;
        Transaction transaction = (Transaction)payload;
        // A failed update callback fails the completion directly, and nothing is committed.
        if (!value.isSuccessful()) {
          completion.fail(value);
        } else {
          // The flag must still be unset; it is set just before the commit below, so a second
          // commit attempt on the same transaction fails this check.
          boolean notCommitted = !transaction.d;
          ParcelWriter.check(notCommitted, "A transaction object cannot be used after its update callback has been invoked.");
          FirebaseFirestoreException error = transaction.e;
          Task commitTask;
          // An error already recorded on the transaction becomes the commit outcome without
          // contacting the server.
          if (error != null) {
            commitTask = Tasks.forException(error);
          } else {
            // Documents that were read but not written are verified at commit
            HashSet unwritten = new HashSet<>(transaction.b.keySet());
            ArrayList mutations = transaction.c;
            int size = mutations.size();
            int i = 0;
            while (i < size) {
              Object mutation = mutations.get(i);
              i++;
              unwritten.remove(((Mutation)mutation).key);
            }
            for (DocumentKey key : (HashSet<DocumentKey>)unwritten) {
              transaction.c.add(new VersionedDocument(key, transaction.a(key)));
            }
            transaction.d = true;
            TransactionRunner runner = transaction.a;
            ArrayList writes = transaction.c;
            CommitRequestBuilder builder = CommitRequest.newBuilder();
            builder.setDatabase(runner.serializer.databaseName);
            int writeCount = writes.size();
            int j = 0;
            while (j < writeCount) {
              Object write = writes.get(j);
              j++;
              builder.addWrites(runner.serializer.encodeMutation((Mutation)write));
            }
            DatastoreWriter writer = runner.writer;
            // The commit descriptor is built once with double-checked locking on
            // FirestoreMethods.class; the second null check stops two threads from both building
            // it.
            MethodDescriptor commitMethod = FirestoreMethods.commitMethod;
            if (commitMethod == null) {
              synchronized (FirestoreMethods.class) {
                commitMethod = FirestoreMethods.commitMethod;
                if (commitMethod == null) {
                  MethodDescriptorBuilder descriptorBuilder = MethodDescriptor.newBuilder();
                  descriptorBuilder.type = MethodType.UNARY;
                  descriptorBuilder.fullMethodName = MethodDescriptor.generateFullMethodName("google.firestore.v1.Firestore", "Commit");
                  descriptorBuilder.sampled = true;
                  CommitRequest requestPrototype = CommitRequest.getDefaultInstance();
                  descriptorBuilder.requestMarshaller = new ProtoMarshaller(requestPrototype);
                  DefaultRegistry responsePrototype = DefaultRegistry.getDefaultInstance();
                  descriptorBuilder.responseMarshaller = new ProtoMarshaller(responsePrototype);
                  commitMethod = FirestoreMethods.commitMethod = descriptorBuilder.build();
                }
              }
            }
            CommitRequest request = builder.build();
            TaskCompletionSource source = new TaskCompletionSource<>();
            TaskRunner taskRunner = writer.taskRunner;
            ((Task)taskRunner.channelTask).continueWithTask(taskRunner.asyncQueue.a, new DispatchingCallback(10, taskRunner, commitMethod))
                .addOnCompleteListener(writer.asyncQueue.a, new ResultForwarder(6, writer, source, request));
            commitTask = source.getTask().continueWith(runner.workerQueue.a, new BoundContinuation(runner, 7))
                .continueWithTask(ExecutorHolder.executor, new TaskContinuation(9));
          }
          // A kind 2 instance receives both the commit outcome and the original update-callback
          // task.
          commitTask.addOnCompleteListener(completion.asyncQueue.a, new DispatchingCallback(2, completion, value));
        }
        return;
      }
      default: {
        WriteCompletion completion = (WriteCompletion)target;
        if (value.isSuccessful()) {
          // On commit success the caller gets the update callback's own result from the payload
          // task, not the commit response.
          completion.resultSource.setResult(((Task)payload).getResult());
        } else {
          completion.fail(value);
        }
        return;
      }
    }
  }

  /**
   * File-download callback that passes the model and downloaded file to a ModelManager
   * task-handler helper.
   */
  @Override
  public void onComplete(final File file)
  {
    ModelManager.TaskHandler.Companion.a((ModelManager.TaskHandler)target, (Model)payload, file);
  }

  /**
   * SDK-initialized callback that forwards the configuration with the captured ad manager and
   * listener.
   */
  @Override
  public void onSdkInitialized(final AppLovinSdkConfiguration config)
  {
    MaxUnityAdManager.o((MaxUnityAdManager)target, (MaxUnityAdManager.Listener)payload, config);
  }

  /**
   * Shake callback that forwards the fetched app settings and the captured string to a
   * CodelessManager helper.
   */
  @Override
  public void onShake()
  {
    CodelessManager.b((FetchedAppSettings)target, (String)payload);
  }

  /**
   * Token-ready callback that forwards the token with the adapter and the signal-collection
   * listener.
   */
  @Override
  public void onUnityAdsTokenReady(final String token)
  {
    UnityAdsMediationAdapter.a((UnityAdsMediationAdapter)target, (MaxSignalCollectionListener)payload, token);
  }

  /**
   * Reward callback that forwards the earned reward with the adapter and the captured string.
   */
  @Override
  public void onUserEarnedReward(final RewardItem reward)
  {
    GoogleMediationAdapter.a((GoogleMediationAdapter)target, (String)payload, reward);
  }
}
