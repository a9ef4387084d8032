/*
 * Sends a playback speed change by one of two routes and always releases the speed coalescer
 * afterwards. invoke asks a native binding whether the speed should go through sendSpeedViaDcp. If
 * not, it encodes an update event natively and sends it through the controller's timedCall. It
 * falls back to sendSpeedViaDcp only for one exact error message, and each native call's status is
 * checked right after it.
 */
package unnamed

import android.util.Log
import com.amazon.audiohome.core.CallErrorHandler
import com.amazon.audiohome.core.CoreBindingsKt
import com.amazon.audiohome.core.FfiConverterItemList
import com.amazon.audiohome.core.SpeedEventConverter
import com.amazon.audiohome.core.UniffiLib
import com.amazon.audiohome.core.UniffiRustCallStatus

class SpeedSender(
    private val controller: NowPlayingViewModel,
    private val speed: Double
) {
    // Sends the speed over DCP; a failure is logged and handed back as a failed Result.
    suspend fun sendSpeedViaDcp(controller: NowPlayingViewModel, speed: Double): Result<Any?> {
        val result = runCatching { controller.client.sendRequest(UpdateSpeedCall(speed, controller)) }
        val error = result.exceptionOrNull()
        if (error != null) {
            Log.w("NowPlaying", "speed $speed not sent: ${ThrowableText.describe(error)}")
        }
        return result
    }

    suspend fun invoke() {
        val controller = this.controller
        try {
            val speed = this.speed
            // Both casts throw if the session source or token result has another type; the finally
            // block still runs.
            val feature = (controller.launchController.sessionSource.value as PlaybackRequestHandler).tokenProvider.invoke() as FeatureGates
            val helper = CallErrorHandler.INSTANCE
            val callStatus = UniffiRustCallStatus()

            val isSupported =
                UniffiLib.INSTANCE
                    .uniffi_music_and_more_core_fn_func_speed_via_dcp(
                        FfiConverterItemList.INSTANCE.lower(feature),
                        callStatus
                    )

            CoreBindingsKt.checkCallStatus(helper, callStatus)

            // The native flag is a byte, and any nonzero value chooses the sendSpeedViaDcp route,
            // skipping event encoding.
            if (isSupported != 0.toByte()) {
                sendSpeedViaDcp(controller, speed)
                return
            }

            val updateStatus = UniffiRustCallStatus()
            val encoded =
                UniffiLib.INSTANCE
                    .uniffi_music_and_more_core_fn_func_update_speed_event(speed, updateStatus)

            CoreBindingsKt.checkCallStatus(helper, updateStatus)

            // The lifted event supplies namespace, name and payload, which are passed unchanged to
            // timedCall.fetch.
            val decoded = SpeedEventConverter.INSTANCE.lift(encoded) as UpsellConnection
            val pair = controller.timedCall.fetch(decoded.namespace, decoded.name, decoded.payload)
            val isSuccess = pair.success
            val error = pair.message

            if (isSuccess) {
                val transmission = pair.result
                Log.i("NowPlaying", "speed $speed: sent ${decoded.namespace}.${decoded.name}: $transmission")
            } else {
                // Only this exact message triggers the fallback; any other failure is just logged.
                if (error == "AVS is unavailable") {
                    sendSpeedViaDcp(controller, speed)
                } else {
                    Log.w("NowPlaying", "speed $speed not sent: $error")
                }
            }
        } finally {
            // In finally, the coalescer is marked answered and the next flush scheduled, in that
            // order, even when a native call or cast throws.
            controller.getSpeedCoalescer().answered()
            controller.scheduleSpeedFlush()
        }
    }
}
