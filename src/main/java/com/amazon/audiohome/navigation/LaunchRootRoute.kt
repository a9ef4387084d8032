/*
 * Turns a launch URI into a root-route decision. A URI with no path segments, or a last segment
 * other than NowPlaying, adopts a null route.
 */
package com.amazon.audiohome.navigation

import android.net.Uri

internal object LaunchRootRoute {
    const val NOW_PLAYING = "NowPlaying"

    private const val LAUNCH_NPS_PARAM = "launchNPS"
    private const val LAUNCH_NPS_FALSE = "false"

    sealed interface Result {
        data class Adopt(val routeName: String?) : Result
        data object Unchanged : Result
    }

    fun fromLaunchUri(uri: Uri): Result {
        if (uri.pathSegments?.lastOrNull() != NOW_PLAYING) return Result.Adopt(null)
        // Only launchNPS=false keeps the current route.
        if (uri.getQueryParameter(LAUNCH_NPS_PARAM) == LAUNCH_NPS_FALSE) return Result.Unchanged
        return Result.Adopt(NOW_PLAYING)
    }
}
