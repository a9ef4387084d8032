/*
 * Non-instantiable class whose static initializer builds a content URI for the authority
 * amazon.timeout.provider with the path timeout.
 */
package com.amazon.alexa.timeoutclient.provider;

import android.net.Uri;

public final class TimeoutInformationProvider {

    static {
        new Uri.Builder().scheme("content").authority("amazon.timeout.provider").path("timeout").build();
    }

    private TimeoutInformationProvider() {
    }
}
