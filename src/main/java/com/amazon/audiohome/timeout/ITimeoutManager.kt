/*
 * Both methods default to no-ops, so implementers override only what they need.
 */
package com.amazon.audiohome.timeout

interface ITimeoutManager {
    fun refreshTimeout() {}

    fun setTimeoutEnabled(enable: Boolean) {}
}
