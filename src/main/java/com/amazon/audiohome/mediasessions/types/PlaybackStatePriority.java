/*
 * Playback states declared from PLAYING to INACTIVE, plus a cached list of the entries.
 */
package com.amazon.audiohome.mediasessions.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PlaybackStatePriority {
    PLAYING,
    ATTEMPTING_PLAYBACK,
    STOPPED,
    INACTIVE;

    /**
     * Built once from values(), so getEntries shares one list rather than copying an array on each
     * call.
     */
    private static final EnumEntries<PlaybackStatePriority> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PlaybackStatePriority> getEntries() {
        return $ENTRIES;
    }
}
