package com.amazon.audiohome.video.surface

/**
 * How the video frame is scaled to fill the surface container.
 *
 * - [FIT]: letterboxed/pillarboxed to preserve aspect ratio (default).
 * - [FILL]: stretch to fill the entire surface.
 */
enum class ResizeMode {
    FIT,
    FILL;

    companion object {
        /**
         * Case-insensitive; null, unknown strings and "fit" map to FIT, and only "fill" selects
         * FILL.
         */
        fun fromProp(value: String?): ResizeMode =
            when (value?.lowercase()) {
                "fill" -> FILL
                else -> FIT
            }
    }
}
