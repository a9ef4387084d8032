/*
 * Adds MediaMetadata getters that return null for an absent key, so a missing value can be told
 * apart from a stored one.
 */
package com.amazon.audiohome.mediasessions.types

import android.media.MediaMetadata

fun MediaMetadata.getLongOrNull(key: String) =
        if (this.containsKey(key)) this.getLong(key) else null

fun MediaMetadata.getStringOrNull(key: String) =
        if (this.containsKey(key)) this.getString(key) else null
