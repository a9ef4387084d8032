package unnamed

internal suspend fun ProgressCounterCoroutine(
      aggressive: Boolean,
      enabled: Boolean,
      handlers: MutableValue<Long?>,
  ) {
      if (!aggressive || !enabled) {
          handlers.value = null
          return
      }
      handlers.value = 0L
      // Twenty 100 ms steps raise the value from 0 to 2000.
      for (index in 0 until 20) {
          ComposeUtils.delay(100L)
          handlers.value = (handlers.value ?: 0L) + 100L
      }
      return
  }
