package telemetry

import android.os.IBinder
import ipc.BaseProxy

/** The service that API call records are sent to, reached over its binder. */
class ZabService(binder: IBinder) : BaseProxy(binder, DESCRIPTOR) {
    companion object {
        const val DESCRIPTOR = "telemetry.ZabService"
    }
}

/** The client of the API call record service. */
class ZabClient(binder: IBinder) {
    private val service = ZabService(binder)

    fun getService(): Any = service
}
