package coroutine

/** Folds one element into the running value; handed in by the caller of mapAsync. */
fun interface Accumulator {
    operator fun invoke(accumulator: Any?, element: Any?): Any?
}
