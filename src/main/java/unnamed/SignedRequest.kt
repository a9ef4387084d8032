package unnamed

/**
 * A request posted with its signed payload appended to [baseUrl].
 */
class SignedRequest(@JvmField val baseUrl: String, @JvmField val payload: String)
