package unnamed

/**
 * Outcome of one event sent to the voice service: [detail] is the service's answer when it was
 * sent, [error] the reason when it was not.
 */
class SendResult(val success: Boolean, val detail: String?, val error: String?)
