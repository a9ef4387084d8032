package com.amazon.audiohome.video.services.events

/** Repeat options. */
internal enum class RepeatMode { OFF, ONE, ALL }
