package marshal;

public final class ProtoMarshaller {
    public ProtoMarshaller(Object prototype) {
    }
}
