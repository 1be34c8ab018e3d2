package marshal;

import com.google.protobuf.InvalidProtocolBufferException;

/** Turns a method's messages into bytes and back; parsing reads the prototype's message type. */
public final class ProtoMarshaller {
    private final WireMessage prototype;

    public ProtoMarshaller(WireMessage prototype) {
        this.prototype = prototype;
    }

    public byte[] stream(Object message) {
        return ((WireMessage) message).toByteArray();
    }

    public Object parse(byte[] bytes) throws InvalidProtocolBufferException {
        return prototype.parse(bytes);
    }
}
