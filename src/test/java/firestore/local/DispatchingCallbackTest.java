/*
 * Exercises DispatchingCallback, whose instances are built from a leading number plus the objects
 * one case needs, and whose methods (get, apply, create, invoke and several SDK callbacks) then
 * carry out that case. The local-store cases run against a LocalStore backed by either an
 * in-memory BundleCache or a memory-backed SQLite database from sqlite(). They check named-query
 * reads, bundle lookups, sequence-number based garbage collection and the acknowledgement of
 * mutation batches. The other cases check that callbacks reach ad, analytics and media objects,
 * using Robolectric's ShadowLog or a reflective proxy to record what arrived.
 */
package firestore.local;

import static org.junit.Assert.*;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.MotionEvent;

import androidx.media3.common.*;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.analytics.*;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo;

import app.core.*;
import app.measurement.PersistenceHolder;
import bundle.BundleCache;
import collection.SortedValueMap;
import encoding.PathEncoder;
import model.MutableDocument;
import model.SnapshotVersion;
import mutation.*;
import persistence.*;
import protos.*;
import query.NamedQuery;

import com.applovin.impl.m5;
import com.applovin.impl.sdk.ad.b_2;
import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;
import com.applovin.mediation.adapters.*;
import com.applovin.mediation.unity.MaxUnityAdManager;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.appevents.ml.*;
import com.facebook.internal.FetchedAppSettings;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.bundle.BundleMetadata;
import com.google.firebase.firestore.model.*;
import com.google.firestore.v1.Value;
import com.google.protobuf.ByteString;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DispatchingCallbackTest {
    /**
     * Builds a snapshot version from a Timestamp, so version(7, 9) is 7 seconds and 9 nanoseconds.
     */
    private static SnapshotVersion version(long seconds, int nanos) {
        return new SnapshotVersion(new Timestamp(seconds, nanos));
    }

    private static SnapshotVersion version(long seconds) {
        return version(seconds, 0);
    }

    private static DocumentKey key(String path) {
        return new DocumentKey(ResourcePath.fromString(path));
    }

    /**
     * One-field map {n: value}, used here both for document contents and for mutation values.
     */
    private static Map<String, Value> n(long value) {
        return Map.of("n", new Value(value));
    }

    /**
     * SQLiteDatabase.create builds a memory-backed database, so each call starts empty and no test
     * sees another's rows.
     */
    private static SqliteDatabase sqlite() {
        return new SqliteDatabase(SQLiteDatabase.create(null), new DocumentCache());
    }

    /**
     * Store over a fresh document cache with the given bundle cache; the garbage-collection test
     * passes null here.
     */
    private static LocalStore store(BundleCache cache) {
        return new LocalStore(new DocumentCache(), cache);
    }

    @Test
    public void namedQueryIsReadFromSqliteOrMemory() {
        SqliteDatabase db = sqlite();
        String root = "projects/p/databases/d/documents";
        // A LAST-limited query on messages under rooms/a, a FIRST-limited query on rooms at the
        // database root, and a row whose stored bytes make get throw AssertionError.
        Object[][] rows = {{"latest", new BundledQuery(root + "/rooms/a", new StructuredQuery("messages", 5),
            LimitType.LAST).toByteArray()}, {"first", new BundledQuery(root, new StructuredQuery("rooms", 1),
            LimitType.FIRST).toByteArray()}, {"broken", new byte[] {0, 9, 'x'}}};
        for (Object[] row : rows) {
            // Every row gets the read time 7 s, 9 ns from the SQL literals, and the two bound
            // values are the name and the bytes.
            db.execute("INSERT INTO named_queries (name, read_time_seconds, read_time_nanos, bundled_query_proto) VALUES (?, 7, 9, ?)", row);
        }
        LocalStore store = store(new BundleCache(db));
        NamedQuery query = (NamedQuery) new DispatchingCallback(0, store, "latest").get();
        assertEquals("latest", query.name);
        // LAST is expected to come back as limitType 2 and FIRST as 1.
        assertEquals(2, query.bundledQuery.limitType);
        // The parent root + "/rooms/a" plus the collection messages gives rooms/a/messages, so the
        // projects/p/databases/d/documents prefix is not part of the path.
        assertEquals(ResourcePath.fromString("rooms/a/messages"), query.bundledQuery.target.path);
        assertEquals(5, query.bundledQuery.target.limit);
        assertEquals(version(7, 9), query.readTime);
        assertEquals(1, ((NamedQuery) new DispatchingCallback(0, store, "first").get()).bundledQuery.limitType);
        // A name with no row yields null rather than an exception.
        assertNull(new DispatchingCallback(0, store, "other").get());
        assertThrows(AssertionError.class, () -> new DispatchingCallback(0, store, "broken").get());

        // A memory-only BundleCache is read from its namedQueries map, and the very instance
        // stored there comes back.
        BundleCache memory = new BundleCache();
        memory.namedQueries.put("latest", query);
        assertSame(query, new DispatchingCallback(0, store(memory), "latest").get());
    }

    @Test
    public void documentPassesOnFilterOrKeySet() {
        QueryFilter filter = new QueryFilter(new Query(ResourcePath.fromString("rooms"),
                Map.of(FieldPath.fromString("n"), new Value(1L)), -1, 1));
        MutableDocument matching = new MutableDocument(key("rooms/x"), version(1), n(1));
        MutableDocument other = new MutableDocument(key("rooms/y"), version(1), n(2));
        // A document passes when it matches n == 1 or its key is in the set. Other (n = 2) passes
        // only while its own key is listed and fails when the set holds another key.
        assertEquals(true, new DispatchingCallback(8, filter, Set.of()).apply(matching));
        assertEquals(true, new DispatchingCallback(8, filter, Set.of(other.key)).apply(other));
        assertEquals(false, new DispatchingCallback(8, filter, Set.of(matching.key)).apply(other));
    }

    @Test
    public void bundleIsLoadedWhenStoredAtOrAfter() {
        // The memory-only and the SQLite-backed cache must give the same answers.
        for (BundleCache cache : new BundleCache[] {new BundleCache(), new BundleCache(sqlite())}) {
            cache.saveBundleMetadata(new BundleMetadata("b1", 1, version(10, 5), 3, 100));
            LocalStore store = store(cache);
            // The same id and create time (10 s 5 ns) yield true. The time 10 s 6 ns, one
            // nanosecond after the stored one, yields false, as does the unknown id b2.
            assertEquals(true, new DispatchingCallback(5, store, new BundleMetadata("b1", 1, version(10, 5), 0, 0)).get());
            assertEquals(false, new DispatchingCallback(5, store, new BundleMetadata("b1", 1, version(10, 6), 0, 0)).get());
            assertEquals(false, new DispatchingCallback(5, store, new BundleMetadata("b2", 1, version(1), 0, 0)).get());
        }
    }

    /**
     * Returns the first column of the first row as a Long, for COUNT or SUM queries.
     */
    private static long count(SqliteDatabase db, String sql) {
        return (Long) db.query(sql).first(row -> row.getLong(0));
    }

    @Test
    public void garbageCollectionRemovesOldInactiveTargetsAndOrphans() {
        SqliteDatabase db = sqlite();
        // All 2401 inserts share one transaction, and setTransactionSuccessful must precede
        // endTransaction or SQLite rolls them back.
        db.db.beginTransaction();
        String insert = "INSERT INTO target_documents (target_id, path, sequence_number) VALUES (?, ?, ?)";
        // Each document di sits in target 0 with sequence number i, so d119 has sequence number
        // 119.
        for (int i = 1; i <= 1200; i++) {
            db.documentRemover.add(new MutableDocument(key("rooms/d" + i), version(1), n(i)), version(1));
            db.execute(insert, 0, PathEncoder.encode(key("rooms/d" + i).a), i);
        }
        // A second row puts d1 in target 3 as well, which keeps it out of the orphans.
        db.execute(insert, 3, PathEncoder.encode(key("rooms/d1").a), 1);
        db.db.setTransactionSuccessful();
        db.db.endTransaction();
        LocalStore store = store(null);
        db.targetCache.addTarget(new TargetData(1, 1));
        db.targetCache.addTarget(new TargetData(2, 2));
        db.targetCache.addTarget(new TargetData(3, 5000));
        // Listing target 1 in targetsById marks it active, so it survives even though its sequence
        // number 1 is under every bound below.
        store.targetsById.put(1, new TargetData(1, 1));
        PersistenceHolder holder = new PersistenceHolder(db);
        // Neither the -1 nor the Long.MAX_VALUE setting removes a target, as the count of 3 shows.
        new DispatchingCallback(3, store, new GarbageCollector(new CollectionParams(-1), holder)).get();
        new DispatchingCallback(3, store, new GarbageCollector(new CollectionParams(Long.MAX_VALUE), holder)).get();
        assertEquals(3, count(db, "SELECT COUNT(*) FROM targets"));

        // 1199 orphans (not d1) + 3 targets: the 120 lowest numbers end at 119.
        ShadowLog.setLoggable("Firestore", Log.DEBUG);
        new DispatchingCallback(3, store, new GarbageCollector(new CollectionParams(0), holder)).get();
        // The bound 119 takes only target 2, since target 1 is active and target 3's 5000 lies
        // above it, which leaves ids 1 + 3.
        assertEquals(1 + 3, count(db, "SELECT SUM(target_id) FROM targets"));
        assertEquals(2, count(db, "SELECT target_count FROM target_globals"));
        // d1 stays because target 3 still holds it, d2 to d119 are the 118 orphans removed, and
        // d120 lies above the bound.
        assertTrue(db.documentRemover.get(key("rooms/d1")).exists());
        assertFalse(db.documentRemover.get(key("rooms/d119")).exists());
        assertTrue(db.documentRemover.get(key("rooms/d120")).exists());
        // Each removed document also loses its target 0 row.
        assertEquals(1200 - 118, count(db, "SELECT COUNT(*) FROM target_documents WHERE target_id = 0"));
        String log = ShadowLog.getLogsForTag("Firestore").toString();
        assertTrue(log, log.contains("Removed 1 targets") && log.contains("Removed 118 documents"));

        // 10% of 1081 orphans + 10,000 targets is capped to 1000: sequence numbers 1 and 120..1118.
        db.targetCache.targetCount = 10_000;
        new DispatchingCallback(3, store, new GarbageCollector(new CollectionParams(0), holder)).get();
        // The number 1 plus 120 to 1118 makes exactly 1000 numbers, so d1118 is the last one
        // removed and d1119 the first survivor.
        assertFalse(db.documentRemover.get(key("rooms/d1118")).exists());
        assertTrue(db.documentRemover.get(key("rooms/d1119")).exists());
    }

    /**
     * Acknowledgement at commit version 5 with stream token "token"; the results are copied into a
     * mutable ArrayList.
     */
    private static MutationBatchResult ack(MutationBatch batch, List<MutationResult> results, SortedValueMap versions) {
        return new MutationBatchResult(batch, version(5), new ArrayList<>(results), ByteString.copyFromUtf8("token"), versions);
    }

    @Test
    public void acknowledgedBatchUpdatesOlderDocumentsAndLeavesTheQueue() {
        DocumentKey a = key("rooms/a"), b = key("rooms/b"), c = key("rooms/c");
        DocumentCache docs = new DocumentCache();
        for (MutableDocument doc : List.of(new MutableDocument(a, version(1), n(1)), new MutableDocument(b, version(9), n(1)),
                new MutableDocument(c, version(1), n(1)))) {
            docs.add(doc, doc.version);
        }
        LocalStore store = new LocalStore(docs, new BundleCache());
        // Batch 4 sets a to n = 2 with a transform on field at, sets b to n = 3 and writes c with
        // null fields; the cached versions are a 1, b 9, c 1.
        MutationBatch batch = new MutationBatch(4, List.of(new Mutation(a, n(2), List.of("at")), new Mutation(b, n(3), List.of()),
                new Mutation(c, null, List.of())));
        store.mutationQueue.batches.add(batch);
        store.batchOverlays.saveOverlays(4, Map.of(a, n(2), b, n(3)));
        SortedValueMap versions = new SortedValueMap(Comparator.naturalOrder()).insert(a, version(5)).insert(b, version(5)).insert(c, version(5));
        MutationResult none = new MutationResult(version(5), List.of());
        // Results line up with the mutations by position, and only a's result carries a transform
        // value, 77.
        List<MutationResult> results = List.of(new MutationResult(version(5), List.of(new Value(77L))), none, none);
        SortedValueMap view = (SortedValueMap) new DispatchingCallback(4, store, ack(batch, results, versions)).get();
        MutableDocument docA = new MutableDocument(a, version(5), Map.of("n", new Value(2L), "at", new Value(77L)));
        // a is rewritten at version 5 with n = 2 and the transform result under at, both in the
        // returned view and in the cache.
        assertEquals(docA, view.get(a));
        assertEquals(docA, docs.get(a));
        // b's cached version 9 is newer than the acknowledged 5, and b keeps n = 1.
        assertEquals(new MutableDocument(b, version(9), n(1)), view.get(b));
        assertEquals(new MutableDocument(c, version(5), null), docs.get(c));
        // Acknowledging records the stream token and empties the queue.
        assertEquals(ByteString.copyFromUtf8("token"), store.mutationQueue.lastStreamToken);
        assertTrue(store.mutationQueue.batches.isEmpty());

        MutationBatch twice = new MutationBatch(5, List.of(new Mutation(a, n(4), List.of()), new Mutation(c, n(4), List.of())));
        // An empty docVersions map must fail with a message naming docVersions, and one result for
        // two mutations must fail with a message containing Mismatch.
        AssertionError missing = assertThrows(AssertionError.class, () -> new DispatchingCallback(4, store,
                ack(twice, results, new SortedValueMap(Comparator.naturalOrder()))).get());
        AssertionError mismatch = assertThrows(AssertionError.class, () -> new DispatchingCallback(4, store,
                ack(twice, results.subList(0, 1), versions.insert(a, version(6)))).get());
        assertTrue(missing.getMessage().contains("docVersions") && mismatch.getMessage().contains("Mismatch"));

        MutationBatch first = new MutationBatch(21, List.of(new Mutation(a, n(2), List.of()), new Mutation(c, n(2), List.of())));
        MutationBatch later = new MutationBatch(22, List.of(new Mutation(c, n(9), List.of())));
        store.mutationQueue.batches.addAll(List.of(first, later));
        store.batchOverlays.saveOverlays(21, Map.of(a, n(2), c, n(2)));
        store.batchOverlays.saveOverlays(22, Map.of(c, n(9)));
        // Acknowledging only batch 21 leaves c showing the pending value n = 9 from batch 22,
        // flagged as a local mutation.
        MutableDocument pending = (MutableDocument) ((SortedValueMap) new DispatchingCallback(4, store,
                ack(first, List.of(none, none), versions.insert(a, version(6)).insert(c, version(6)))).get()).get(c);
        assertEquals(n(9), pending.fields);
        assertTrue(pending.hasLocalMutations);
        // Once batch 22 is acknowledged too, c in the view equals the cached document and has no
        // local mutations.
        SortedValueMap cached = (SortedValueMap) new DispatchingCallback(4, store, ack(later, List.of(none), versions.insert(c, version(7)))).get();
        assertEquals(docs.get(c), cached.get(c));
        assertFalse(((MutableDocument) cached.get(c)).hasLocalMutations);
    }

    @Test
    public void sdkCallbacksReachTheirSdks() {
        m5 event = new m5();
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 2, 0);
        assertSame(event, new DispatchingCallback(0, new b_2(), touch).apply(event));
        // Each adjacent pair of these objects builds one of the callbacks below.
        Object[] held = {new ModelManager.TaskHandler(), new Model(), new MaxUnityAdManager(), new MaxUnityAdManager.Listener() {},
            new FetchedAppSettings(), "app", new UnityAdsMediationAdapter(), new MaxSignalCollectionListener() {}, new GoogleMediationAdapter(), "unit"};
        File file = new File("model");
        RewardItem reward = new RewardItem() {};
        AppLovinSdkConfiguration config = new AppLovinSdkConfiguration();
        new DispatchingCallback(0, held[0], held[1]).onComplete(file);
        new DispatchingCallback(0, held[2], held[3]).onSdkInitialized(config);
        new DispatchingCallback(0, held[4], held[5]).onShake();
        new DispatchingCallback(0, held[6], held[7]).onUnityAdsTokenReady("tok");
        new DispatchingCallback(0, held[8], held[9]).onUserEarnedReward(reward);
        String log = ShadowLog.getLogs().toString();
        // Every callback argument, plus the touch and the event given to apply, must appear in the
        // log by its toString; held[7] and held[9] are not checked.
        for (Object value : List.of(held[0], held[1], file, held[2], held[3], config, held[4], held[5], held[6], "tok", held[8], reward, touch, event)) {
            assertTrue(value.toString(), log.contains(value.toString()));
        }
    }

    @Test
    public void trackInfosAreBuiltPerTrack() {
        DefaultTrackSelector.Parameters parameters = new DefaultTrackSelector.Parameters();
        int[] mixed = {3};
        // Renderer 2, a group of two tracks, supports {4, 0}: entry 1 is the second track, so it
        // gets trackIndex 1 and support 0, with the int array as its preference.
        TrackInfo video = (TrackInfo) new DispatchingCallback(22, parameters, mixed).create(2, new TrackGroup(2), new int[] {4, 0}).get(1);
        TrackInfo text = (TrackInfo) new DispatchingCallback(0, parameters, "en").create(1, new TrackGroup(1), new int[] {4}).get(0);
        assertEquals(List.of(2, 1, 0, mixed), List.of(video.rendererIndex, video.trackIndex, video.support, video.preference));
        assertEquals(List.of(1, 4, "en", parameters), List.of(text.rendererIndex, text.support, text.preference, text.parameters));
    }

    @Test
    public void analyticsEventsReachTheListener() {
        List<Object> calls = new ArrayList<>();
        // The proxy records each call as the method name followed by its argument list, the same
        // string form that methods[i] + List.of(...) produces.
        AnalyticsListener listener = (AnalyticsListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {AnalyticsListener.class}, (proxy, method, args) -> calls.add(method.getName() + Arrays.asList(args)));
        AnalyticsListener.EventTime time = new AnalyticsListener.EventTime();
        Object[] payloads = {new PlaybackParameters(), new Player.Commands(), new TrackSelectionParameters(), new AudioAttributes(),
            new Metadata(), new Tracks(), List.of(), new DeviceInfo(), new VideoSize(), new CueGroup()};
        // Leading numbers 11 to 20 map in this order, and both 17 (a plain list) and 20 (a
        // CueGroup) reach onCues.
        String[] methods = {"onPlaybackParametersChanged", "onAvailableCommandsChanged", "onTrackSelectionParametersChanged",
            "onAudioAttributesChanged", "onMetadata", "onTracksChanged", "onCues", "onDeviceInfoChanged", "onVideoSizeChanged", "onCues"};
        for (int i = 0; i < payloads.length; i++) {
            new DispatchingCallback(11 + i, time, payloads[i]).invoke(listener);
            assertEquals(methods[i] + List.of(time, payloads[i]), calls.get(i));
        }
        Player player = new Player() {};
        FlagSet flags = new FlagSet();
        // The collector case passes the player and the flag set to onEvents, recorded after the
        // ten calls above.
        new DispatchingCallback(0, new DefaultAnalyticsCollector(), player).invoke(listener, flags);
        assertEquals("onEvents" + List.of(player, flags), calls.get(payloads.length));
    }
}
