package wrapper

import android.util.Log
import rpc.RpcStatus
import java.text.MessageFormat
import java.util.concurrent.Executor

/** Keeps a channel's transports: which are open, which in use, why they shut down, and whether all ended. */
class Subchannel(val logger: ChannelLogger, val registry: TransportRegistry) {
    val syncContext = SyncContext()
    val transports = ArrayList<ClientTransport>()
    val inUse = HashSet<ClientTransport>()
    var shutdownReason: RpcStatus? = null
    var terminated = false

    companion object {
        @JvmStatic
        fun describe(status: RpcStatus) = status.code + (status.description?.let { "($it)" } ?: "")
    }
}

/** Writes a channel's log lines with {0}-style arguments; level 1 debug, 2 info, 3 warning, 4 error. */
class ChannelLogger(private val tag: String) {
    fun log(message: String, level: Int, vararg args: Any?) {
        Log.println(Log.DEBUG + level - 1, tag, MessageFormat.format(message, *args))
    }
}

/**
 * Runs its tasks one at a time in the order given, on [base] (the calling thread by default); a
 * task given while another runs waits its turn.
 */
class SyncContext(private val base: Executor = Executor { it.run() }) : Executor {
    private val queue = ArrayDeque<Runnable>()
    private var draining = false

    override fun execute(task: Runnable) {
        synchronized(this) {
            queue.addLast(task)
            if (draining) return
            draining = true
        }
        base.execute(::drain)
    }

    private fun drain() {
        while (true) {
            val next = synchronized(this) { queue.removeFirstOrNull().also { if (it == null) draining = false } } ?: return
            try {
                next.run()
            } catch (e: Throwable) {
                synchronized(this) { draining = false }
                throw e
            }
        }
    }
}
