package unnamed

/**
 * A failed local render: the fallback event [component].[reason] to send with [payload].
 */
class RenderFailure(val component: String, val reason: String, val payload: String)
