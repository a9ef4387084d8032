package com.amazon.alexa.multimodal.settings.provider;

import android.database.sqlite.SQLiteDatabase;

import com.amazon.alexa.multimodal.settings.provider.base.sql.BaseSQLiteBackedSettingsProvider;
import com.amazon.alexa.multimodal.settings.provider.base.sql.SettingsDatabaseHelper;

/**
 * Stand-in for the device's settings providers (content://com.amazon.settings.provider.settingsproxy
 * and content://com.amazon.multimodal.settings.provider.alexa): the library's SQLite-backed
 * provider over an in-memory database.
 */
public class SettingsProviderStandIn extends BaseSQLiteBackedSettingsProvider {
    @Override
    protected SettingsDatabaseHelper createDatabaseHelper() {
        return new SettingsDatabaseHelper(getContext(), null, 1) {
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }
}
