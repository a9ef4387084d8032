/*
 * Holds the string keys for custom entries in media metadata. Most keys are formed by joining a
 * shared namespace prefix to a name. CONTENT_TYPE, TRACK_CHANGED, COVER_ID and the provider,
 * playback source and track keys each write out a separate, full namespace string.
 */
package com.amazon.audiohome.mediasessions.types

object MediaMetadataAlexa {
    /**
     * The prefix is private and const, so each template built from it below is itself a
     * compile-time constant and can be declared const.
     */
    private const val PREFIX = "com.amazon.alexa.metadata."
    const val CONTENT_TYPE = "com.amazon.alexa.externalmediaplayer.metadata.CONTENT_TYPE"

    const val TRACK_CHANGED = "com.amazon.alexa.externalmediaplayer.metadata.TRACK_CHANGED"
    const val COVER_ID = "com.amazon.alexa.externalmediaplayer.metadata.COVER_ID"

    /**
     * Creator.listFrom reads this entry as a JSON array of objects that each have a role and a
     * name.
     */
    const val CREATORS = "${PREFIX}CREATORS"
    const val ALBUM_ART_URI_LIST = "${PREFIX}ALBUM_ART_URI_LIST"
    const val BACKGROUND_IMAGES_LIST = "${PREFIX}BACKGROUND_IMAGES_LIST"
    const val DISPLAY_ICON_URI_DARK = "${PREFIX}DISPLAY_ICON_URI_DARK"

    const val MEDIA_CATEGORY = "${PREFIX}MEDIA_CATEGORY"
    const val ORIGIN_COLLECTION = "${PREFIX}ORIGIN_COLLECTION"
    const val PLAYING_COLLECTION = "${PREFIX}PLAYING_COLLECTION"
    const val ASYNC_VIDEO_URL_LIST = "${PREFIX}ASYNC_VIDEO_URL_LIST"
    const val REPEAT_MODE_LIST = "${PREFIX}REPEAT_MODE_LIST"
    const val PLAYBACK_SPEED_CURRENT = "${PREFIX}PLAYBACK_SPEED_CURRENT"
    const val PLAYBACK_SPEED_MIN = "${PREFIX}PLAYBACK_SPEED_MIN"
    const val PLAYBACK_SPEED_MAX = "${PREFIX}PLAYBACK_SPEED_MAX"
    const val PLAYBACK_SPEED_INCREMENT = "${PREFIX}PLAYBACK_SPEED_INCREMENT"

    const val THUMBS_SUPPORTED = "${PREFIX}THUMBS_SUPPORTED"
    const val THUMBS_UP_STATE = "${PREFIX}THUMBS_UP_STATE"
    const val THUMBS_DOWN_STATE = "${PREFIX}THUMBS_DOWN_STATE"

    const val PRESENTER_NAME = "${PREFIX}PRESENTER_NAME"
    const val PRESENTER_PQID = "${PREFIX}PRESENTER_PQID"
    const val PRESENTER_STATE_FOREGROUND = "${PREFIX}PRESENTER_STATE_FOREGROUND"
    const val CONTENT_FORMAT_TYPE = "${PREFIX}CONTENT_FORMAT_TYPE"
    const val PLAY_REQUESTOR_TYPE = "${PREFIX}PLAY_REQUESTOR_TYPE"
    const val PLAY_REQUESTOR_ID = "${PREFIX}PLAY_REQUESTOR_ID"
    const val UPDATE_METADATA = "${PREFIX}UPDATE_METADATA"

    /**
     * These keys do not use PREFIX, so changing PREFIX leaves them, and the three keys at the top,
     * unchanged.
     */
    const val PROVIDER_NAME = "com.amazon.alexa.externalmediaplayer.metadata.PROVIDER_NAME"
    const val PROVIDER_DISPLAY_NAME = "com.amazon.alexa.externalmediaplayer.metadata.PROVIDER_DISPLAY_NAME"
    const val PLAYBACK_SOURCE_ID = "com.amazon.alexa.externalmediaplayer.metadata.PLAYBACK_SOURCE_ID"
    const val TRACK_ID = "com.amazon.alexa.externalmediaplayer.metadata.TRACK_ID"
}
