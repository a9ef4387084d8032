/*
 * Declares a private log tag visible only inside this file.
 */
package com.amazon.audiohome.mediasessions.types

private const val TAG = "MediaMetadataReact"
