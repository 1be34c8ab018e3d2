package app.functional

/** The source elements of [mapAsync]; handed in by its caller. */
interface ElementSequence {
    fun iterator(): Iterator<Any?>
}
