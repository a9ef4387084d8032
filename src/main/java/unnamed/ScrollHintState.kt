package unnamed

/** Whether the browse scroll hint was already considered in this process (it is, at most once). */
object ScrollHintState {
    @JvmField
    var checked = false
}
