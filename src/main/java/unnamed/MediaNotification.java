/*
 * Builds the playback service's foreground notification: the constructor creates a low-importance
 * channel once, and each build call then makes a notification carrying title, artist, content
 * intent and a media style tied to the session's token.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.core.app.NotificationCompat;
import androidx.media.app.NotificationCompat.MediaStyle;

import com.amazon.audiohome.player.EmpService;

/**
 * The playback service's foreground notification: the current track's title and artist, opening
 * Now Playing, styled for the media session.
 */
public final class MediaNotification {
    /**
     * Every built notification uses this id, so it must match the channel the constructor creates.
     */
    public static final String CHANNEL_ID = "AudioHomeEmp";
    public final EmpService service;
    public final MediaSessionCompat session;
    public final NotificationManager manager;

    public MediaNotification(EmpService service, MediaSessionCompat session) {
        this.service = service;
        this.session = session;
        this.manager = service.getSystemService(NotificationManager.class);
        // Notification channels exist only from API 26 on; on older versions NotificationCompat
        // ignores the channel id, so nothing needs creating.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Playback", NotificationManager.IMPORTANCE_LOW));
        }
    }

    public final Notification build(String title, String artist, PendingIntent contentIntent) {
        // Low importance keeps the notification silent, public visibility shows its text on the
        // lock screen, and the session token links the media style to the session's controls.
        return new NotificationCompat.Builder(service, CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(artist)
                .setContentIntent(contentIntent)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setStyle(new MediaStyle().setMediaSession(session.getSessionToken()))
                .build();
    }
}
