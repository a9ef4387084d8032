/*
 * Registers a ContentObserver on the policy's own URI and a receiver for SETTINGS_UPDATED. It then
 * inserts the policy, updates it, and updates a setting that was never inserted. After the insert
 * and after the policy update it reads the value back through AlexaSettingsManager. The looper
 * runs 200 ms after each write so the change notification and broadcast are handled before the
 * next step.
 */
package com.amazon.audiohome.start.examples;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.net.Uri;

import com.amazon.alexa.multimodal.settings.mapping.AlexaSettingsManager;
import com.amazon.alexa.multimodal.settings.mapping.SettingsMappingFactory;
import com.amazon.audiohome.start.AppStart;

/**
 * L10, the settings provider base (com/amazon/alexa/multimodal/settings/provider/base): a setting
 * inserted and updated through the content resolver into the settings proxy provider (the stand-in
 * of stubs/ is the library's SQLite-backed provider), each write telling the setting's observers and
 * broadcasting SETTINGS_UPDATED with its name and value; the value read back through the store
 * mapping and AlexaSettingsManager.
 */
public final class SettingsProviderExample {
    /**
     * Base settings URI; the observer's URI is this with the setting name appended as a path
     * segment.
     */
    private static final Uri SETTINGS = Uri.parse("content://com.amazon.settings.provider.settingsproxy/settings");
    private static final String POLICY = "Alexa.ScreenController.screenControllerPolicy";

    private SettingsProviderExample() {
    }

    public static void run(Application app) throws Exception {
        // The observer is registered on the single setting's URI rather than the base, and its
        // null Handler gives it no dispatch thread of its own.
        app.getContentResolver().registerContentObserver(Uri.withAppendedPath(SETTINGS, POLICY), false,
                new ContentObserver(null) {
                    @Override
                    public void onChange(boolean selfChange, Uri uri) {
                        System.out.println("[example] observer told of a change to " + uri);
                    }
                });
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // value is read with get rather than getStringExtra because the time_24 write puts
                // an int, so the extra need not be a string.
                System.out.println("[example] broadcast " + intent.getAction() + ": name " + intent.getStringExtra("name")
                        + ", value " + intent.getExtras().get("value") + ", uri " + intent.getStringExtra("uri"));
            }
        }, new IntentFilter("com.amazon.settings.action.SETTINGS_UPDATED"));
        // getString takes no name here, so the setting it reads is fixed by the manager and its
        // SettingsMappingFactory; the first read shows its value before any row exists.
        AlexaSettingsManager settings = new AlexaSettingsManager(app, new SettingsMappingFactory(app));
        System.out.println("[example] before any write the policy reads " + settings.getString());

        // The same ContentValues is reused, so the later put on value overwrites ALLOW_ALL while
        // name stays POLICY.
        ContentValues values = new ContentValues();
        values.put("name", POLICY);
        values.put("value", "ALLOW_ALL");
        System.out.println("[example] insert returned " + app.getContentResolver().insert(SETTINGS, values));
        AppStart.runLooper(200);
        System.out.println("[example] the policy reads " + settings.getString());

        values.put("value", "TOUCH_ONLY");
        // The update selects the row by name=? with POLICY and returns how many rows it changed.
        System.out.println("[example] update changed " + app.getContentResolver().update(SETTINGS, values, "name=?",
                new String[] {POLICY}) + " row(s)");
        AppStart.runLooper(200);
        System.out.println("[example] the policy reads " + settings.getString());

        // time_24 was never inserted, so this update's name selection has no row inserted earlier
        // to match; the printed count shows what the provider did.
        ContentValues clock = new ContentValues();
        clock.put("name", "time_24");
        clock.put("value", 1);
        System.out.println("[example] update of a setting not inserted changed "
                + app.getContentResolver().update(SETTINGS, clock, "name=?", new String[] {"time_24"}) + " row(s)");
        AppStart.runLooper(200);
    }
}
