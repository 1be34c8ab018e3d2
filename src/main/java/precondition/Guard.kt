package precondition

object Guard {
    /** Throws IllegalStateException with message when condition is false. */
    @JvmStatic
    fun checkState(message: String, condition: Boolean) = check(condition) { message }
}
