package transport

/** A client call's stream: the method it calls, its state, and whether a payload rides in the path. */
class ClientStream(@JvmField val method: MethodDescriptor, @JvmField val state: StreamState) {
    @JvmField var hasPayload = false
}
