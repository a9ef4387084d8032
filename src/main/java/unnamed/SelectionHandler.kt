package unnamed

/**
 * The current selection and what selecting does: select records the value and hands it to
 * [onSelect].
 */
class SelectionHandler(@JvmField val onSelect: Function1<Any?, Any?>) {
    @JvmField var current: Any? = null

    fun select(value: Any?) {
        current = value
        onSelect.invoke(value)
    }
}
