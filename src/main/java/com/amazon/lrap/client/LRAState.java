package com.amazon.lrap.client;

import unnamed.EnumEntryList;
import unnamed.CoroutineLauncher;

/**
 * Last state requested by show or hide; replayed when the service connects.
 */
public enum LRAState {
    VISIBLE,
    HIDDEN;

    public static EnumEntryList getEntries() {
        return entries;
    }

    private static final EnumEntryList entries = CoroutineLauncher.wrapEnums(values());
}
