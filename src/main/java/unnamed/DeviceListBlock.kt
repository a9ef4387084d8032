package unnamed

import com.amazon.audiohome.core.CallErrorHandler
import com.amazon.audiohome.core.StringConverter2
import com.amazon.audiohome.core.TrackListConverter
import com.amazon.audiohome.core.UniffiLib
import com.amazon.audiohome.core.UniffiRustCallStatus
import com.amazon.audiohome.core.checkCallStatus
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The device picker's second step: with the devices config ([config], the first response) and
 * [requestId] it asks for the devices that can play [target]'s item and returns them as the core
 * parses them. Invoked as (scope, continuation).
 */
class DeviceListBlock(
    @JvmField val picker: DialogPresenter,
    @JvmField val config: Any?,
    @JvmField val requestId: String?,
    @JvmField val target: Request2?,
    completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    private val body: suspend (CoroutineScope) -> List<*> = {
        val request = ActionDispatcher(target?.let { NowPlayingTarget(it.item) }, config, requestId, 4)
        val response = picker.scope.request(request).getOrThrow()
        val status = UniffiRustCallStatus()
        val devices = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_parse_devices(StringConverter2.INSTANCE.lower(response), status)
        checkCallStatus(CallErrorHandler.INSTANCE, status)
        TrackListConverter.INSTANCE.lift(devices) as List<*>
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (body as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
}
