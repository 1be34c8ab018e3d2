package metrics

/**
 * Collects an APS ad's perf metrics: the time in ms at which each funnel event happened (fetch,
 * ad load, click, bid, impression, video completed), a tag and extra values.
 */
class MetricsBuilder {
    @JvmField var extras: MutableMap<String, Any?>? = LinkedHashMap()
    @JvmField var tag: String? = null
    @JvmField var feEvent: Long? = null
    @JvmField var aeEvent: Long? = null
    @JvmField var ceEvent: Long? = null
    @JvmField var beEvent: Long? = null
    @JvmField var ieEvent: Long? = null
    @JvmField var vceEvent: Long? = null
}
