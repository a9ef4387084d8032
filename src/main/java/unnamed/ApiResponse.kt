package unnamed

/**
 * An HTTP response: its status [code] and [body].
 */
class ApiResponse(@JvmField val code: Int, @JvmField val body: String)
