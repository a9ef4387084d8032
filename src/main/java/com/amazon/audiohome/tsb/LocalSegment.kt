/*
 * Holds a segment id and logs each entry submitted to it at info level, and a nested factory
 * builds instances from an id.
 */
package com.amazon.audiohome.tsb

import android.util.Log

import com.amazon.timesequencebuilder.api.TimeSequenceEntry

class LocalSegment(val id: String) {
  companion object {
    private const val TAG = "LocalSegment"
  }

  fun submitEntry(entry: TimeSequenceEntry) {
    Log.i(TAG, "Processing instance entry: $entry")
  }

  class Factory {
    fun create(id: String): LocalSegment =
      LocalSegment(id = id)
  }
}
