package com.amazon.alexa.multimodal.settings.provider.base.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.amazon.alexa.multimodal.settings.contract.SettingsDatabaseSchema;

/**
 * An implementation of the SQLiteOpenHelper to facilitate backing settings provider with a database.
 * The table uses the setting name as a unique key.
 */
public abstract class SettingsDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Constructor to support SQLiteOpenHelper
     *
     * @param context      The context the database lives in.
     * @param databaseName The database file name, or null for an in-memory database.
     * @param version      The schema version, 1 or more.
     */
    protected SettingsDatabaseHelper(Context context, String databaseName, int version) {
        super(context, databaseName, null, version);
    }

    /**
     * Creates the settings table.
     *
     * @param db The database.
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
        // The name is unique with REPLACE on conflict. Inserting an existing name replaces that
        // row and gives it a new _id, so insert acts as an upsert. Values are stored with TEXT
        // affinity.
        db.execSQL(String.format("CREATE TABLE %s (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT " +
                        "UNIQUE ON CONFLICT REPLACE, value TEXT);",
                SettingsDatabaseSchema.TABLE_NAME));
    }
}
