/*
 * Runs one controller scheduler action chosen by state: 0 waits for mode through DelayHelper, 1
 * posts a user-input InputSignal, 2 reports a stop with true, and any other state reports one with
 * false.
 */
package unnamed

internal suspend fun ControllerCommandCoroutine(controller: ControllerHost, mode: Long, state: Int): Any? {
      return when (state) {
          0 -> DelayHelper.wait(controller.scheduler, mode)
          1 -> {
              controller.scheduler.runWithPriority(
                  Source.UserInput,
                  InputSignal(mode, null),
              )
              Unit
          }
          2 -> {
              controller.scheduler.onStopped(mode, true)
              Unit
          }
          else -> {
              controller.scheduler.onStopped(mode, false)
              Unit
          }
      }
  }
