/*
 * Turns a package name or URI string into an Intent for launching another app. Callers check
 * requiresCustomDeepLink first and use getCustomDeepLinkIntent for the listed packages. Other
 * packages go through getDeepLinkIntent, which asks PackageManager for a TV launch intent and then
 * a standard one, while getDeepLinkIntentForURI parses a raw URI.
 */
package com.amazon.audiohome.deeplinking

import android.content.Intent
import android.content.pm.PackageManager
import java.net.URISyntaxException

class DeepLinkFactory(private val packageManager: PackageManager) {
    fun requiresCustomDeepLink(packageName: String): Boolean {
        return CUSTOM_DEEPLINK_PACKAGE_NAMES.contains(packageName)
    }

    /**
     * Both accepted names map to one intent aimed at ECHO_MM_AUDIO_PLAYER_PACKAGE, so a request
     * for ECHO_MM_SPOTIFY_PACKAGE still targets that package; any other name returns null.
     */
    fun getCustomDeepLinkIntent(packageName: String): Intent? {
        if (packageName == ECHO_MM_AUDIO_PLAYER_PACKAGE || packageName == ECHO_MM_SPOTIFY_PACKAGE) {
            val intent = Intent()
            intent.setPackage(ECHO_MM_AUDIO_PLAYER_PACKAGE)
            intent.setAction(AMP_ACTION)
            intent.putExtra(FORCE_NPS_EXTRA, true)
            intent.putExtra(IS_NOTIFICATION_LAUNCH, true)
            return intent
        }
        return null
    }

    fun getDeepLinkIntent(packageName: String): Intent? {
        // Attempt to build a deep-link intent specifically to Android TV
        // But, if that isn't present, fallback to non-TV specific methods.
        var intent = packageManager.getLeanbackLaunchIntentForPackage(packageName)
        if (intent == null) {
            intent = packageManager.getLaunchIntentForPackage(packageName)
        }
        return intent
    }

    @Throws(URISyntaxException::class)
    fun getDeepLinkIntentForURI(uri: String): Intent {
        return Intent.parseUri(uri, 0)
    }

    companion object {
        private const val ECHO_MM_SPOTIFY_PACKAGE = "com.amazon.spotify.mediabrowserservice"
        private const val ECHO_MM_AUDIO_PLAYER_PACKAGE = "com.amazon.bishop"
        private const val AMP_ACTION = "com.amazon.alexamediaplayer.runtime.LAUNCH_ACTIVITY"
        private const val FORCE_NPS_EXTRA = "com.amazon.alexamediaplayer.EXTRA_FORCE_NPS"
        private const val IS_NOTIFICATION_LAUNCH = "isNotificationLaunch"

        /**
         * Must list the same packages that getCustomDeepLinkIntent checks; a name added here but
         * not there makes that method return null for it.
         */
        private val CUSTOM_DEEPLINK_PACKAGE_NAMES: Set<String> = setOf(
            ECHO_MM_AUDIO_PLAYER_PACKAGE,
            ECHO_MM_SPOTIFY_PACKAGE
        )
    }
}
