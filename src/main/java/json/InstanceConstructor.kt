package json

/** Makes a new instance of one type. */
fun interface InstanceConstructor {
    fun construct(): Any?
}
