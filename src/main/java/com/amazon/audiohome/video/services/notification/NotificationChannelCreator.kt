package com.amazon.audiohome.video.services.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build

class NotificationChannelCreator(private val notificationManager: NotificationManager) {

    /** Creates the media playback channel on API 26+ unless it already exists. */
    fun create() {
        // Channels exist only from API 26. The method also returns early when the channel exists.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || notificationManager.getNotificationChannel(CHANNEL_ID) != null) {
            return
        }
        val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW)
        channel.description = CHANNEL_DESCRIPTION

        notificationManager.createNotificationChannel(channel)
    }

    companion object {
        /**
         * Shared with NotificationBuilderProvider. Changing it creates a separate channel, and
         * user settings stay on the old one.
         */
        const val CHANNEL_ID = "MediaPlayback"
        private const val CHANNEL_NAME = "Media Playback"
        private const val CHANNEL_DESCRIPTION = "AudioHome media playback"
    }
}
