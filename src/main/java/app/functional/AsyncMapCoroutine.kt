package app.functional

import coroutine.Accumulator

/** Yields [initial], then each running result of [mapper] over the elements of [source]. */
suspend fun YieldScope.mapAsync(
    initial: Pair<*, *>,
    source: ElementSequence,
    mapper: Accumulator
) {
    // The initial value is yielded even for an empty source, so the output has one more element
    // than the source.
    var accumulator: Any? = initial
    yieldValue(accumulator)
    source.iterator().forEach { element ->
        accumulator = mapper(accumulator, element)
        yieldValue(accumulator)
    }
}
