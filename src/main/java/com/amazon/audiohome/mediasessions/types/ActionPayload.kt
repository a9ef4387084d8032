package com.amazon.audiohome.mediasessions.types

/**
 * Base payload class for actions with no additional fields.
 *
 * @property actionType The action type for this payload
 */
open class ActionPayload(val actionType: Action)
