/*
 * Registers ScreenSettingsProvider, a minimal subclass of BaseSQLiteBackedSettingsProvider, with
 * Robolectric under the settings authority and inserts rows through the application's content
 * resolver. A good insert must return the settings Uri with the setting name appended, be readable
 * through AlexaSettingsManager, and send one settings-updated broadcast carrying name and value.
 * An insert naming an unknown column must throw SQLException and send no broadcast.
 */
package com.amazon.alexa.multimodal.settings.provider.base.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.amazon.alexa.multimodal.settings.mapping.AlexaSettingsManager;
import com.amazon.alexa.multimodal.settings.mapping.SettingsMappingFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseSQLiteBackedSettingsProviderTest {
    private static final Uri SETTINGS = Uri.parse("content://com.amazon.settings.provider.settingsproxy/settings");
    private static final String POLICY = "Alexa.ScreenController.screenControllerPolicy";

    /** The device's settings provider, as a caller builds it on the library's base. */
    public static class ScreenSettingsProvider extends BaseSQLiteBackedSettingsProvider {
        @Override
        protected SettingsDatabaseHelper createDatabaseHelper() {
            // Supplies the database helper the base class asks for; this helper does nothing on
            // upgrade.
            return new SettingsDatabaseHelper(getContext(), null, 1) {
                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Runs before each test so the content resolver routes every SETTINGS Uri to the provider
        // set up for that test.
        Robolectric.setupContentProvider(ScreenSettingsProvider.class, SETTINGS.getAuthority());
    }

    @Test
    public void anInsertedSettingIsReadBackAndBroadcast() {
        ContentValues values = new ContentValues();
        values.put("name", POLICY);
        values.put("value", "ALLOW_ALL");

        Uri inserted = app.getContentResolver().insert(SETTINGS, values);

        // The returned Uri is SETTINGS with the inserted name as its final path segment.
        assertEquals(Uri.withAppendedPath(SETTINGS, POLICY), inserted);
        // Reads the value back through the settings manager rather than through the provider Uri.
        assertEquals("ALLOW_ALL", new AlexaSettingsManager(app, new SettingsMappingFactory(app)).getString());
        // The first broadcast is the update for this insert.
        Intent broadcast = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.amazon.settings.action.SETTINGS_UPDATED", broadcast.getAction());
        assertEquals(POLICY, broadcast.getStringExtra("name"));
        assertEquals("ALLOW_ALL", broadcast.getStringExtra("value"));
    }

    @Test
    public void aFailedInsertThrowsAndBroadcastsNothing() {
        ContentValues values = new ContentValues();
        values.put("name", POLICY);
        // No such column exists, so the insert fails inside the database.
        values.put("no_such_column", "x");
        try {
            app.getContentResolver().insert(SETTINGS, values);
            // Reached only if insert returns normally.
            fail("insert into a missing column must fail");
        } catch (SQLException expected) {
            // No broadcast is sent when the write fails.
            assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
        }
    }
}
