package unnamed

import com.amazon.audiohome.core.CallErrorHandler
import com.amazon.audiohome.core.StringConverter3
import com.amazon.audiohome.core.UniffiLib
import com.amazon.audiohome.core.UniffiRustCallStatus
import com.amazon.audiohome.core.checkCallStatus

/** Reports to the browse telemetry that [tab] was shown, whether it is a mix, and when the swap began. */
class TabShownEvent(
    val handle: LazyServiceHolder,
    val tab: String,
    val isMix: Boolean,
    val swapAt: Long,
) : () -> Unit {
    override fun invoke() {
        val status = UniffiRustCallStatus()
        UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_telemetrybrowserender_tab_shown(
            handle.getService().cloneHandle(),
            StringConverter3.INSTANCE.lower(tab),
            if (isMix) 1 else 0,
            swapAt,
            status,
        )
        checkCallStatus(CallErrorHandler.INSTANCE, status)
    }
}
