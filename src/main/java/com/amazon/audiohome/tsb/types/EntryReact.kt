/*
 * Mirrors the entry JSON sent from React and converts it into the time sequence entry type
 * selected by its type field. Shared fields go to every builder, the timestamp is truncated to
 * Long, and metadata passes through withAnyMetadata. Type-specific fields are nullable here but
 * required by their own branch.
 */
package com.amazon.audiohome.tsb.types

import com.amazon.timesequencebuilder.api.TimeSequenceEntry
import com.amazon.timesequencebuilder.api.TimeSequenceErrorEntry
import com.amazon.timesequencebuilder.api.TimeSequenceInstanceEntry
import com.amazon.timesequencebuilder.api.TimeSequenceSessionMetaEntry

data class EntryReact(
  val type: EntryTypeReact,
  val segmentId: String,
  val actor: String,
  val timestamp: Double,
  val metadata: Map<String, Any>?,
  val name: String?,
  val description: String?,
  val recoverable: Boolean?,
) {
  class Converter {
    fun toTimeSequenceEntry(entryReact: EntryReact): TimeSequenceEntry =
      when (entryReact.type) {
        EntryTypeReact.INSTANCE -> toInstanceEntry(entryReact)
        EntryTypeReact.ERROR -> toErrorEntry(entryReact)
        EntryTypeReact.SESSION_META -> toSessionMetaEntry(entryReact)
      }

    private fun toInstanceEntry(entryReact: EntryReact): TimeSequenceInstanceEntry =
      TimeSequenceInstanceEntry
        .Builder()
        .apply {
          segmentId(entryReact.segmentId)
          actor(entryReact.actor)
          // toLong truncates toward zero, so a timestamp of 1700.9 becomes 1700.
          timestamp(entryReact.timestamp.toLong())
          // Missing metadata is allowed here and simply adds nothing.
          entryReact.metadata?.forEach { withAnyMetadata(it.key, it.value) }

          // A null name throws NullPointerException, which the module turns into a rejected
          // promise.
          name(entryReact.name!!)
        }.build()

    private fun toErrorEntry(entryReact: EntryReact): TimeSequenceErrorEntry =
      TimeSequenceErrorEntry
        .Builder()
        .apply {
          segmentId(entryReact.segmentId)
          actor(entryReact.actor)
          timestamp(entryReact.timestamp.toLong())
          entryReact.metadata?.forEach { withAnyMetadata(it.key, it.value) }

          name(entryReact.name!!)
          // Error entries also need a description and a recoverable flag; either being null
          // throws.
          description(entryReact.description!!)
          recoverable(entryReact.recoverable!!)
        }.build()

    private fun toSessionMetaEntry(entryReact: EntryReact): TimeSequenceSessionMetaEntry =
      TimeSequenceSessionMetaEntry
        .Builder()
        .apply {
          segmentId(entryReact.segmentId)
          actor(entryReact.actor)
          timestamp(entryReact.timestamp.toLong())
          // Unlike the other branches, session meta entries require metadata, and null throws
          // here.
          entryReact.metadata!!.forEach { withAnyMetadata(it.key, it.value) }
        }.build()
  }
}
