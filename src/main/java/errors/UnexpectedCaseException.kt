package errors

/** A branch was given a kind it has no case for. */
class UnexpectedCaseException(kind: Int) : IllegalStateException("Unexpected case: $kind")
