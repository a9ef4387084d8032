package com.amazon.alexa.multimodal.settings.provider.base.sql;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.amazon.alexa.multimodal.settings.contract.SettingsDatabaseSchema;
import com.amazon.alexa.multimodal.settings.provider.base.BaseSettingsProvider;

import java.util.Objects;

/**
 * An SQLite backed implementation of the BaseSettingsProvider to support sending out updates to
 * observers for any changes made, and broadcast updated settings using Intents. This provider
 * periodically perform disk I/O (for storing values) and depends on the provider implementation to
 * not interleave inserts/updates/deletes (i.e. a write lock needs to be acquired for modifying an
 * entry). Any synchronization of reads and writes to such data needs to be handled by the provider
 * implementation.
 */
public abstract class BaseSQLiteBackedSettingsProvider extends BaseSettingsProvider {
    /**
     * Callback handling creation of settings database for the SettingsProvider to adhere to.
     *
     * @return SettingsDatabaseHelper for base class to manage database implementation.
     */
    protected abstract SettingsDatabaseHelper createDatabaseHelper();

    /**
     * A callback to perform any one-time setup when this provider is first started. This method also
     * sets up settings database backing this provider.
     *
     * @return always false
     */
    @Override
    public final boolean onCreate() {
        // The base onCreate runs first, so the context used for notifications is set before any
        // subclass setup.
        super.onCreate();
        settingsDatabaseHelper = createDatabaseHelper();
        // A subclass that returns null stops the provider here rather than at the first query or
        // write.
        Objects.requireNonNull(settingsDatabaseHelper);
        return false;
    }

    /**
     * Query the database with the specified query parameters. This API notifies any registered
     * observers whenever there are any updates to the setting. The query return value is wrapped in a
     * Cursor object.
     *
     * @param uri           The URI query, used as the base of the notification URI.
     * @param projection    The columns to return
     * @param selection     Provides a filter for search query
     * @param selectionArgs The arguments for the selection
     * @param sortOrder     The order of the returned rows
     * @return The Cursor for the forwarded query.
     */
    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        SQLiteDatabase db = settingsDatabaseHelper.getReadableDatabase();
        SQLiteQueryBuilder sqLiteQueryBuilder = new SQLiteQueryBuilder();

        sqLiteQueryBuilder.setTables(SettingsDatabaseSchema.TABLE_NAME);
        Cursor cursor = sqLiteQueryBuilder.query(db, projection, selection, selectionArgs, null, null,
                sortOrder);
        if (cursor != null) {
            cursor.setNotificationUri(getContext().getContentResolver(), Uri.withAppendedPath(uri,
                    selection));
        }
        return cursor;
    }

    /**
     * Inserts a row into a table at the given URL and notifies observers about this update.
     *
     * @param uri    The content URI for insertion.
     * @param values A set of column_name/value pairs to add to the database.
     * @return The URI for the newly inserted item.
     */
    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = settingsDatabaseHelper.getWritableDatabase();
        // insert returns -1 on failure. Throwing then means no notification or broadcast is sent
        // for a failed write.
        long id = db.insert(SettingsDatabaseSchema.TABLE_NAME, null, values);
        if (id < 0) {
            throw new SQLException(String.format("Error inserting into table: %s",
                    SettingsDatabaseSchema.TABLE_NAME));
        }
        // Built before super.insert. The base class builds the same URI, and its return value is
        // not used.
        Uri setting = Uri.withAppendedPath(uri, values.getAsString("name"));
        // Notification happens only after the row is stored, so observers re-querying see the new
        // value.
        super.insert(uri, values);
        return setting;
    }

    /**
     * Updates the setting represented by the provided URL in the database, using the given ContentValues.
     *
     * @param url The URL to be updated.
     * @param values A map from column names to new column values.
     * @param selection The filter for the rows to update
     * @param selectionArgs The arguments for the selection
     * @return The number of rows affected.
     */
    @Override
    public final int update(Uri url, ContentValues values, String selection,
            String[] selectionArgs) {
        SQLiteDatabase db = settingsDatabaseHelper.getWritableDatabase();
        // res may be 0. The base update still notifies and broadcasts even when no row matched.
        int res = db.update(SettingsDatabaseSchema.TABLE_NAME, values, selection, selectionArgs);
        super.update(url, values, selection, selectionArgs);
        // The real row count is returned, not the base class's fixed 1.
        return res;
    }

    private SettingsDatabaseHelper settingsDatabaseHelper;
}
