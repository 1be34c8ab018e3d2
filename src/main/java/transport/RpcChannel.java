package transport;

/** Opens calls to one server. */
public interface RpcChannel {
    RpcCall newCall(MethodDescriptor method, CallSettings settings);
}
