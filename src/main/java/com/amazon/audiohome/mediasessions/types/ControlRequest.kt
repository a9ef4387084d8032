/*
 * Pairs a control with an optional string value; both may be null.
 */
package com.amazon.audiohome.mediasessions.types

data class ControlRequest(val name: Control?, val value: String?)
