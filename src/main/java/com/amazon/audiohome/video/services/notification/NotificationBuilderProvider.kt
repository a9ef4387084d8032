/*
 * Builds the playback notification: a custom collapsed layout filled from NotificationData, linked
 * to the given media session token and tap intent. provide returns the builder unbuilt, so callers
 * can still change it before building. Posting goes to NotificationChannelCreator.CHANNEL_ID, so
 * on API 26+ that channel must exist first.
 */
package com.amazon.audiohome.video.services.notification

import android.app.PendingIntent
import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle

import com.amazon.audiohome.R

open class NotificationBuilderProvider(private val context: Context) {

    open fun provide(
        data: NotificationData,
        sessionToken: MediaSessionCompat.Token,
        contentIntent: PendingIntent,
    ): NotificationCompat.Builder {
        val collapsed = RemoteViews(
            context.packageName,
            R.layout.notification_playback,
        ).apply {
            // A null or empty title falls back to the app name; a null artist shows as an empty
            // line.
            val safeTitle = data.title.orEmpty().ifEmpty { context.getString(R.string.app_name) }
            setTextViewText(R.id.notification_title, safeTitle)
            setTextViewText(R.id.notification_subtext, data.artist.orEmpty())
            // With no bitmap, the image view is left unset.
            data.art?.let { bitmap ->
                setImageViewBitmap(R.id.notification_image, bitmap)
            }
        }

        val builder = NotificationCompat.Builder(context, NotificationChannelCreator.CHANNEL_ID)
        builder.setSmallIcon(R.drawable.ic_notification_music)
        builder.setCustomContentView(collapsed)
        builder.setContentIntent(contentIntent)
        // Ongoing means the user cannot swipe the notification away.
        builder.setOngoing(true)
        builder.setShowWhen(false)
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        builder.setStyle(MediaStyle().setMediaSession(sessionToken))
        return builder
    }
}
