package enums

/** Enum constants kept as ints: code n stands for the constant of ordinal n - 1, and 0 for null. */
object EnumCodes {
    @JvmStatic
    fun ordinal(code: Int): Int {
        if (code == 0) throw NullPointerException()
        return code - 1
    }

    fun same(code: Int, other: Int) = code == other
}
