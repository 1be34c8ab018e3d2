package app.functional

/** Iterates a [SubSequence]: skips to its start, then stops at its end or the source's. */
class SubSequenceIterator(private val subSequence: SubSequence) : Iterator<Any?> {
    private val source = subSequence.sequence.iterator()
    private var position = 0

    private fun skipToStart() {
        while (position < subSequence.startIndex && source.hasNext()) {
            source.next()
            position++
        }
    }

    override fun hasNext(): Boolean {
        skipToStart()
        return position < subSequence.endIndex && source.hasNext()
    }

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        position++
        return source.next()
    }
}
