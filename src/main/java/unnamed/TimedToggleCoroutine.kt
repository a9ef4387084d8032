/*
 * Passes onTimeout to the toggle timer's dispatch as the first argument when timeout is true,
 * otherwise as the second, with 0 in the other.
 */
package unnamed

internal suspend fun TimedToggleCoroutine(
      timeout: Boolean,
      toggle: TogglePlayer,
      onTimeout: Long,
  ) {
      if (timeout) {
          toggle.timer.dispatch(onTimeout, 0L)
      } else {
          toggle.timer.dispatch(0L, onTimeout)
      }
  }
