package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Date;

/**
 * The local copy of one remote configuration (key): the last fetch's content, when it was fetched,
 * where it came from, the reply status and its etag, in the "configuration" table.
 */
public final class ConfigStore extends SQLiteOpenHelper {
    public final String key;

    public ConfigStore(Context context, String key) {
        super(context, "configuration.db", null, 1);
        this.key = key;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE configuration (config_key TEXT PRIMARY KEY, content TEXT, fetched_at INTEGER, source TEXT, status INTEGER, etag TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase openDatabase() {
        return getWritableDatabase();
    }

    /** The stored fetch of key, or null when none is stored. */
    public synchronized ConfigFetch load(String key) throws StoreException {
        try (Cursor cursor = openDatabase().query("configuration", new String[]{"content", "fetched_at", "source", "status", "etag"},
                "config_key = ?", new String[]{key}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new ConfigFetch(new ConfigContent(cursor.getString(0), new Date(cursor.getLong(1))), cursor.getString(2),
                    cursor.getInt(3), cursor.getString(4), false);
        } catch (SQLiteException e) {
            throw new StoreException("cannot read configuration " + key, e);
        }
    }

    /** Keeps fetch as this store's configuration, in place of the one stored before. */
    public synchronized void save(ConfigFetch fetch) {
        ConfigContent content = (ConfigContent) fetch.value;
        ContentValues values = new ContentValues();
        values.put("config_key", key);
        values.put("content", (String) content.data);
        values.put("fetched_at", content.fetchedAt.getTime());
        values.put("source", (String) fetch.source);
        values.put("status", fetch.status);
        values.put("etag", (String) fetch.etag);
        openDatabase().insertWithOnConflict("configuration", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
