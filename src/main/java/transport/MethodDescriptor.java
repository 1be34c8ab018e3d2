/*
 * Describes a remote method by reading its full name and both marshallers from a
 * MethodDescriptorBuilder once, at construction.
 */
package transport;

import marshal.ProtoMarshaller;
import rpc.MethodDescriptorBuilder;

/** A remote method: its full name and the marshallers of its request and response. */
public final class MethodDescriptor {
    public final String fullMethodName;
    public final ProtoMarshaller requestMarshaller;
    public final ProtoMarshaller responseMarshaller;

    public MethodDescriptor(MethodDescriptorBuilder builder) {
        this.fullMethodName = builder.fullMethodName;
        this.requestMarshaller = builder.requestMarshaller;
        this.responseMarshaller = builder.responseMarshaller;
    }

    public String getFullName() {
        return fullMethodName;
    }

    public static MethodDescriptorBuilder newBuilder() {
        return new MethodDescriptorBuilder();
    }

    /**
     * Joins with one slash: service "pkg.Svc" and method "Get" give "pkg.Svc/Get"; neither part is
     * checked or escaped.
     */
    public static String generateFullMethodName(String service, String method) {
        return service + "/" + method;
    }
}
