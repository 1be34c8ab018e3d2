package transport

/** A client call's stream: the method it calls, its state, and whether a payload rides in the path. */
class ClientStream(@JvmField val method: Method, @JvmField val state: StreamState) {
    @JvmField var hasPayload = false

    /** The called method, by its full name `service/method`. */
    class Method(@JvmField val fullName: String)
}
