/*
 * Names the stream formats a PlayerItem can declare: HLS or DASH.
 */
package com.amazon.audiohome.video.services.player.model

enum class StreamFormat {
    HLS,
    DASH,
}
