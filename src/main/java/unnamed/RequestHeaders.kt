package unnamed

/**
 * The headers a request is sent with; [NONE] sends none.
 */
class RequestHeaders(@JvmField val values: Map<String, String>) {
    companion object {
        @JvmField
        val NONE = RequestHeaders(emptyMap())
    }
}
