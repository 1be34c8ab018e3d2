/*
 * Robolectric tests of FieldContext, whose constructor arguments pick its job. The jobs tested are
 * a field-parsing context over a ParseAccumulator, an indexed document lookup over a cache view
 * and DocumentIndex, a listener for a transport on a Subchannel, a future holder, a client that
 * disconnects once, a first-error reporter, a future callback and a kind 4 start-up task. The
 * lookup tests share one cache, view and index, which put fills.
 */
package app.core;

import static org.junit.Assert.*;

import collection.SortedValueMap;
import collection.SortedValueSet;
import com.google.android.gms.ads.internal.util.client.zzb;
import com.google.android.gms.internal.ads.*;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.model.*;
import com.google.firebase.messaging.x_2;
import com.google.firestore.v1.Value;
import java.util.*;
import java.util.concurrent.*;
import local.DocumentIndex;
import model.MutableDocument;
import model.SnapshotVersion;
import mutation.FieldTransformEntry;
import mutation.TransformOp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import persistence.DocumentCache;
import pipeline.*;
import rpc.RpcStatus;
import wrapper.*;

@RunWith(RobolectricTestRunner.class)
public class FieldContextTest {
    private static final FieldPath COLOR = FieldPath.fromString("color");
    private final DocumentCache cache = new DocumentCache();
    private final x_2 view = new x_2(cache);
    private final DocumentIndex index = new DocumentIndex();
    /**
     * The lookup reads the same cache and index that put fills, and takes its overlays from view.
     */
    private final FieldContext lookup = new FieldContext(false, view, index);

    private static SnapshotVersion v(int seconds) {
        return new SnapshotVersion(new Timestamp(seconds, 0));
    }

    private static MutableDocument doc(String id, String color, int seconds) {
        // Every document gets size 1, so a red query with "size" as an extra filter still matches
        // every red document.
        Map<String, Value> fields = new HashMap<>(Map.of("color", new Value(color), "size", new Value(1L)));
        return new MutableDocument(new DocumentKey(ResourcePath.fromString("rooms/" + id)), v(seconds), fields);
    }

    private void put(String id, String color, int seconds, boolean indexed) {
        cache.add(doc(id, color, seconds), v(seconds));
        // With indexed set to false, the document is only in the cache, as a change the index has
        // not seen.
        if (indexed) index.index(doc(id, color, seconds), v(seconds));
    }

    private static Query red(long limit, int limitType, String... more) {
        Map<FieldPath, Value> filters = new HashMap<>(Map.of(COLOR, new Value("red")));
        // Each extra field is filtered on the value 1.
        for (String field : more) filters.put(FieldPath.fromString(field), new Value(1L));
        return new Query(ResourcePath.fromString("rooms"), filters, limit, limitType);
    }

    /**
     * Gives one id per item in iteration order, unwrapping map entries to their documents.
     */
    private static String ids(Iterable<?> items) {
        StringBuilder out = new StringBuilder();
        for (Object item : items) {
            Object doc = item instanceof Map.Entry ? ((Map.Entry<?, ?>) item).getValue() : item;
            out.append(((Document) doc).getKey().a.m(1));
        }
        return out.toString();
    }

    private static FieldContext root(int source) {
        // A root parse context at the empty path, so its errors name no field.
        return new FieldContext(false, new ParseAccumulator(source), new FieldPath(List.of()));
    }

    @Test
    public void parseContextRecordsFieldsAndGivesChildrenAtJoinedPaths() {
        FieldContext root = root(1);
        TransformOp op = new TransformOp() { };
        // The child shares the root's accumulator, so the fields and transforms it records land on
        // the root too.
        FieldContext child = root.forField(FieldPath.fromString("a.b"));
        child.addFieldPath(FieldPath.fromString("a.b"));
        child.addFieldTransform(FieldPath.fromString("a.b"), op);
        ParseAccumulator acc = (ParseAccumulator) root.getContext();
        assertSame(acc, child.getContext());
        assertEquals(Set.of(FieldPath.fromString("a.b")), acc.getFieldMask());
        assertEquals(List.of(new FieldTransformEntry(FieldPath.fromString("a.b"), op)), acc.getFieldTransforms());
        // Child paths join onto the parent: a.b followed by c gives a.b.c.
        assertEquals("a.b.c", ((FieldPath) child.forField(FieldPath.fromString("c")).getHolder()).d());
        // Errors append the context's path only when the path is not empty, as the root's message
        // shows.
        assertEquals("Invalid data. bad (found in field a.b)", child.error("bad").getMessage());
        assertEquals("Invalid data. bad", root.error("bad").getMessage());
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> child.forField(new FieldPath(List.of("ok", "__x__"))));
        assertEquals("Invalid data. Document fields cannot begin and end with \"__\" (found in field a.b.ok.__x__)", e.getMessage());
    }

    @Test
    public void fieldNamesAreCheckedBySource() {
        // Sources 1 to 3 reject a name that both starts and ends with "__", while 4 and 5 allow
        // it. Every source rejects the empty name, and a "__" at only one end passes.
        for (int source = 1; source <= 5; source++) {
            FieldContext context = root(source);
            assertThrows(IllegalArgumentException.class, () -> context.validateFieldName(""));
            context.validateFieldName("__a");
            context.validateFieldName("a__");
            if (source <= 3) assertThrows(IllegalArgumentException.class, () -> context.validateFieldName("__a__"));
            else context.validateFieldName("__a__");
        }
    }

    @Test
    public void indexedDocumentsAreLaidOverChangesSinceTheOffset() {
        // Only the color field of rooms is indexed.
        index.addIndex(ResourcePath.fromString("rooms"), Set.of(COLOR));
        put("a", "red", 1, true);
        put("b", "blue", 1, true);
        put("c", "red", 2, true);
        // d is red but unindexed at version 3, so it must come from the changes read past the
        // index.
        put("d", "red", 3, false);
        view.overlays.put(new DocumentKey(ResourcePath.fromString("rooms/a")), Map.of("color", new Value("blue")));
        view.overlays.put(new DocumentKey(ResourcePath.fromString("rooms/b")), Map.of("color", new Value("red")));
        // The result is bcd: a drops out because its overlay makes it blue, b joins because its
        // overlay makes it red, c comes from the index and d from the cache.
        SortedValueMap found = lookup.getIndexedDocuments(new QueryFilter(red(-1, 1)));
        assertEquals("bcd", ids(found));
        assertTrue(((Document) found.get(new DocumentKey(ResourcePath.fromString("rooms/b")))).d());
    }

    @Test
    public void noIndexedLookupForPipelinesOrUnindexedTargets() {
        put("a", "red", 1, true);
        // A pipeline target gets null, and so does a query on rooms with no index registered for
        // color.
        assertNull(lookup.getIndexedDocuments(new PipelineFilter(new Pipeline(List.of()))));
        assertNull(lookup.getIndexedDocuments(new QueryFilter(red(-1, 1))));
    }

    @Test
    public void limitedLookupRerunsWithoutLimitOnPartialIndexOrReachedLimit() {
        index.addIndex(ResourcePath.fromString("rooms"), Set.of(COLOR));
        put("a", "red", 1, true);
        put("b", "red", 1, true);
        put("c", "red", 1, true);
        // The index covers color but not size, so it serves the query only in part, and the lookup
        // drops the limit of 1 and returns all three.
        assertEquals("abc", ids(lookup.getIndexedDocuments(new QueryFilter(red(1, 1, "size")))));
        // With the index covering every filter, the limit holds and only a comes back.
        assertEquals("a", ids(lookup.getIndexedDocuments(new QueryFilter(red(1, 1)))));
        view.overlays.put(new DocumentKey(ResourcePath.fromString("rooms/a")), Map.of("color", new Value("blue")));
        // Once a's overlay turns it blue, the result is bc, not just b: the lookup has rerun
        // without its limit.
        assertEquals("bc", ids(lookup.getIndexedDocuments(new QueryFilter(red(1, 1)))));
    }

    @Test
    public void filterMatchingAndLimitReached() {
        QueryFilter filter = new QueryFilter(red(2, 1));
        SortedValueMap docs = new SortedValueMap(Comparator.naturalOrder());
        // insert returns the map to use next, so each result is reassigned.
        for (MutableDocument d : List.of(doc("b", "red", 1), doc("c", "blue", 1), doc("a", "red", 1))) docs = docs.insert(d.key, d);
        // filterMatching keeps the matching documents in key order: the blue c drops out and a
        // sorts before b.
        assertEquals("ab", ids(FieldContext.filterMatching(filter, docs)));
        // With limit 2 and two matches, a count of 2 gives false and a count of 3 gives true;
        // without a limit (-1), the result is false.
        assertFalse(FieldContext.isLimitReached(filter, 2, FieldContext.filterMatching(filter, docs), v(1)));
        assertTrue(FieldContext.isLimitReached(filter, 3, FieldContext.filterMatching(filter, docs), v(1)));
        assertFalse(FieldContext.isLimitReached(new QueryFilter(red(-1, 1)), 3, FieldContext.filterMatching(filter, docs), v(1)));
        // b now has version 5, later than the read time v(1), and the limit counts as reached.
        docs = docs.insert(doc("b", "red", 5).key, doc("b", "red", 5));
        assertTrue(FieldContext.isLimitReached(filter, 2, FieldContext.filterMatching(filter, docs), v(1)));
        QueryFilter last = new QueryFilter(red(2, 2));
        // The same set under limit type 2 gives false, but a pending local mutation on a then
        // makes it true.
        assertFalse(FieldContext.isLimitReached(last, 2, FieldContext.filterMatching(last, docs), v(1)));
        MutableDocument pending = doc("a", "red", 1);
        pending.hasLocalMutations = true;
        docs = docs.insert(pending.key, pending);
        assertTrue(FieldContext.isLimitReached(last, 2, FieldContext.filterMatching(last, docs), v(1)));
        PipelineStage where = new PipelineStage("where", null);
        SortedValueSet none = new SortedValueSet(List.of(), filter.comparator());
        // A pipeline with a limit stage counts as reached on an empty result; one with only a
        // where stage does not.
        assertTrue(FieldContext.isLimitReached(new PipelineFilter(new Pipeline(List.of(where, new PipelineStage("limit", null)))), 0, none, v(1)));
        assertFalse(FieldContext.isLimitReached(new PipelineFilter(new Pipeline(List.of(where))), 0, none, v(1)));
    }

    @Test
    public void transportListenerShutsDownAndTerminates() {
        TransportRegistry registry = new TransportRegistry();
        Subchannel subchannel = new Subchannel(new ChannelLogger("Subchannel"), registry);
        ClientTransport transport = new ClientTransport(new LogId("Transport", 7), Map.of());
        subchannel.getTransports().add(transport);
        registry.getEntries().put(7L, transport);
        // The listener pairs the transport with its subchannel; the registry entry is keyed by the
        // log id 7.
        FieldContext listener = new FieldContext(false, transport, subchannel);
        // Terminating before any shutdown throws IllegalStateException.
        assertThrows(IllegalStateException.class, listener::onTerminated);
        listener.runShutdown(true);
        // runShutdown(true) marks the transport as in use.
        assertEquals(Set.of(transport), subchannel.getInUse());
        listener.shutdownWith(new RpcStatus("UNAVAILABLE", "gone"));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Subchannel");
        // The log line joins LogId's Transport<7> with the status described as code(description).
        assertEquals("Transport<7> SHUTDOWN with UNAVAILABLE(gone)", logs.get(logs.size() - 1).msg);
        assertEquals("gone", subchannel.getShutdownReason().getDescription());
        // Shutdown records its reason but does not terminate the subchannel.
        assertFalse(subchannel.getTerminated());
        listener.onTerminated();
        // Termination removes the registry entry, clears the in-use marks and sets terminated.
        assertTrue(registry.getEntries().isEmpty());
        assertTrue(subchannel.getInUse().isEmpty());
        assertTrue(subchannel.getTerminated());
    }

    @Test
    public void futureIsKeptUntilClosedAndClientDisconnectsOnce() throws Exception {
        ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
        ScheduledFuture<?> first = timer.schedule(() -> { }, 1, TimeUnit.HOURS);
        FieldContext holder = new FieldContext(false, new Object(), null);
        holder.setFuture(first);
        holder.setClosed(true);
        // Once the holder is closed, setFuture no longer replaces the held future, so the first
        // one is still held.
        holder.setFuture(timer.schedule(() -> { }, 1, TimeUnit.HOURS));
        assertSame(first, holder.getHolder());
        // Stops the timer, so its hour-long tasks do not keep its thread alive.
        timer.shutdownNow();
        int[] calls = {0};
        FieldContext client = new FieldContext(false, new g9() {
            @Override public void disconnect() { calls[0]++; }
        }, new Object());
        client.disconnect();
        // The second disconnect does not reach g9.disconnect again, so the count stays at 1.
        client.disconnect();
        assertEquals(1, calls[0]);
    }

    @Test
    public void onlyTheFirstErrorIsReported() {
        List<os> events = new ArrayList<>();
        Bh listener = new Bh() {
            @Override public void zzd(os event) { events.add(event); }
        };
        FieldContext ad = new FieldContext(false, new ns("unit-1"), listener);
        ad.onError(3);
        // Only the first onError, with code 3, produces an event; the later code 2 is dropped.
        ad.onError(2);
        assertEquals(1, events.size());
        assertEquals(1, events.get(0).a);
        assertEquals(3, events.get(0).b.zza);
        assertEquals(ot.c(3, "unit-1"), events.get(0).b.zzb);
    }

    @Test
    public void futureCallbackSettlesStateAndClosesWhenClosed() {
        List<String> calls = new ArrayList<>();
        cx listener = new cx() {
            @Override public void a(Yw state) { calls.add("a " + state.success); }
            @Override public void h() { calls.add("h"); }
        };
        Yw state = new Yw();
        FieldContext open = new FieldContext(false, listener, state);
        RuntimeException error = new RuntimeException("x");
        open.zza(error);
        // A second zza settles nothing: the state keeps the first error, and the listener heard
        // one call.
        open.zza(new RuntimeException("y"));
        assertSame(error, state.error);
        assertEquals(List.of("a false"), calls);
        // With the flag set to true, both success and failure follow the listener's a with h.
        new FieldContext(true, listener, new Yw()).zzb("done");
        new FieldContext(true, listener, new Yw()).zza(error);
        assertEquals(List.of("a false", "a true", "h", "a false", "h"), calls);
    }

    @Test
    public void kindFourRunsItsStartUpTaskOnTheSharedExecutor() throws Exception {
        // The kind 4 constructor holds the shared executor zzb.zzb.
        FieldContext ads = new FieldContext(RuntimeEnvironment.getApplication(), 4);
        assertSame(zzb.zzb, ads.getHolder());
        CountDownLatch done = new CountDownLatch(1);
        // Waits for a task given to the shared executor after construction, giving the start-up
        // task time to log.
        zzb.zzb.execute(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertTrue(ShadowLog.getLogsForTag("GoogleMobileAds").stream().anyMatch(l -> l.msg.startsWith("k9 start-up task 1 for " + ads)));
    }
}
