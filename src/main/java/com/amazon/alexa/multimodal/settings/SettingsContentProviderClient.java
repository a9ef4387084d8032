/*
 * Reads one setting value, the screen controller policy row, from the content provider at the URI
 * given to the constructor, and turns each failure into a checked exception. A query error or a
 * null cursor gives InternalError wrapping the cause. No matching row gives NotSupportedException,
 * and a NULL value gives InternalError with a fixed message. Once a cursor is obtained, every path
 * closes it.
 */
package com.amazon.alexa.multimodal.settings;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;

public class SettingsContentProviderClient {
    private final Uri uri;
    private final ContentResolver resolver;
    private static final String[] PROJECTION = {"value"};

    public static class NotSupportedException extends SettingsContentProviderException {
        public NotSupportedException() {
            super("Setting not supported");
        }
    }

    public static class InternalError extends SettingsContentProviderException {
        public InternalError() {
            super("Got null from contentprovider. Error reading setting.");
        }

        public InternalError(Exception e) {
            super(e);
        }
    }

    public static abstract class SettingsContentProviderException extends Exception {
        public SettingsContentProviderException(String msg) {
            super(msg);
        }

        public SettingsContentProviderException(Exception e) {
            super("Internal Error", e);
        }
    }

    public SettingsContentProviderClient(@NonNull ContentResolver resolver, @NonNull Uri uri) {
        this.uri = uri;
        this.resolver = resolver;
    }

    @NonNull
    public final String getSettingValue() throws InternalError, NotSupportedException {
        Cursor cursor = null;
        boolean hasRow;
        try {
            // Only the value column is projected, so column 0 below is that value; the setting
            // name is bound through the selection argument.
            cursor = this.resolver.query(this.uri, PROJECTION, "name=?", new String[]{"Alexa.ScreenController.screenControllerPolicy"}, null);
            hasRow = cursor.moveToFirst();
        } catch (Exception e) {
            if (cursor != null) {
                cursor.close();
            }
            throw new InternalError(e);
        }
        if (!hasRow) {
            cursor.close();
            throw new NotSupportedException();
        }
        if (cursor.isNull(0)) {
            cursor.close();
            throw new InternalError();
        }
        try {
            return cursor.getString(0);
        } finally {
            cursor.close();
        }
    }
}
