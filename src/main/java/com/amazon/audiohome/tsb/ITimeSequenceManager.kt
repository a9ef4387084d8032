/*
 * Contract for accepting time sequence entries; creating an association defaults to doing nothing.
 */
package com.amazon.audiohome.tsb

import com.amazon.timesequencebuilder.api.TimeSequenceEntry

interface ITimeSequenceManager {
  fun submitEntry(entry: TimeSequenceEntry)

  fun createAssociation(from: String, to: String) {
  }
}
