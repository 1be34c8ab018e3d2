package events

import android.os.Bundle

/** Receives analytics events by name with their parameters. */
interface EventSink {
    fun onEvent(bundle: Bundle?, name: String?)
}
