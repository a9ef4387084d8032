/*
 * Fetches a stored plate for the key and colour from the repository; when one is found, its colour
 * goes into colorState as an opaque value and its look into plateState, and a null result changes
 * nothing.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

class ArtworkColorLoader(
    private val repository: ArtCacheRepository,
    private val key: String,
    private val sizeCode: Color,
    private val colorState: MutableState<Color?>,
    private val plateState: MutableState<PlateLook?>
) {
    suspend fun load() {
        // the lookup key uses the colour's RGB part only
        val fetched = repository.fetchPlate(key, ColorUtils.toArgbInt(sizeCode) and 0xffffff)
        if (fetched != null) {
            // ORing in 0xFF000000 fills the top byte, so the colour always arrives fully opaque.
            val rgb = ColorUtils.toPackedHigh(0xFF000000.toInt() or fetched.color)
            colorState.value = rgb
            plateState.value = fetched.look
        }
    }
}
