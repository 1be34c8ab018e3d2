package app.functional

/** Receives the values that [mapAsync] yields; handed in by its caller. */
interface YieldScope {
    suspend fun yieldValue(value: Any?)
}
