/*
 * Holds a single named presenter constant, the AUDIO_HOME string.
 */
package com.amazon.audiohome.mediasessions.types

object Presenter {
    const val AUDIO_HOME = "AUDIO_HOME"
}
