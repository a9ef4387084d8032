package com.amazon.audiohome.video.services.events

/** Current rendering mode for the active playback surface. */
enum class SurfaceMode {
    /** Audio-only playback. */
    AUDIO,
    /** Video playback. */
    VIDEO
}
