package com.amazon.alexa.multimodal.settings.contract;

import android.provider.BaseColumns;

/**
 * The private constructor blocks instances; its only constants are those inherited from
 * BaseColumns.
 */
public final class SettingsDatabaseSchema implements BaseColumns {
    private SettingsDatabaseSchema() {
    }
}
