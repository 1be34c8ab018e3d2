/*
 * Bridges two tasks. When the task that opens an RPC call completes, it starts the call with the
 * stored request. It then completes source with the call's response or failure.
 */
package persistence;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import remote.DatastoreWriter;
import transport.RpcCall;

/** Kind 6: once the call is open, sends the request and forwards its response or error to source. */
public final class ResultForwarder implements OnCompleteListener<RpcCall> {
    private final DatastoreWriter writer;
    private final TaskCompletionSource<Object> source;
    private final Object request;

    public ResultForwarder(int kind, DatastoreWriter writer, TaskCompletionSource<Object> source, Object request) {
        this.writer = writer;
        this.source = source;
        this.request = request;
    }

    @Override
    public void onComplete(Task<RpcCall> call) {
        // A failed open never starts the call and passes its exception straight to source.
        if (!call.isSuccessful()) {
            source.setException(call.getException());
            return;
        }
        // The request is only sent after the open succeeded, and source is settled from inside
        // this nested listener.
        call.getResult().start(request).addOnCompleteListener(writer.asyncQueue.a, response -> {
            if (response.isSuccessful()) {
                source.setResult(response.getResult());
            } else {
                source.setException(response.getException());
            }
        });
    }
}
