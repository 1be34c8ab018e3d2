package transport;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** One unary call: the request goes out as bytes and the response comes back parsed. */
public final class RpcCall {
    private final RpcServer server;
    public final MethodDescriptor method;
    public final CallSettings settings;

    RpcCall(RpcServer server, MethodDescriptor method, CallSettings settings) {
        this.server = server;
        this.method = method;
        this.settings = settings;
    }

    /** Sends the request on the settings' executor; the task holds the response or the error. */
    public Task<Object> start(Object request) {
        TaskCompletionSource<Object> response = new TaskCompletionSource<>();
        settings.executor.execute(() -> {
            try {
                byte[] answer = server.handle(method.fullMethodName, method.requestMarshaller.stream(request));
                response.setResult(method.responseMarshaller.parse(answer));
            } catch (Exception e) {
                response.setException(e);
            }
        });
        return response.getTask();
    }
}
