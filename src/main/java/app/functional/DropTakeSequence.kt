package app.functional

/** A sequence that can drop or take elements without walking them. */
interface DropTakeSequence {
    fun drop(n: Int): Sequence<Any?>

    fun take(n: Int): Sequence<Any?>
}
