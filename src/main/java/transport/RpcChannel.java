package transport;

public interface RpcChannel {
    Object newCall(MethodDescriptor method, CallSettings settings);
}
