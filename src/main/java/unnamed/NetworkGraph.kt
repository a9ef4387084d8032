package unnamed

/**
 * The network bindings: [clients] gives the HTTP client.
 */
class NetworkGraph(@JvmField val clients: ClientBindings)
