/*
 * Forwards entries and associations unchanged to a TimeSequenceBuilderClient built from the given
 * Android context, replacing the interface's do-nothing association default.
 */
package com.amazon.audiohome.tsb

import android.content.Context

import com.amazon.timesequencebuilder.api.TimeSequenceEntry
import com.amazon.timesequencebuilder.client.TimeSequenceBuilderClient

class ServiceTimeSequenceManager(context: Context) : ITimeSequenceManager {
  private val client: TimeSequenceBuilderClient =
    TimeSequenceBuilderClient(context)

  override fun createAssociation(from: String, to: String) {
    client.createAssociation(from, to)
  }

  override fun submitEntry(entry: TimeSequenceEntry) {
    client.submitEntry(entry)
  }
}
