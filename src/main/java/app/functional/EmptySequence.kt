/*
 * Holds one shared empty sequence: its iterator yields nothing, and drop and take give back the
 * same instance for any n.
 */
package app.functional

/** The sequence with no elements. */
class EmptySequence private constructor() : Sequence<Any?>, DropTakeSequence {
    override fun iterator(): Iterator<Any?> = emptyList<Any?>().iterator()

    override fun drop(n: Int): Sequence<Any?> = this

    override fun take(n: Int): Sequence<Any?> = this

    companion object {
        @JvmField
        val INSTANCE = EmptySequence()
    }
}
