/*
 * Support levels for a control; SUPPORTED, the only value, is ControlState's default.
 */
package com.amazon.audiohome.mediasessions.types

enum class ControlSupport {
    SUPPORTED,
}
