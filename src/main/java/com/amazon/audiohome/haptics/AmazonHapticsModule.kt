/*
 * Exposes the haptics manager to React Native as the AmazonHaptics module, passing each call
 * straight to it.
 */
package com.amazon.audiohome.haptics

import com.amazon.audiohome.NativeAmazonHapticsSpec
import com.facebook.react.bridge.ReactApplicationContext

internal class AmazonHapticsModule(
    context: ReactApplicationContext,
    private val haptics: IAmazonHapticsManager,
) : NativeAmazonHapticsSpec(context) {

    override fun getName(): String = NAME

    override fun cancel() = haptics.cancel()

    /**
     * JavaScript numbers arrive as Double, and toInt truncates toward zero, so 2.9 becomes 2.
     */
    override fun playEffect(
        effectId: Double,
        strength: Double,
    ) = haptics.playEffect(effectId.toInt(), strength.toInt())
    companion object {
        const val NAME = "AmazonHaptics"
    }
}
