/*
 * Runs DispatchingCallback against an in-process FirestoreServer, reached through a TaskRunner on
 * a queue that executes tasks at once. The first constructor argument picks the case under test.
 * Kind 1 commits a Transaction after the user task, and kind 10 opens a call with the runner's
 * settings. Kind 9 maps aggregate fields to aliases, and kind 0 completes an aggregate snapshot
 * source. The fixtures share two document keys, the version V1, and a datastore whose writer
 * counts its two invalidation callbacks.
 */
package firestore.local;

import static org.junit.Assert.*;

import app.core.WriteCompletion;
import api.FieldMapResponse;
import api.FirestoreMethods;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.AggregateQuery;
import com.google.firebase.firestore.AggregateQuerySnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.FirebaseFirestoreException.Code;
import com.google.firebase.firestore.core.Transaction;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.ResourcePath;
import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firestore.v1.FirestoreServer;
import com.google.firestore.v1.Value;
import java.util.*;
import model.MutableDocument;
import model.SnapshotVersion;
import mutation.Mutation;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import remote.*;
import transport.MethodDescriptor;
import transport.RpcCall;

@RunWith(RobolectricTestRunner.class)
public class DispatchingCallbackRemoteTest {
    private static final String ADDRESS = "firestore.test.local";
    private static final DocumentKey A = new DocumentKey(ResourcePath.fromString("rooms/a"));
    private static final DocumentKey B = new DocumentKey(ResourcePath.fromString("rooms/b"));
    private static final SnapshotVersion V1 = new SnapshotVersion(new Timestamp(100, 0));

    /**
     * Runnable::run makes the queue run each task on the calling thread, so every callback has
     * finished before the asserts.
     */
    private final AsyncQueue queue = new AsyncQueue(Runnable::run);
    private final FirestoreServer server = new FirestoreServer(ADDRESS);
    /**
     * Counts calls of the writer's two invalidation callbacks, the first in slot 0 and the second
     * in slot 1.
     */
    private final int[] invalidated = new int[2];
    private final TransactionRunner datastore = new TransactionRunner(new RemoteSerializer("p", "(default)"),
            new DatastoreWriter(queue, () -> invalidated[0]++, () -> invalidated[1]++, new TaskRunner(ADDRESS, queue)), queue);

    private static Map<String, Value> fields(long n) {
        return new HashMap<>(Collections.singletonMap("n", new Value(n)));
    }

    /**
     * Builds a transaction that read A at V1 and B at readB and holds one mutation setting n to 5
     * on A, with "at" as the second mutation argument.
     */
    private Transaction transaction(SnapshotVersion readB) {
        Transaction transaction = new Transaction(datastore);
        transaction.b.put(A, V1);
        transaction.b.put(B, readB);
        transaction.c.add(new Mutation(A, fields(5), Collections.singletonList("at")));
        return transaction;
    }

    private WriteCompletion run(Transaction transaction, Task<?> userTask) {
        WriteCompletion completion = new WriteCompletion(queue);
        // With kind 1, the callback commits the transaction once the user task completes and
        // settles the completion with the user result or a failure.
        new DispatchingCallback(1, completion, transaction).onComplete(userTask);
        return completion;
    }

    @Test
    public void commitAppliesWritesAndRejectsChangedRead() {
        server.documents.put(A, new MutableDocument(A, V1, fields(1)));
        server.documents.put(B, new MutableDocument(B, V1, fields(2)));
        Transaction transaction = transaction(V1);
        WriteCompletion completion = run(transaction, Tasks.forResult("done"));

        // On success the completion holds the user result and transaction.d turns true. A gets n =
        // 5, "at" set to its new version's timestamp and a version past V1, while B, only read,
        // stays at V1.
        assertEquals("done", completion.resultSource.getTask().getResult());
        assertTrue(transaction.d);
        MutableDocument a = server.documents.get(A);
        assertEquals(new Value(5L), a.fields.get("n"));
        assertEquals(new Value(a.version.timestamp), a.fields.get("at"));
        assertTrue(a.version.compareTo(V1) > 0);
        assertEquals(V1, server.documents.get(B).version);
        MethodDescriptor commit = FirestoreMethods.commitMethod;

        // B was read before its current version: the whole commit is refused.
        Map<DocumentKey, MutableDocument> before = new HashMap<>(server.documents);
        // This transaction read B at NONE while the server holds it at V1, so the commit fails
        // with FAILED_PRECONDITION and no document changes, A included.
        WriteCompletion stale = run(transaction(SnapshotVersion.NONE), Tasks.forResult("again"));
        Exception error = stale.resultSource.getTask().getException();
        assertEquals(Code.FAILED_PRECONDITION, ((FirebaseFirestoreException) error).getCode());
        assertEquals(before, server.documents);
        assertSame(commit, FirestoreMethods.commitMethod);
    }

    @Test
    public void commitFailuresSendNothing() {
        Exception failed = new IllegalStateException("function failed");
        Transaction transaction = transaction(V1);
        // A failed user task passes its exception through as the same object, and the transaction
        // is not committed.
        assertSame(failed, run(transaction, Tasks.forException(failed)).resultSource.getTask().getException());
        assertFalse(transaction.d);

        // A preset transaction.e fails the completion with that exception even though the user
        // task succeeded, and the server stays empty.
        transaction.e = new FirebaseFirestoreException("bad write", Code.FAILED_PRECONDITION);
        assertSame(transaction.e, run(transaction, Tasks.forResult("x")).resultSource.getTask().getException());
        assertFalse(transaction.d);
        assertTrue(server.documents.isEmpty());

        transaction.e = null;
        transaction.d = true;
        // Once d is true, running again throws AssertionError from the call itself instead of
        // failing the task.
        assertThrows(AssertionError.class, () -> run(transaction, Tasks.forResult("x")));
    }

    @Test
    public void unreachableServerFailsWithItsCode() {
        // The runner points at an address with no server, so the commit fails with UNAVAILABLE.
        Transaction transaction = new Transaction(new TransactionRunner(new RemoteSerializer("p", "(default)"),
                new DatastoreWriter(queue, () -> {}, () -> {}, new TaskRunner("nowhere.test.local", queue)), queue));
        transaction.c.add(new Mutation(A, fields(5), Collections.emptyList()));
        Exception error = run(transaction, Tasks.forResult("x")).resultSource.getTask().getException();
        assertEquals(Code.UNAVAILABLE, ((FirebaseFirestoreException) error).getCode());
    }

    @Test
    public void opensCallWithRunnerSettings() throws Exception {
        TaskRunner runner = datastore.writer.taskRunner;
        MethodDescriptor method = MethodDescriptor.newBuilder().build();
        // With kind 10, then takes the runner's channel task and returns a task already complete
        // with an RpcCall carrying the given method and the runner's call settings.
        Task<?> call = (Task<?>) new DispatchingCallback(10, runner, method).then(runner.channelTask);
        assertTrue(call.isComplete());
        assertSame(method, ((RpcCall) call.getResult()).method);
        assertSame(runner.callSettings, ((RpcCall) call.getResult()).settings);
    }

    @Test
    public void aggregateFieldsMapToAliases() throws Exception {
        HashMap<String, String> aliases = new HashMap<>(Collections.singletonMap("aggregate_0", "total"));
        Task<FieldMapResponse> response = Tasks.forResult(new FieldMapResponse(Collections.singletonMap("aggregate_0", new Value(3L))));
        // Kind 9 renames each response field through the alias map: aggregate_0 becomes total with
        // its value kept.
        assertEquals(Collections.singletonMap("total", new Value(3L)), new DispatchingCallback(9, datastore, aliases).then(response));

        Task<FieldMapResponse> unknown = Tasks.forResult(new FieldMapResponse(Collections.singletonMap("other", new Value(1L))));
        // A response field with no alias makes then throw AssertionError.
        assertThrows(AssertionError.class, () -> new DispatchingCallback(9, datastore, aliases).then(unknown));

        Exception denied = new FirebaseFirestoreException("denied", Code.UNAVAILABLE);
        // A failed task's exception is rethrown as the same object. UNAVAILABLE leaves both
        // invalidation counters at 0, while UNAUTHENTICATED bumps each once.
        assertSame(denied, assertThrows(Exception.class, () -> new DispatchingCallback(9, datastore, aliases).then(Tasks.forException(denied))));
        assertArrayEquals(new int[] {0, 0}, invalidated);
        Exception unauthenticated = new FirebaseFirestoreException("expired", Code.UNAUTHENTICATED);
        assertSame(unauthenticated, assertThrows(Exception.class, () -> new DispatchingCallback(9, datastore, aliases).then(Tasks.forException(unauthenticated))));
        assertArrayEquals(new int[] {1, 1}, invalidated);
    }

    @Test
    public void aggregateQueryCompletesSource() throws Exception {
        AggregateQuery query = new AggregateQuery();
        Map<String, Value> data = Collections.singletonMap("total", new Value(3L));
        TaskCompletionSource<AggregateQuerySnapshot> source = new TaskCompletionSource<>();
        // Kind 0 wraps the query and the data map into an AggregateQuerySnapshot and sets it as
        // the source's result.
        new DispatchingCallback(0, query, source).then(Tasks.forResult(data));
        assertSame(query, source.getTask().getResult().query);
        assertEquals(data, source.getTask().getResult().data);
    }
}
