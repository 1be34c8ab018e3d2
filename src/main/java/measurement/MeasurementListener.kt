package measurement

import android.os.Bundle
import com.google.android.gms.internal.ads.PS
import com.google.android.gms.measurement.api.AppMeasurementSdk
import wrapper.SwitchableHandler

/** Passes the measurement SDK's events on to the receiver the handler holds. */
class MeasurementListener(private val handler: SwitchableHandler) : AppMeasurementSdk.OnEventListener {
    override fun onEvent(origin: String?, name: String?, params: Bundle?) {
        (handler.value as PS).a(origin, name, params)
    }
}
