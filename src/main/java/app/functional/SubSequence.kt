package app.functional

import kotlin.sequences.Sequence

/**
 * Stands for the slice of an underlying sequence from startIndex inclusive to endIndex exclusive,
 * with its bounds checked at construction. drop and take return new slices over the same base
 * sequence instead of stacking wrappers, and iteration is handled by SubSequenceIterator.
 */
class SubSequence(
    val sequence: Sequence<Any?>,
    val startIndex: Int,
    val endIndex: Int
) : Sequence<Any?>, DropTakeSequence {

    init {
        require(startIndex >= 0) { "startIndex should be non-negative, but is $startIndex" }
        require(endIndex >= 0) { "endIndex should be non-negative, but is $endIndex" }
        require(endIndex >= startIndex) {"endIndex should be not less than startIndex, but was $endIndex < $startIndex"}
    }

    override fun drop(n: Int): Sequence<Any?> {
        // The slice holds endIndex minus startIndex elements. With start 2 and end 5, drop(3)
        // gives the empty sequence and drop(1) gives the slice from 3 to 5.
        return if (n >= endIndex - startIndex) EmptySequence.INSTANCE else SubSequence(
            sequence, startIndex + n, endIndex
        )
    }

    override fun take(n: Int): Sequence<Any?> {
        // Taking at least the whole slice returns this unchanged; otherwise with start 2 and end
        // 5, take(2) narrows the slice to 2 to 4.
        return if (n >= endIndex - startIndex) this else SubSequence(
            sequence, startIndex, startIndex + n
        )
    }

    override fun iterator(): Iterator<Any?> {
        return SubSequenceIterator(this)
    }

}
