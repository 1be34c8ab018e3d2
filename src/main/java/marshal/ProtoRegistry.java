package marshal;

import com.google.protobuf.ExtensionRegistryLite;

public final class ProtoRegistry {
    public static ExtensionRegistryLite extensionRegistry;
}
