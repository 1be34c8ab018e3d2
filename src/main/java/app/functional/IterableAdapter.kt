/*
 * Adapts three kinds of source to Iterable. Kinds 0 and 1 build an iterator directly from a text
 * object or an array, and any other kind calls source as a factory and wraps the iterator it
 * returns.
 */
package app.functional

/** Iterable whose iterator source is selected by [kind]. */
class IterableAdapter(val source: Any?, val kind: Int) : Iterable<Any?> {

    /**
     * Selects kind 2, so the factory is called again on every iterator() call.
     */
    constructor(iteratorFactory: () -> Iterator<*>) : this(iteratorFactory, 2)

    override fun iterator(): Iterator<Any?> {
        return when (kind) {
            0 -> {
                val target = source as kotlin.text.c_2
                kotlin.text.b_2(target)
            }

            1 -> {
                kotlin.jvm.internal.iterator(source as Array<Any?>)
            }

            else -> {
                WrappedIterator((source as () -> Any?)() as Iterator<*>)
            }
        }
    }
}
