package unnamed

import androidx.compose.runtime.MutableState

class LoadImageEffect(
    private val variant: Int,
    private val repository: ImageCacheHolder,
    private val key: String,
    private val state: MutableState<Any?>,
) {
    suspend fun run() {
        // Variant 0 loads track info and any other variant loads a plate, both into the same
        // state.
        if (variant == 0) {
            val loaded = repository.fetchTrackInfo(key)
            state.value = loaded
        } else {
            val loaded = repository.fetchPlate(key)
            state.value = loaded
        }
    }
}
