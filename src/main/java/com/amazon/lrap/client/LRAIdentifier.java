/*
 * Two identifiers whose name() strings LRAServiceConnection sends to the remote service when
 * registering, showing and hiding.
 */
package com.amazon.lrap.client;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LRAIdentifier {
    TIMER,
    MUSIC;

    public static EnumEntries<LRAIdentifier> getEntries() {
        return entries;
    }

    private static final EnumEntries<LRAIdentifier> entries = EnumEntriesKt.enumEntries(values());
}
