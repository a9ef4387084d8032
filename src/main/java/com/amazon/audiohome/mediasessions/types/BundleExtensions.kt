/*
 * Extends Bundle with one typed read per value kind, each a single try around the platform getter
 * that logs the key and exception message under one shared tag. Boolean, Int and Long fall back to
 * a caller default, which itself defaults to false, 0 and 0L; String and Parcelable fall back to
 * null. A missing key throws nothing, since the platform getters already return the default or
 * null for it. Exceptions other than IllegalArgumentException reach the caller.
 */
package com.amazon.audiohome.mediasessions.types

import android.os.Bundle
import android.os.Parcelable
import android.util.Log

/**
 * Safe Bundle accessors that catch [IllegalArgumentException], log it
 * and fall back to the default value.
 */
const val BUNDLE_EXTENSIONS_TAG = "BundleExtensions"

fun Bundle.getBooleanSafe(key: String, defaultValue: Boolean = false): Boolean =
    try { getBoolean(key, defaultValue) } catch (e: IllegalArgumentException) {
        Log.w(BUNDLE_EXTENSIONS_TAG, "Failed to read Boolean key '$key' from Bundle: ${e.message}")
        defaultValue
    }

fun Bundle.getIntSafe(key: String, defaultValue: Int = 0): Int =
    try { getInt(key, defaultValue) } catch (e: IllegalArgumentException) {
        Log.w(BUNDLE_EXTENSIONS_TAG, "Failed to read Int key '$key' from Bundle: ${e.message}")
        defaultValue
    }

fun Bundle.getLongSafe(key: String, defaultValue: Long = 0L): Long =
    try { getLong(key, defaultValue) } catch (e: IllegalArgumentException) {
        Log.w(BUNDLE_EXTENSIONS_TAG, "Failed to read Long key '$key' from Bundle: ${e.message}")
        defaultValue
    }

fun Bundle.getStringSafe(key: String): String? =
    try { getString(key) } catch (e: IllegalArgumentException) {
        Log.w(BUNDLE_EXTENSIONS_TAG, "Failed to read String key '$key' from Bundle: ${e.message}")
        null
    }

fun <T : Parcelable> Bundle.getParcelableSafe(key: String): T? =
    try { getParcelable<T>(key) } catch (e: IllegalArgumentException) {
        Log.w(BUNDLE_EXTENSIONS_TAG, "Failed to read Parcelable key '$key' from Bundle: ${e.message}")
        null
    }
