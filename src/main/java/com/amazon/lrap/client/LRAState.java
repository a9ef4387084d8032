/*
 * Visibility last requested through LRAServiceConnection, replayed by show or hide each time the
 * service connects.
 */
package com.amazon.lrap.client;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LRAState {
    VISIBLE,
    HIDDEN;

    public static EnumEntries<LRAState> getEntries() {
        return entries;
    }

    private static final EnumEntries<LRAState> entries = EnumEntriesKt.enumEntries(values());
}
