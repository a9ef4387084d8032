/*
 * Looks up the screen controller policy's URI in the mapping the factory built at construction,
 * then reads the value through SettingsContentProviderClient.
 */
package com.amazon.alexa.multimodal.settings.mapping;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.amazon.alexa.multimodal.settings.SettingsContentProviderClient;

public final class AlexaSettingsManager implements IAlexaSettingsManager {
    private ContentResolver contentResolver;
    private ISettingsStoreMapping storeMapping;

    public final class SettingsKey {
    }

    public AlexaSettingsManager(Context context, SettingsMappingFactory factory) {
        this.contentResolver = context.getContentResolver();
        this.storeMapping = factory.createStoreMapping();
    }

    @Override
    public final String getString() {
        Uri uri = this.storeMapping.getUri();
        // A mapping with no entry for that key gives a null URI, which is logged and returned as
        // null without any query.
        if (uri == null) {
            Log.i("AlexaSettingsManager", "getString::Uri for setting is null. Returning null");
            return null;
        }
        // Each call builds a new client. Both of its exceptions become null, so a null result can
        // mean a missing mapping, an unsupported setting or a read failure.
        try {
            return new SettingsContentProviderClient(this.contentResolver, uri).getSettingValue();
        } catch (SettingsContentProviderClient.InternalError e) {
            Log.e("AlexaSettingsManager", "getString:: Get operation failed due to internal error. Returning null.");
            return null;
        } catch (SettingsContentProviderClient.NotSupportedException e) {
            Log.e("AlexaSettingsManager", String.format("getString:: Given settings: %s is not supported in %s.Returning null", new Object[]{"Alexa.ScreenController.screenControllerPolicy", uri.toString()}));
            return null;
        }
    }
}
