package wrapper

import app.core.FieldContext
import errors.UnexpectedCaseException
import rpc.RpcStatus

/** Records on the subchannel whether the transport is in use. */
class TransportStateTask(private val subchannel: Subchannel, private val transport: ClientTransport, private val inUse: Boolean) : Runnable {
    override fun run() {
        if (inUse) subchannel.inUse.add(transport) else subchannel.inUse.remove(transport)
    }
}

/** Kind 15: the shutdown of the listener's transport, payload its reason, reaches the subchannel, which stops using it. */
class TaggedTask(private val kind: Int, private val target: Any?, private val payload: Any?) : Runnable {
    override fun run() {
        if (kind != 15) throw UnexpectedCaseException(kind)
        val listener = target as FieldContext
        val subchannel = listener.holder as Subchannel
        subchannel.transports.remove(listener.context as ClientTransport)
        subchannel.shutdownReason = payload as RpcStatus
    }
}

/** Kind 1: the listener's subchannel has no transports left and has terminated. */
class ListenerTask(private val listener: FieldContext, private val kind: Int) : Runnable {
    override fun run() {
        if (kind != 1) throw UnexpectedCaseException(kind)
        (listener.holder as Subchannel).terminated = true
    }
}
