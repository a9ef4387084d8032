/*
 * Maps each creator type to the standard metadata key it is read from. The enum name becomes
 * Creator.type.
 */
package com.amazon.audiohome.mediasessions.types

import android.support.v4.media.MediaMetadataCompat

enum class CreatorType(val metadataKey: String) {
    ARTIST(MediaMetadataCompat.METADATA_KEY_ARTIST),
    AUTHOR(MediaMetadataCompat.METADATA_KEY_AUTHOR),
    COMPOSER(MediaMetadataCompat.METADATA_KEY_COMPOSER),
    WRITER(MediaMetadataCompat.METADATA_KEY_WRITER),
}
