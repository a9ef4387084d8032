package com.amazon.audiohome.video.services.events

/** Repeat options. */
enum class RepeatMode { OFF, ONE, ALL }
