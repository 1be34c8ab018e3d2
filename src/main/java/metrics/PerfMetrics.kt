package metrics

import org.json.JSONObject

/** The perf metrics of a builder's first set event (in the order fe, ae, ce, be, ie, vce). */
class PerfMetrics(builder: MetricsBuilder) {
    @JvmField val event: Event

    init {
        val (name, time) = listOf(
            "fe" to builder.feEvent, "ae" to builder.aeEvent, "ce" to builder.ceEvent,
            "be" to builder.beEvent, "ie" to builder.ieEvent, "vce" to builder.vceEvent
        ).firstOrNull { it.second != null } ?: throw IllegalStateException("No perf event is set")
        event = Event(name, time!!, builder.tag, builder.extras)
    }

    /** One event: its time, the tag and the extras. Fetch events are detailed. */
    class Event(private val name: String, private val time: Long, private val tag: String?, private val extras: Map<String, Any?>?) {
        fun name(): String = name

        fun isDetailed(): Boolean = name == "fe"

        fun value(): JSONObject {
            val value = JSONObject().put("t", time)
            if (tag != null) {
                value.put("tg", tag)
            }
            if (extras != null) {
                value.put("x", JSONObject(extras))
            }
            return value
        }
    }
}
