package unnamed

import javax.inject.Provider

/**
 * Gives the HTTP client.
 */
class ClientBindings(@JvmField val httpClient: Provider<*>)
