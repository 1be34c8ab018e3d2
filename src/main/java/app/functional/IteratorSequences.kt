package app.functional

/**
 * Provides an extension that turns an iterator into a ConstrainedSequence through a
 * SequenceAdapter.
 */
open class IteratorSequences() : SequenceFacade(0) {

    constructor(i: Int) : this()

    companion object {
        @JvmStatic
        fun Iterator<Any>.asSequence(): ConstrainedSequence {
            return ConstrainedSequence(SequenceAdapter(this, 1))
        }
    }

}
