package com.amazon.audiohome.video.services.player

/**
 * Receives video dimensions from a [PlayerEnqueue].
 */
fun interface VideoSizeListener {
    /**
     * Display width is width times pixelWidthHeightRatio. A value of 1.0 means square pixels.
     */
    fun onVideoSizeChanged(
        width: Int,
        height: Int,
        pixelWidthHeightRatio: Float,
    )
}
