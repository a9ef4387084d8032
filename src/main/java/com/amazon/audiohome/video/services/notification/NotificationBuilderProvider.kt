package com.amazon.audiohome.video.services.notification

import I.p_2

import android.app.PendingIntent
import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.widget.RemoteViews

import com.amazon.audiohome.R_2

import l0.b

open class NotificationBuilderProvider(private val context: Context) {

    open fun provide(
        data: NotificationData,
        sessionToken: MediaSessionCompat.Token,
        contentIntent: PendingIntent,
    ): p_2 {
        val collapsed = RemoteViews(
            context.packageName,
            R_2.layout.notification_playback,
        ).apply {
            // A null or empty title falls back to the app name, so the title is never blank. A
            // null artist becomes empty text.
            val safeTitle = data.title.orEmpty().ifEmpty { context.getString(R_2.string.app_name) }
            setTextViewText(R_2.id.notification_title, safeTitle)
            setTextViewText(R_2.id.notification_subtext, data.artist.orEmpty())
            // Without a bitmap, the image view keeps whatever the layout defines.
            data.art?.let { bitmap ->
                setImageViewBitmap(R_2.id.notification_image, bitmap)
            }
        }

        val builder = p_2(context, NotificationChannelCreator.CHANNEL_ID)
        builder.q.icon = R_2.drawable.ic_notification_music
        builder.n = collapsed
        builder.g = contentIntent
        // Flag 2 is Notification.FLAG_ONGOING_EVENT.
        builder.d(2, true)
        builder.i = false
        builder.m = 1
        val style = b()
        style.c = sessionToken
        builder.f(style)
        return builder
    }
}
