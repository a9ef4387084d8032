package com.amazon.audiohome.mediasessions

import android.media.session.MediaController
import android.util.Log
import com.amazon.audiohome.mediasessions.types.Action
import com.amazon.audiohome.mediasessions.types.Actions
import com.amazon.audiohome.mediasessions.types.ExecuteActionResult
import com.amazon.audiohome.mediasessions.types.ExecuteActionResult.Companion.failure
import com.amazon.audiohome.mediasessions.types.ExecuteActionResult.Companion.success

/**
 * A class responsible for dispatching commands to the [MediaController] such as those received from
 * React Native via [NowPlayingManager].
 * @param mediaController The [MediaController] that for which commands are to be sent.
 */
class ActionExecutor(
    private val mediaController: MediaController
) {
    /**
     * Constructs an [ExecuteActionResult] after dispatching and Action and according to the stat of the
     * [PlaybackState] for the [MediaController].
     */
    fun execute(action: Action): ExecuteActionResult {
        // playbackState is null when the session has published no state. It is checked first
        // because the supported-action mask is read from it.
        val state = mediaController.playbackState

        if (state == null) {
            Log.w(
                TAG,
                "MediaController or PlaybackState is not available. Cannot perform action $action"
            )
            return failure(ExecuteActionResult.ActionResultError.NO_MEDIA_SESSION)
        }

        // Actions wraps the state's action bitmask. An action the session does not advertise is
        // rejected before any transport control is touched.
        val actions = Actions(state.actions)

        if (!actions.supportsAction(action)) {
            Log.w(TAG, "Caller asked to execute action that isn't supported $action")
            return failure(ExecuteActionResult.ActionResultError.UNSUPPORTED_OPERATION)
        }

        val controls = mediaController.transportControls

        // Only these four actions are dispatched. Any other action that passes the support check
        // still fails with UNSUPPORTED_OPERATION.
        when (action) {
            Action.PLAY -> controls.play()
            Action.PAUSE -> controls.pause()
            Action.SKIP_TO_NEXT -> controls.skipToNext()
            Action.SKIP_TO_PREVIOUS -> controls.skipToPrevious()
            else -> {
                Log.w(
                    TAG,
                    "Caller asked to execute action that MediaSessionClient can't perform"
                )
                return failure(ExecuteActionResult.ActionResultError.UNSUPPORTED_OPERATION)
            }
        }

        // Success only reports that the command was handed to the transport controls, not that the
        // player acted on it.
        return success()
    }

    companion object {
        private const val TAG = "ActionExecutor"
    }

    /**
     * Factory class for the [ActionExecutor].
     */
    class Factory {
        /**
         * Creates an [ActionExecutor] object for a [MediaController]
         */
        fun create(mediaController: MediaController) = ActionExecutor(mediaController)
    }
}
