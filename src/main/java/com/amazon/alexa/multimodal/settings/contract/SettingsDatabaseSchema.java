package com.amazon.alexa.multimodal.settings.contract;

import android.provider.BaseColumns;

/**
 * The private constructor blocks instances. Besides those inherited from BaseColumns, it names the
 * settings table, which the provider URIs' path also names.
 */
public final class SettingsDatabaseSchema implements BaseColumns {
    public static final String TABLE_NAME = "settings";

    private SettingsDatabaseSchema() {
    }
}
