package com.amazon.timesequencebuilder.client.utils;

import androidx.annotation.NonNull;

/**
 * Creates log tag
 */
public final class LogTag {

    private LogTag() {}

    /**
     * Gets the log tag for one of the client classes. We cannot use the java class name directly
     * because we are required to have log tags <= 23 characters in length.
     *
     * @param aidlClassName The client aidl class name
     * @return The log tag
     */
    @NonNull
    public static String forClass(@NonNull final Class<?> aidlClassName) {
        final String className =
                "TSB_CLIENT_".concat(aidlClassName.getSimpleName());
        return className.length() > 23 ? className.substring(0, 23) : className;
    }
}
