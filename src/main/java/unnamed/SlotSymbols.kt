package unnamed

/** The markers a state flow slot holds: NONE when idle, PENDING when a new value waits for it. */
object SlotSymbols {
    @JvmField
    val NONE = Any()

    @JvmField
    val PENDING = Any()
}
