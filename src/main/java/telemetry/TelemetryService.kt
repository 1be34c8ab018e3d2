package telemetry

import android.os.IBinder
import ipc.BaseProxy

/** The telemetry logging service, reached over its binder. */
class TelemetryService(binder: IBinder) : BaseProxy(binder, DESCRIPTOR) {
    companion object {
        const val DESCRIPTOR = "telemetry.TelemetryService"
    }
}

/** The client of the telemetry logging service. */
class TelemetryClient(binder: IBinder) {
    private val service = TelemetryService(binder)

    fun getService(): Any = service
}
