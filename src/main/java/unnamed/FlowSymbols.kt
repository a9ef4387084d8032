package unnamed

/** The marker a state flow stores in place of a null value. */
object FlowSymbols {
    @JvmField
    val NULL_VALUE = Any()
}
