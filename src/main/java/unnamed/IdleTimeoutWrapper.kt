/*
 * Maps each upstream PanelState to an IdleTimeoutResult and emits it downstream. It lowers the
 * state into a buffer, calls the native idle-timeout function with the cancelled flag and a call
 * status, and lifts the returned value.
 */
package unnamed

import com.amazon.audiohome.core.CallErrorHandler
import com.amazon.audiohome.core.OptionalRecordConverter
import com.amazon.audiohome.core.UniffiLib
import com.amazon.audiohome.core.UniffiRustCallStatus
import com.amazon.audiohome.core.VariantConverter
import com.amazon.audiohome.core.checkCallStatus
import kotlinx.coroutines.flow.FlowCollector

internal class IdleTimeoutWrapper(
      private val downstream: FlowCollector<IdleTimeoutResult>,
      private val cancelled: Boolean,
  ) : FlowCollector<PanelState> {

      override suspend fun emit(value: PanelState) {
          val status = UniffiRustCallStatus()
          val lib = UniffiLib.INSTANCE
          val buffer = VariantConverter.INSTANCE.lower(value)
          val result = lib.uniffi_music_and_more_core_fn_func_idle_timeout(
              if (cancelled) 1.toByte() else 0.toByte(),
              buffer,
              status,
          )
          // The status is checked before the result is lifted and passed downstream.
          checkCallStatus(CallErrorHandler.INSTANCE, status)
          downstream.emit(
              OptionalRecordConverter.INSTANCE.lift(result) as IdleTimeoutResult,
          )
      }
  }
