package unnamed

/**
 * The sign-in token TokenCache fetches for the account: the access token and the device serial
 * number it is bound to. MapAuthManager's token state holds the last one.
 */
data class TokenResult(@JvmField val value: String?, @JvmField val deviceId: String)
