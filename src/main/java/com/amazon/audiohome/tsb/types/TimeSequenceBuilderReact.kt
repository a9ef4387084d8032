/*
 * Adds untyped metadata to any entry builder. Numbers become Long, so 2.7 is stored as 2. Values
 * that are not numbers, booleans or strings, including null, are only logged.
 */
package com.amazon.audiohome.tsb.types

import android.util.Log

import com.amazon.timesequencebuilder.api.TimeSequenceEntry

private const val TAG = "TimeSequenceBuilderReact"

fun TimeSequenceEntry.BaseBuilder<*, *>.withAnyMetadata(key: String, value: Any?) {
  when (value) {
    is Number -> withMetadata(key, value.toLong())
    is Boolean -> withMetadata(key, value)
    is String -> withMetadata(key, value)
    else -> Log.w(TAG, "Unsupported metadata with key [$key] and value [$value]")
  }
}
