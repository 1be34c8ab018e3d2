package rpc;

import marshal.ProtoMarshaller;
import transport.MethodDescriptor;
import transport.MethodType;

/** Collects a method's parts; {@link #build} makes the descriptor. */
public final class MethodDescriptorBuilder {
    public MethodType type;
    public String fullMethodName;
    public boolean sampled;
    public ProtoMarshaller requestMarshaller;
    public ProtoMarshaller responseMarshaller;

    public MethodDescriptor build() {
        return new MethodDescriptor(this);
    }
}
