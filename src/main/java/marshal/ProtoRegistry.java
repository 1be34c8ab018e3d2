package marshal;

import com.google.protobuf.ExtensionRegistryLite;

/** The extension registry the marshallers are built with; the app's messages have no extensions. */
public final class ProtoRegistry {
    public static final ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();

    private ProtoRegistry() {
    }
}
