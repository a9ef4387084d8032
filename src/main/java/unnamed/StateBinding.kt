package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * A value bound to a stream: [holder] gives the stream, and [value] is the latest value collected
 * from it.
 */
class StateBinding(@JvmField val holder: Holder) {
    @JvmField
    var value: Any? = null

    /** Where a binding's stream comes from. */
    class Holder(@JvmField val stream: Flow<Any?>)
}
