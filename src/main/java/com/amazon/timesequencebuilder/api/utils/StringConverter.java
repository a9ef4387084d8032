/*
 * Maps an entry type code to its name for logs. Codes it does not know come back as UNKNOWN with
 * the number, so no code throws.
 */
package com.amazon.timesequencebuilder.api.utils;

import com.amazon.timesequencebuilder.api.TimeSequenceEntry;

/**
 * Names of the entry types, for log text.
 */
public final class StringConverter {

    /**
     * No instances are made; the static method is the only entry point.
     */
    private StringConverter() {}

    public static String typeToString(final int type) {
        switch (type) {
            case TimeSequenceEntry.TYPE_INSTANCE:
                return "INSTANCE";
            case TimeSequenceEntry.TYPE_ERROR:
                return "ERROR";
            case TimeSequenceEntry.TYPE_SESSION_META:
                return "SESSION_META";
            default:
                return "UNKNOWN(" + type + ")";
        }
    }
}
