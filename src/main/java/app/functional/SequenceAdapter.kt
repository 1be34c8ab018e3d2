package app.functional

/** A sequence over [source]; kind 1 is an iterator handed out as it is. */
class SequenceAdapter(val source: Any?, val kind: Int) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = source as Iterator<Any?>
}
