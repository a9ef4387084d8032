package com.amazon.alexa.multimodal.settings.mapping;

import android.net.Uri;

/**
 * Where a device build stores the settings: the content URI of the screen controller policy.
 */
public interface ISettingsStoreMapping {
    Uri getUri();
}
