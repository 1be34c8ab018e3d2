package header

/** The headers of a call, in the order they were put. */
class HeaderSet {
    @JvmField val entries = LinkedHashMap<String, String>()
}
