package app.functional

/** Hands out the elements of [inner]. */
class WrappedIterator(private val inner: Iterator<*>) : Iterator<Any?> {
    override fun hasNext(): Boolean = inner.hasNext()

    override fun next(): Any? = inner.next()
}
