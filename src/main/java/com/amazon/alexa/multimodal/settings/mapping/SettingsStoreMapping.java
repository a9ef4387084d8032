/*
 * Base for the setting tables: it holds a key-to-URI map that subclasses fill, and it answers URI
 * lookups for one key.
 */
package com.amazon.alexa.multimodal.settings.mapping;

import android.net.Uri;

import java.util.HashMap;

abstract class SettingsStoreMapping implements ISettingsStoreMapping {
    protected static final Uri DEFAULT_URI = Uri.parse("content://com.amazon.settings.provider.settingsproxy/settings");
    private HashMap mappings;

    @Override
    public final Uri getUri() {
        // Reads only the screen controller policy key, returning null if the map lacks it.
        return (Uri) this.mappings.get("Alexa.ScreenController.screenControllerPolicy");
    }

    protected final HashMap getMappings() {
        return this.mappings;
    }

    protected void populateDefaults() {
        // Allocates a fresh map; subclasses call this before getMappings.
        this.mappings = new HashMap();
        this.mappings.put("device_locale", DEFAULT_URI);
        this.mappings.put("earcon_wakeword", DEFAULT_URI);
        this.mappings.put("earcon_end_speech", DEFAULT_URI);
    }
}
