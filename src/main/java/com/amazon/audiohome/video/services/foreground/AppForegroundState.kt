/*
 * One flag, readable anywhere but written only through update.
 */
package com.amazon.audiohome.video.services.foreground

/**
 * Tracks app-level foreground/background state.
 */
class AppForegroundState {

    /**
     * Volatile makes each write visible to other threads.
     */
    @Volatile
    var isForeground: Boolean = false
        private set

    fun update(activityResumed: Boolean) {
        this.isForeground = activityResumed
    }
}
