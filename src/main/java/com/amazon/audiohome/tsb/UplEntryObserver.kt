/*
 * Callback, usable as a lambda, receiving each EntryReact after submission.
 */
package com.amazon.audiohome.tsb

import com.amazon.audiohome.tsb.types.EntryReact

fun interface UplEntryObserver {
  fun onEntrySubmitted(entry: EntryReact)
}
