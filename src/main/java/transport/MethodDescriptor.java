package transport;

import rpc.MethodDescriptorBuilder;

public final class MethodDescriptor {
    public static MethodDescriptorBuilder newBuilder() {
        return null;
    }

    public static String generateFullMethodName(String service, String method) {
        return null;
    }
}
