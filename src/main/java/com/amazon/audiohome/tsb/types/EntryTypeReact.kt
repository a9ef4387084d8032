/*
 * Kinds of entry React can send; each selects one converter branch.
 */
package com.amazon.audiohome.tsb.types

enum class EntryTypeReact {
  INSTANCE,
  ERROR,
  SESSION_META,
}
