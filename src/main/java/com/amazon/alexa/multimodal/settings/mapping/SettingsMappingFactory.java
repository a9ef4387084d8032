/*
 * Chooses which settings table backs AlexaSettingsManager by reading a string from this app's
 * manifest metadata. The exact value STOCK_ANDROID selects the stock Android table. Any other
 * non-empty value selects the Fire OS table, as do a missing or empty value, missing metadata, and
 * a failed package lookup.
 */
package com.amazon.alexa.multimodal.settings.mapping;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class SettingsMappingFactory implements ISettingsStoreMappingFactory {
    private Context context;

    public SettingsMappingFactory(Context context) {
        this.context = context;
    }

    public final ISettingsStoreMapping createStoreMapping() {
        String string;
        ApplicationInfo applicationInfo;
        try {
            // 128 is PackageManager.GET_META_DATA; without it, metaData is not filled in.
            applicationInfo = this.context.getPackageManager().getApplicationInfo(this.context.getPackageName(), 128);
            ISettingsStoreMapping settingsStoreMapping;
            if (applicationInfo.metaData != null) {
                string = applicationInfo.metaData.getString("com.amazon.alexa.multimodal.SettingsStorePolicy");
            } else {
                string = null;
            }
            if (string != null && !string.isEmpty()) {
                // The match is case-sensitive, so stock_android and FOS both fall through to the
                // Fire OS table.
                if ("STOCK_ANDROID".equals(string)) {
                    settingsStoreMapping = new AOSPSettingsStoreMapping();
                } else {
                    settingsStoreMapping = new FireOsSettingsStoreMapping();
                }
                return settingsStoreMapping;
            }
            Log.e("SettingsMappingFactory", "Settings Store policy is missing. Using FOS as default");
            // Two fixed, different strings never compare equal, so this path always builds the
            // Fire OS table, as the log message states.
            if ("STOCK_ANDROID".equals("FOS")) {
                settingsStoreMapping = new AOSPSettingsStoreMapping();
            } else {
                settingsStoreMapping = new FireOsSettingsStoreMapping();
            }
            return settingsStoreMapping;
        } catch (PackageManager.NameNotFoundException exception) {
            Log.e("SettingsMappingFactory", "Exception occurred when reading application metadata. Using FOS settings store policy as default.", exception);
            return new FireOsSettingsStoreMapping();
        }
    }
}
