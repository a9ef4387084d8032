package amazon.speech.simclient.metrics.upl.client.utils;

import unnamed.Assert;
import android.os.Bundle;

/**
 * Helper to write safe code with bundles
 */
public final class BundleHelper {
    /**
     * Hidden constructor
     */
    private BundleHelper() {
    }

    /**
     * Safely access a positive number from a Bundle.
     *
     * @param key - key for a number in the bundle
     * @return positive long
     */
    public static long getRequiredLong(final Bundle from, final String key) {
        // Bundle.getLong returns 0 for a missing key, so an absent key fails the positive check
        // just like an explicit zero or a negative value.
        final long value = from.getLong(key);
        Preconditions.checkPositiveNumber(value, key);

        return value;
    }

    /**
     * Safely access a string from a Bundle.
     *
     * @param key - key for a string in the bundle
     * @return string
     */
    public static String getRequiredString(final Bundle from, final String key) {
        // A missing key gives null, which fails the null check. An empty string fails the
        // emptiness check.
        final String value = from.getString(key);
        Preconditions.checkNotEmpty(value, key);
        return value;
    }

    /**
     * Returns the String value from the given bundle for the specified key. This is a safer
     * alternative to {@link #getRequiredString(Bundle, String)} in that it will not trigger a crash
     * if the specified key is not in the bundle. If the key is missing, the specified default value
     * will be returned.
     */
    public static String safeGetRequiredString(
            final Bundle bundle,
            final String key,
            final String defaultValue) {
        // A null key or bundle is reported as a failure. It is not answered with the default
        // value.
        if (key == null || bundle == null) {
            Assert.fail(
                    "Key in Bundle cannot be null");
            // Reached only if Assert.fail returns. The caller then gets null, not defaultValue.
            return null;
        }

        // Only presence of the key is tested. A key stored with a null value returns null, not the
        // default.
        if (bundle.containsKey(key)) {
            return bundle.getString(key);
        }

        return defaultValue;
    }
}
