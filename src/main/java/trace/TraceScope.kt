package trace

/** Marks traced sections of a call; tracing is off, so a section records nothing. */
object TraceScope {
    @JvmField val instance = TraceScope

    @JvmStatic
    fun begin() {
    }
}
