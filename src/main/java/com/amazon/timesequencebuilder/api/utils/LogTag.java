package com.amazon.timesequencebuilder.api.utils;

import androidx.annotation.NonNull;

/**
 * Creates log tag
 */
public final class LogTag {

    private LogTag() {}

    /**
     * Gets the log tag for one of the Tsb Server aidl stub classes. Log tags are required to be
     * less than or equal to 23 characters in length.
     *
     * @param aidlClassName The client aidl class name
     * @return The log tag
     */
    @NonNull
    public static String forClass(@NonNull final Class<?> aidlClassName) {
        // Prefixes the simple class name with the 11-character "TSB_AIDL_1_", so a class named Foo
        // gets the tag TSB_AIDL_1_Foo.
        final String className =
                "TSB_AIDL_1_".concat(aidlClassName.getSimpleName());
        return className.length() > 23 ? className.substring(0, 23) : className;
    }
}
