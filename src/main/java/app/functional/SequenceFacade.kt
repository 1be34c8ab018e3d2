package app.functional

/** Base of the sequence helper classes. */
open class SequenceFacade(val kind: Int)
