/*
 * Routes one callback value to an EmpService action chosen by kind. Kind 0 applies presenter
 * foreground changes to the pill, 1 flags a pause in the metrics, 2 updates the dialog hold, and
 * any other kind tests whether a state is active. Each branch casts value to the type it expects,
 * so a value of the wrong type throws ClassCastException. Every kind returns Unit except the last,
 * which returns a Boolean.
 */
package unnamed

import android.util.Log
import com.amazon.audiohome.player.EmpService
import com.amazon.lrap.client.LRAPillClient

internal class EmpServiceActions(
      private val service: EmpService,
      private val kind: Int,
  ) : Function1<Any?, Any> {

      override fun invoke(value: Any?): Any {
          when (kind) {
              0 -> {
                  val foreground = value as Boolean
                  val controller = service.pillController
                  if (controller != null) {
                      Log.i(
                          "AudioHomeEmp",
                          "presenter ${if (foreground) "foreground" else "background"} (playback " +
                              "${if (controller.playbackActive) "active" else "idle"})",
                      )
                      controller.presenterForeground = foreground
                      // The pill changes only while playback is active. A foreground presenter
                      // hides it, and a background one shows it again.
                      if (controller.playbackActive) {
                          if (foreground) {
                              controller.hidePill()
                          } else {
                              // A failure to show the pill is logged as a warning and not
                              // rethrown, so this branch still returns Unit.
                              runCatching {
                                  (controller.owner.value as LRAPillClient).show()
                              }.exceptionOrNull()?.let { error ->
                                  CommonUtils.logWarning("can't show the pill: ", error.message, "AudioHomeEmp")
                              }
                          }
                      }
                  }
                  return Unit
              }
              1 -> {
                  val state = value as EnumValue
                  // A pause seen during playback is recorded for the metrics
                  if (state == EnumValue.PAUSED) {
                      service.metrics.pausedSeen = true
                  }
                  return Unit
              }
              2 -> {
                  val held = value as Boolean
                  val dialogHold = service.dialogHold
                  if (!held) {
                      // When the hold is released, Alexa is first marked active with a
                      // CallbackHandler. The inactive call below then runs for both values of
                      // held.
                      dialogHold.setAlexaActive(true, CallbackHandler(dialogHold, 1))
                  }
                  dialogHold.setAlexaActive(false, EmpDialogGateFunction(dialogHold, held, 2))
                  return Unit
              }
              else -> {
                  val state = value as EnumValue
                  // The result is true only if the state is among the hold's activeStates.
                  return state in service.dialogHold.activeStates
              }
          }
      }
  }
