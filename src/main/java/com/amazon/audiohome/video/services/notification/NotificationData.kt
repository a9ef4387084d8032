package com.amazon.audiohome.video.services.notification

import android.graphics.Bitmap

import com.amazon.audiohome.video.services.events.PlaybackSnapshot
import com.amazon.audiohome.video.services.pqm.model.ArtSourceInternal

data class NotificationData(
    val title: String?,
    val artist: String?,
    val artUrl: String? = null,
    val art: Bitmap? = null,
) {
    companion object {
        /** Narrowest art width preferred for the notification. */
        private const val MIN_ART_WIDTH_PX = 144

        /**
         * art is always null here; only artUrl is chosen. A missing trackMetadata gives all-null
         * fields.
         */
        fun from(snapshot: PlaybackSnapshot): NotificationData {
            val meta = snapshot.trackMetadata
            return NotificationData(
                title = meta?.name,
                artist = meta?.creators?.firstOrNull()?.name,
                artUrl = meta?.art?.let(::selectArtUrl),
                art = null,
            )
        }

        /**
         * Pick the art url for the notification. Among entries at least
         * [MIN_ART_WIDTH_PX] wide, take the narrowest one. If none qualifies
         * or its url is null, fall back to the list's first entry.
         */
        private fun selectArtUrl(art: List<ArtSourceInternal>): String? {
            // A null width counts as 0 and is dropped. Widths 100, 300 and 200 keep 300 and 200,
            // and 200 wins. With no match or a null url, the first entry's url is used.
            val usable = art.filter { (it.width ?: 0) >= MIN_ART_WIDTH_PX }
            return usable.minByOrNull { it.width ?: Int.MAX_VALUE }?.url
                ?: art.firstOrNull()?.url
        }
    }
}
