package amazon.speech.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * The TimeModificationUtil class records modification timestamps for various settings items
 * and persists them in shared preferences.
 */
public class TimeModificationUtil {
    private static final String TAG =
            DebugUtil.getTag(DebugUtil.Module.SIM, TimeModificationUtil.class);
    private static final String SHARED_PREFS_NAME = "amazon.speech.sim.lastchange";
    static TimeModificationUtil sInstance;
    /**
     * Shared by all instances; every constructor call replaces it with a new formatter.
     */
    private static SimpleDateFormat sSimpleDateFormat;
    private SharedPreferences mSharedPreferences;

    /**
     * Instantiate a TimeModificationUtil.
     *
     * @param context Context
     */
    public TimeModificationUtil(Context context) {
        mSharedPreferences = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        // UTC makes the literal 'Z' suffix accurate; for example, 0 ms formats as
        // 1970-01-01T00:00:00.000Z.
        sSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        sSimpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Get TimeModificationUtil instance.
     *
     * @param context Context
     * @return instance of TimeModificationUtil with SharedPreferences initialized
     */
    public static synchronized TimeModificationUtil getInstance(Context context) {
        if (sInstance == null) {
            // The context is used only on the first call; later calls return the existing instance
            // whatever context they pass.
            sInstance = new TimeModificationUtil(context);
        }

        return sInstance;
    }

    /**
     * @param key The setting to look up modifications for.
     * @return A String representing the time of the change if one exists, or "No changes recorded"
     * if no change is recorded for the setting.
     */
    public String getModificationTimestamp(String key) {
        // -1 marks a setting that was never recorded, so a stored time of exactly -1 also reads as
        // no change.
        long modificationTime = mSharedPreferences.getLong(key, -1);
        if (modificationTime == -1) {
            return "No changes recorded";
        }
        SimpleDateFormat format = sSimpleDateFormat;
        synchronized (format) {
            return format.format(new Date(modificationTime));
        }
    }

    /**
     * @param currentTimeMillis Epoch time from when the change occurred.
     * @param key               The setting to record the change on.
     */
    public synchronized void recordModificationTime(long currentTimeMillis, String key) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putLong(key, currentTimeMillis);
        // apply() persists asynchronously, but getModificationTimestamp sees the new value
        // immediately.
        editor.apply();
    }
}
