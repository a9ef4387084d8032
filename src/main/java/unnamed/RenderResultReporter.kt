package unnamed

import javax.inject.Provider

/**
 * Reports a failed local render by sending its fallback event; the sender is made on first use.
 * The launch metric of each send goes to [metrics].
 */
class RenderResultReporter(val fallbackSender: Provider<FallbackSender>, val metrics: Scope)
