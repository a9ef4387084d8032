package com.amazon.lrap.client;

import unnamed.EnumEntryList;
import unnamed.CoroutineLauncher;

public enum LRAIdentifier {
    TIMER,
    MUSIC;

    /**
     * Returns the list built once from values() at class initialisation.
     */
    public static EnumEntryList getEntries() {
        return entries;
    }

    private static final EnumEntryList entries = CoroutineLauncher.wrapEnums(values());
}
