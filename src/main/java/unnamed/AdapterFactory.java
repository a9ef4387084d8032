package unnamed;

import com.google.gson.reflect.TypeToken;

/**
 * Hands FileCache.getAdapter the adapter for the one type it serves, or null for any other type.
 * Kind 3 serves java.sql.Date, kind 4 java.sql.Time (SqlDateAdapter kinds 0 and 1).
 */
public class AdapterFactory {
    public final int kind;

    public AdapterFactory(int kind) {
        this.kind = kind;
    }

    public ValueAdapter create(FileCache cache, TypeToken key) {
        Class type = key.getRawType();
        switch (this.kind) {
            case 3:
                return type == java.sql.Date.class ? new SqlDateAdapter(0) : null;
            case 4:
                return type == java.sql.Time.class ? new SqlDateAdapter(1) : null;
            default:
                return null;
        }
    }
}
