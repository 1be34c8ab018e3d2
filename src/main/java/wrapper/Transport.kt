package wrapper

/** Marks a transport's listener, whose hooks the transport calls on use, shutdown and termination. */
interface TransportListener

/** A transport's id in logs and in the registry. */
class LogId(val type: String, val id: Long) {
    override fun toString() = "$type<$id>"
}

class ClientTransport(private val logId: LogId, private val attributes: Map<String, Any?>) {
    fun logId() = logId

    fun attributes() = attributes
}

/** The transports open in a process, by log id. */
class TransportRegistry {
    val entries = HashMap<Long, ClientTransport>()
}
