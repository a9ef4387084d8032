package com.amazon.alexa.multimodal.settings.provider.base;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;

/**
 * A provider for exposing settings via a Content Provider and sending change notifications using
 * broadcasts of an Intent.
 */
public abstract class BaseSettingsProvider extends ContentProvider {
    /**
     * A callback to perform any one-time setup when the {@link ContentProvider} is first started.
     * On Android N and above the device protected storage context is used when available.
     *
     * @return always false
     */
    @Override
    public boolean onCreate() {
        // Every later notifyChange and sendBroadcast goes through this field, so it must be set
        // before insert or update can run.
        context = getContext();
        // On API 24 and above, device protected storage can be read before the user unlocks the
        // device. Using that context keeps notifications working at that time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Context deviceProtectedContext = context.createDeviceProtectedStorageContext();
            if (deviceProtectedContext != null) {
                context = deviceProtectedContext;
            }
        }
        return false;
    }

    /**
     * Inserts a row into a table at the given URL.
     *
     * @param url    The content URI for insertion.
     * @param values A set of column_name/value pairs to add to the database.
     * @return The URI for the newly inserted item.
     */
    @Override
    public Uri insert(Uri url, ContentValues values) {
        // Observers and receivers are notified before the URI is returned. The URI built here
        // equals the "uri" extra in the broadcast.
        notifySettingUpdate(url, values);
        return Uri.withAppendedPath(url, values.getAsString("name"));
    }

    /**
     * Updates the setting represented by the provided URL in the database, using the given
     * ContentValues.
     *
     * @param url       The URL to be updated.
     * @param values    A map from column names to new column values.
     * @param selection Not used.
     * @param selectionArgs Not used.
     * @return The number of rows affected.
     */
    @Override
    public int update(Uri url, ContentValues values, String selection, String[] selectionArgs) {
        notifySettingUpdate(url, values);
        // Always reports one row, because this class stores nothing itself and cannot count
        // matches.
        return 1;
    }

    /**
     * This API is not supported. An {@code UnsupportedOperationException} will be thrown if invoked.
     *
     * @param uri           Not used.
     * @param selection     Not used.
     * @param selectionArgs Not used.
     * @return None. An {@code UnsupportedOperationException} will be thrown.
     */
    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("This operation is not supported");
    }

    /**
     * This API is not supported. An {@code UnsupportedOperationException} will be thrown if invoked.
     *
     * @param uri Not used.
     * @return None. An {@code UnsupportedOperationException} will be thrown.
     */
    @Override
    public final String getType(Uri uri) {
        throw new UnsupportedOperationException("This operation is not supported");
    }

    /**
     * Notifies observers of the setting representing by the provided URI of a change to the setting.
     * Also broadcasts the updated setting (name, value) using an Intent object.
     *
     * @param url The URI of the setting that was updated.
     * @param values The updated values in the database.
     */
    private void notifySettingUpdate(@NonNull Uri url, @NonNull ContentValues values) {
        values.getAsString("name");
        String settingName = values.getAsString("name");
        Object updatedValue = values.get("value");
        // The same url-plus-name URI as insert returns, so observers must register on the
        // per-setting URI.
        Uri settingUri = Uri.withAppendedPath(url, settingName);
        String.format("Notifying settings update for setting: %s", settingName);
        // A null observer means no observer is skipped, so the writer's own observer is notified
        // too.
        context.getContentResolver().notifyChange(settingUri, null);

        String settingsUriString = settingUri.toString();
        Intent intent = new Intent();
        intent.setAction("com.amazon.settings.action.SETTINGS_UPDATED");
        intent.putExtra("uri", settingsUriString);
        intent.putExtra("name", settingName);
        // Only Boolean, String, Integer, Float and Double values go into the "value" extra. A null
        // or other-typed value is still broadcast, with name and uri but no value.
        if (updatedValue != null) {
            Class<?> updatedValueType = updatedValue.getClass();
            if (updatedValueType.equals(Boolean.class)) {
                intent.putExtra("value", ((Boolean) updatedValue).booleanValue());
            } else if (updatedValueType.equals(String.class)) {
                intent.putExtra("value", (String) updatedValue);
            } else if (updatedValueType.equals(Integer.class)) {
                intent.putExtra("value", ((Integer) updatedValue).intValue());
            } else if (updatedValueType.equals(Float.class)) {
                intent.putExtra("value", ((Float) updatedValue).floatValue());
            } else if (updatedValueType.equals(Double.class)) {
                intent.putExtra("value", ((Double) updatedValue).doubleValue());
            } else {
                Log.wtf("BaseSettingsProvider", "Value type not supported");
            }
        }
        // Only receivers holding this permission get the broadcast.
        context.sendBroadcast(intent, "com.amazon.settings.permission.ALEXA_SETTINGS_SERVICE");
    }

    private Context context;
}
