package analytics

import android.os.Bundle
import com.google.android.gms.measurement.api.AppMeasurementSdk

/** Logs analytics events on behalf of an origin. */
interface EventConnector {
    fun logEvent(origin: String, name: String, params: Bundle?)
}

/** Hands each event to the measurement SDK. */
class EventConnectorImpl(private val sdk: AppMeasurementSdk) : EventConnector {
    override fun logEvent(origin: String, name: String, params: Bundle?) {
        sdk.logEvent(origin, name, params)
    }
}
