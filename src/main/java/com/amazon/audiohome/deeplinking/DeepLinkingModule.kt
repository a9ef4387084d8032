/*
 * Exposes deep-link operations to JavaScript as a React Native module, reporting outcomes through
 * callbacks as maps built by DeepLinkResult. deepLinkUri and openUrlInBrowser build an intent and
 * hand it to initiateIntent, which starts the activity and maps exceptions to error codes.
 * launchNowPlayingScreen chooses, in order, a custom service intent, the focused media session's
 * own activity, or a launcher intent, and canDeepLinkIntoNowPlayingScreen checks launch intents
 * and the focused session without launching anything. initiateLocalRendering only sends a
 * broadcast; its outcome comes back through LocalRenderingResultBroadcastReceiver.
 */
package com.amazon.audiohome.deeplinking

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.amazon.audiohome.NativeDeepLinkingSpec
import com.amazon.audiohome.deeplinking.DeepLinkResult.DeepLinkError
import com.amazon.audiohome.mediasessions.MediaControllerDelegate
import com.amazon.audiohome.mediasessions.MediaSessionClient
import com.amazon.audiohome.react.utils.WritableMapFactory
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableMap
import java.net.URISyntaxException

/**
 * The factory and map factory default to real instances but can be passed in, so tests can supply
 * their own.
 */
class DeepLinkingModule(
    private val context: ReactApplicationContext,
    private val mediaSessionClient: MediaSessionClient,
    private val deepLinkFactory: DeepLinkFactory = DeepLinkFactory(
        context.packageManager
    ),
    private val mapFactory: WritableMapFactory = WritableMapFactory()
) : NativeDeepLinkingSpec(context) {
    override fun deepLinkUri(uri: String, callback: Callback) {
        // Each call gets its own map, because toReactMap writes into the map it is handed.
        val rnMap = mapFactory.create()
        Log.i(TAG, "launching deep-link for uri ($uri)")
        try {
            val intent = deepLinkFactory.getDeepLinkIntentForURI(uri)
            // setFlags replaces any flags parsed from the URI. Starting an activity from a
            // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            intent?.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            initiateIntent(intent, rnMap, callback)
        } catch (e: URISyntaxException) {
            Log.e(TAG, "Unable to parse uri ($uri) because of exception: ${e.message}");
            callback.invoke(
                DeepLinkResult.failure(DeepLinkError.INVALID_URI).toReactMap(rnMap)
            )
        }
    }

    /**
     * Fire-and-forget, with no callback. The result is reported later by a broadcast that
     * LocalRenderingResultBroadcastReceiver matches against the same source-app value set in
     * buildLocalRenderingIntent.
     */
    override fun initiateLocalRendering(uri: String) {
        val localRenderingIntent = buildLocalRenderingIntent(uri)
        // Only receivers holding SEND_ALEXA_DIRECTIVE receive this broadcast.
        context.sendBroadcast(localRenderingIntent, SEND_ALEXA_DIRECTIVE)
    }

    override fun openUrlInBrowser(url: String, callback: Callback) {
        val rnMap = mapFactory.create()
        Log.i(TAG, "opening URL in Silk browser: ($url)")
        // The outer catch covers building the intent. A missing browser activity is handled inside
        // initiateIntent and reports APP_NOT_INSTALLED, not LAUNCH_FAILED.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // An explicit component sends the URL to one specific browser activity instead of
            // letting the system resolve ACTION_VIEW.
            intent.setComponent(
                android.content.ComponentName(
                    SILK_BROWSER_PACKAGE,
                    SILK_BROWSER_ACTIVITY
                )
            )
            initiateIntent(intent, rnMap, callback)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to open URL in browser: ${e.message}")
            callback.invoke(
                DeepLinkResult.failure(DeepLinkError.LAUNCH_FAILED).toReactMap(rnMap)
            )
        }
    }

    override fun getName(): String {
        return NAME
    }

    /**
     * Addresses a named broadcast receiver directly. The source-app extra lets the result receiver
     * recognise replies meant for this app, and the start time is in epoch milliseconds.
     */
    private fun buildLocalRenderingIntent(aplUrl: String): Intent {
        val uri = Uri.parse(aplUrl)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setData(uri)
        intent.putExtra(LOCAL_RENDERING_SOURCE_APP, APP)
        intent.putExtra(INTERACTION_START_TIME, System.currentTimeMillis())
        intent.setComponent(
            ComponentName(
                ARIA_PACKAGE,
                ARIA_RECEIVER
            )
        )
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }

    /**
     * Custom-deep-link packages are handled first, even when another app's session is focused.
     * Only after that is the focused session resumed, and only if it belongs to packageName;
     * otherwise a launcher intent is used.
     */
    override fun launchNowPlayingScreen(packageName: String, callback: Callback) {
        val rnMap = mapFactory.create()
        // focusedController may be null. The safe calls then yield a null package name, so the
        // mismatch warning is logged.
        val activeMediaController = mediaSessionClient.focusedController
        val activeMediaCompatController = activeMediaController?.controller
        // A mismatch is only logged here. The focused session is resumed below only when it
        // belongs to packageName.
        if (packageName != activeMediaCompatController?.packageName) {
            Log.w(
                TAG,
                "package($packageName) to execute does not match activeMediaController package(" +
                        "${activeMediaCompatController?.packageName})"
            )
        }

        // Special-case packages that require a custom deep-link style
        if (deepLinkFactory.requiresCustomDeepLink(packageName)) {
            Log.i(TAG, "package $packageName requires a custom deep link")
            // Null only if this package is in the custom set but not handled by
            // getCustomDeepLinkIntent; startService then throws and the catch reports
            // LAUNCH_FAILED.
            val customDeepLinkIntent = deepLinkFactory.getCustomDeepLinkIntent(packageName)
            try {
                // Custom deep-link packages are launched by starting a service.
                context.startService(customDeepLinkIntent)
                callback.invoke(DeepLinkResult.success().toReactMap(rnMap))
            } catch (e: Exception) {
                callback.invoke(
                    DeepLinkResult.failure(DeepLinkError.LAUNCH_FAILED).toReactMap(rnMap)
                )
            }
            return
        }
        // takeIf drops the focused session when it belongs to a different app, and sessionActivity
        // is null when the session never set one. Either way the code falls through to a fresh
        // launch.
        val remoteSessionActivity =
            activeMediaCompatController?.takeIf { it.packageName == packageName }?.sessionActivity
        // Resume the existing media session if it has one; otherwise launch a new activity.
        if (remoteSessionActivity != null) {
            try {
                // PendingIntent.send throws CanceledException if the pending intent was cancelled,
                // and the generic catch reports that as LAUNCH_FAILED.
                remoteSessionActivity.send()
                callback.invoke(DeepLinkResult.success().toReactMap(rnMap))
            } catch (e: Exception) {
                callback.invoke(
                    DeepLinkResult.failure(DeepLinkError.LAUNCH_FAILED).toReactMap(rnMap)
                )
            }
            return
        }
        Log.i(TAG, "no existing session for $packageName, launch new activity")
        // A null result from getDeepLinkIntent ends as NO_INTENT_AVAILABLE in initiateIntent.
        initiateIntent(deepLinkFactory.getDeepLinkIntent(packageName), rnMap, callback)
    }

    /**
     * Maps each outcome to one result: started gives success, ActivityNotFoundException gives
     * APP_NOT_INSTALLED, any other exception gives LAUNCH_FAILED, and a null intent gives
     * NO_INTENT_AVAILABLE.
     */
    private fun initiateIntent(
        intent: Intent?,
        rnMap: WritableMap,
        callback: Callback
    ) {
        if (intent != null) {
            try {
                context.startActivity(intent)
                callback.invoke(
                    DeepLinkResult.success().toReactMap(rnMap)
                )
            } catch (e: ActivityNotFoundException) {
                Log.e(
                    TAG,
                    "Unable to launch app for intent " + intent + " because of exception: " +
                            e.message
                )
                callback.invoke(
                    DeepLinkResult.failure(DeepLinkError.APP_NOT_INSTALLED).toReactMap(rnMap)
                )
            } catch (e: Exception) {
                // This catch must stay after the ActivityNotFoundException catch, or that more
                // specific case would never be reached.
                Log.e(
                    TAG,
                    "Unable to launch app for packageName " + intent + " because of" +
                            " exception: " + e.message
                )
                callback.invoke(
                    DeepLinkResult.failure(DeepLinkError.LAUNCH_FAILED).toReactMap(rnMap)
                )
            }
        } else {
            // Builds a fresh map here, so the passed rnMap is left unfilled on this path.
            callback.invoke(
                DeepLinkResult.failure(DeepLinkError.NO_INTENT_AVAILABLE)
                    .toReactMap(mapFactory.create())
            )
        }
    }

    /**
     * Does not consult requiresCustomDeepLink, so a custom package counts as playable only if it
     * has a launcher intent or is the focused session.
     */
    override fun canDeepLinkIntoNowPlayingScreen(packageName: String, callback: Callback) {
        var playable = deepLinkFactory.getDeepLinkIntent(packageName) != null
        if (!playable) {
            val currentController: MediaControllerDelegate? = mediaSessionClient.focusedController
            val remoteSessionActivity =
                currentController?.let {
                    it.controller?.takeIf { c -> c.packageName == packageName }?.sessionActivity
                }
            playable = remoteSessionActivity != null
        }
        // Passes a bare boolean, not a DeepLinkResult map.
        callback.invoke(playable)
    }

    companion object {
        /**
         * Returned by getName; JavaScript looks the module up under this string.
         */
        const val NAME: String = "DeepLinking"
        private const val TAG = "DeepLinkingModule"

        private const val APP = "com.amazon.audiohome"
        private const val ARIA_PACKAGE = "com.amazon.aria"
        private const val ARIA_RECEIVER = "com.amazon.aria.receiver.AriaBroadcastReceiver"
        private const val SEND_ALEXA_DIRECTIVE = "amazon.speech.permission.SEND_ALEXA_DIRECTIVE"
        private const val SILK_BROWSER_PACKAGE = "com.amazon.cloud9"
        private const val SILK_BROWSER_ACTIVITY = "com.amazon.cloud9.browsing.BrowserActivity"

        private const val LOCAL_RENDERING_SOURCE_APP: String = "local_rendering_source_app"
        private const val INTERACTION_START_TIME: String = "interaction_start_time"
    }
}
