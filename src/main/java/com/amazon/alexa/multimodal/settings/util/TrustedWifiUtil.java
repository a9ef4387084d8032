/*
 * Holds one private content URI with the content scheme, a fixed authority and one path segment;
 * the private constructor blocks instantiation.
 */
package com.amazon.alexa.multimodal.settings.util;

import android.content.ContentResolver;
import android.net.Uri;

/**
 * A collection of utilities for trusted wifi.
 */
public final class TrustedWifiUtil {
    private TrustedWifiUtil() {}

    private static final Uri CONTENT_URI = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
            .authority("amazon.speech.sim.util.provider")
            .path("trusted_wifi_path")
            .build();
}
