package com.amazon.audiohome.mediasessions.restrictions

import android.media.session.MediaController

/**
 * Class containing a list of applications that are able to be observed within the
 * [MediaSessionClient]. A [MediaController] is only allowed to be observed if its package is on
 * the list.
 */
class MediaControllerGuard {
    /**
     * Matching is on the exact package name. A package absent from this set, including one
     * differing only by suffix, is never observed.
     */
    private val VALID_MEDIA_SESSION_PACKAGE_NAMES = setOf(
        "com.amazon.alexamediaplayer.runtime.ftv",
        "com.pandora.android.gtv",
        "com.spotify.tv.android",
        "com.spotify.tv.android.debug",
        "com.amazon.dummy.music",
        "com.amazon.bueller.music",
        "com.audible.application.firetv",
        "tunein.player",
        "com.clearchannel.iheartradio.tv",
        "com.aspiro.tidal",
        "com.amazon.bishop",
        "com.amazon.spotify.mediabrowserservice"
    )

    /**
     * True only when the controller's package is in the set above.
     */
    fun allowedToObserve(mediaController: MediaController): Boolean {
        val packageName = mediaController.packageName
        val shouldIgnoreController =
            !VALID_MEDIA_SESSION_PACKAGE_NAMES.contains(packageName)

        return !shouldIgnoreController
    }
}
