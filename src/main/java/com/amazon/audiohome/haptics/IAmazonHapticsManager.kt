/*
 * Shared contract for the service-backed and no-op haptics backends.
 */
package com.amazon.audiohome.haptics

interface IAmazonHapticsManager {
    fun cancel()
    fun playEffect(effectId: Int, strength: Int)
}
