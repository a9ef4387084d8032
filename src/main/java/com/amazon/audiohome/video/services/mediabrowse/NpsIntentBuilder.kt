package com.amazon.audiohome.video.services.mediabrowse

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Builds deeplink intents to MainActivity that open the NowPlaying surface.
 * Centralized so the URL contract (scheme, path, ref param value) lives in one place.
 *
 * Shape: SCHEME://AUTHORITY/PATH?ref=REF_VALUE
 *
 * The optional playbackSessionId param is appended only when non-null.
 */
object NpsIntentBuilder {

    private const val SCHEME = "amzn"
    private const val AUTHORITY = "com.amazon.audiohome"
    private const val PATH = "NowPlaying"
    private const val PARAM_REF = "ref"
    private const val REF_VALUE = "EMP_PLAY"
    private const val PARAM_PLAYBACK_SESSION_ID = "playbackSessionId"

    fun buildIntent(context: Context, playbackSessionId: String?): Intent =
        Intent().setClassName(context, "com.amazon.audiohome.MainActivity").apply {
            action = Intent.ACTION_VIEW
            data = buildUri(playbackSessionId)
            // SINGLE_TOP avoids stacking a second MainActivity when it is already
            // on top; NEW_TASK allows launching from a non-activity context.
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        }

    /**
     * Request code 0 is used for every call. Intents with equal data share one PendingIntent, and
     * FLAG_UPDATE_CURRENT refreshes its extras. Different session ids give different data, and so
     * different PendingIntents.
     */
    fun buildPendingIntent(context: Context, playbackSessionId: String?): PendingIntent =
        PendingIntent.getActivity(
            context,
            0,
            buildIntent(context, playbackSessionId),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )

    fun buildUri(playbackSessionId: String?): Uri {
        val builder = Uri.Builder()
            .scheme(SCHEME)
            .authority(AUTHORITY)
            .path(PATH)
            .appendQueryParameter(PARAM_REF, REF_VALUE)
        // Null leaves the parameter out. An empty string is still appended as playbackSessionId=.
        if (playbackSessionId != null) {
            builder.appendQueryParameter(PARAM_PLAYBACK_SESSION_ID, playbackSessionId)
        }
        return builder.build()
    }
}
