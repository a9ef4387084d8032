/*
 * Exposes entry submission to React Native. The JSON string is parsed into an EntryReact,
 * converted to a TimeSequenceEntry, handed to the injected manager and then passed to the UPL
 * observer. The promise resolves with null only after both steps finish. Any exception from
 * parsing, conversion, submission or the observer rejects it instead, so the observer is not
 * called if submission throws.
 */
package com.amazon.audiohome.tsb

import com.amazon.audiohome.NativeTimeSequenceBuilderSpec
import com.amazon.audiohome.react.utils.JsonUtil
import com.amazon.audiohome.tsb.types.EntryReact
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext

class TimeSequenceBuilderModule(
  reactContext: ReactApplicationContext,
  private val timeSequenceManager: ITimeSequenceManager,
  private val uplEntryObserver: UplEntryObserver,
  private val jsonUtil: JsonUtil = JsonUtil(),
  private val entryReactConverter: EntryReact.Converter = EntryReact.Converter()
) : NativeTimeSequenceBuilderSpec(reactContext) {
  override fun getName(): String = NAME

  override fun submitEntry(entryJson: String?, promise: Promise) {
    try {
      val entryReact: EntryReact? =
        jsonUtil.fromJson(
          entryJson,
          EntryReact::class.java
        )

      // Throwing on a null parse result sends it through the catch below, so it rejects the
      // promise like any other failure.
      if (entryReact == null) {
        throw(NullPointerException("Unexpected empty time sequence entry"))
      }

      val entry = entryReactConverter.toTimeSequenceEntry(entryReact)

      // Submit the entry, then notify the UPL observer
      timeSequenceManager.submitEntry(entry)
      uplEntryObserver.onEntrySubmitted(entryReact)

      // Resolve the promise when done submitting and updating
      promise.resolve(null)
    } catch (error: Exception) {
      promise.reject(error)
    }
  }

  companion object {
    const val NAME = "TimeSequenceBuilder"
  }
}
