package com.amazon.audiohome.video.services.notification

import E5.g_2

import I.A_2
import I.y_2
import I.z_2

import S.d_2

import U.e_2

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build

class NotificationChannelCreator(private val notificationManager: NotificationManager) {

    /** Creates the media playback channel on API 26+ unless it already exists. */
    fun create() {
        // Channels exist only from API 26. The method also returns early when
        // e_2.a(notificationManager) gives non-null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || e_2.a(notificationManager) != null) {
            return
        }
        A_2.g()
        val channel: NotificationChannel = z_2.b()
        d_2.d(channel)
        a_2.c(channel)
        y_2.c(channel)
        g_2.g(channel)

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
