package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * For a logo image: once the cache holds the model's logo entry, its backdrop takes [color] and
 * [fadingState] turns TRUE, which draws the outline around it.
 */
class BackgroundFadeEffect(
    private val repository: LogoImageCache,
    private val key: String,
    private val color: Long,
    private val tintState: MutableValue,
    private val fadingState: MutableValue,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.loadLogo(key, null) ?: return
        tintState.value = Color(color)
        fadingState.value = true
    }
}
