package amazon.speech.simclient.neo.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.util.Log;

import java.util.List;

/**
 * Reads the declared Neo API version from the installed voice middleware package.
 *
 * <p>For {@link #getDeclaredApiVersion(Context, String)}, any missing, invalid, or inconsistent
 * state returns {@code null}, which callers treat as voice middleware or Neo API is unavailable.
 */
public final class AetherNeoApiMetadataReader {
    private static final String TAG = "AetherNeoApiMetadataReader";

    /** Permission held by the voice middleware host package. */
    public static final String NEO_SERVICE_HOST_PERMISSION =
            "com.amazon.voice_middleware.permission.NEO_SERVICE_HOST";

    /**
     * Synchronized on the class, so the cached fields are read and written under one lock.
     */
    private static synchronized PackageInfo getVoiceMiddlewarePackage(PackageManager packageManager) {
        // Once resolved, the result is reused until resetCacheForTest, including a cached "absent"
        // result.
        if (sVoiceMiddlewarePackageResolved) {
            return sVoiceMiddlewarePackage;
        }

        List<PackageInfo> packages;
        try {
            packages = packageManager.getPackagesHoldingPermissions(
                    new String[]{NEO_SERVICE_HOST_PERMISSION},
                    PackageManager.GET_META_DATA);
        } catch (RuntimeException | LinkageError e) {
            Log.w(TAG,
                    "Voice middleware host query unavailable; treating host as absent",
                    e);
            // A failed query is cached as absent and is not retried.
            sVoiceMiddlewarePackageResolved = true;
            return null;
        }

        if (packages == null) {
            sVoiceMiddlewarePackageResolved = true;
            return null;
        }

        if (packages.isEmpty()) {
            sVoiceMiddlewarePackageResolved = true;
            return null;
        }

        // More than one host is not cached. Every later call queries again and throws again.
        if (packages.size() != 1) {
            throw new IllegalStateException("Expected one voice middleware host, found "
                    + packages.size());
        }

        // Only this branch stores a package. The rest of the method either caches null or throws.
        PackageInfo packageInfo = packages.get(0);
        if (packageInfo == null) {
            throw new IllegalStateException("Voice middleware host has no package info");
        }
        if (packageInfo.packageName == null || packageInfo.packageName.isEmpty()) {
            throw new IllegalStateException("Voice middleware host has no package name");
        }
        sVoiceMiddlewarePackage = packageInfo;
        sVoiceMiddlewarePackageResolved = true;
        return sVoiceMiddlewarePackage;
    }

    /**
     * Returns the voice middleware package name for package-scoped export guards.
     *
     * @param context context used to query installed packages
     * @return the resolved package name, or {@code null} when the host is unavailable
     */
    public static String getVoiceMiddlewarePackageName(Context context) {
        if (context == null) {
            return null;
        }

        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return null;
        }

        // Unlike getDeclaredApiVersion, this method does not catch the IllegalStateException for
        // zero or duplicate hosts, so it reaches the caller.
        PackageInfo packageInfo = getVoiceMiddlewarePackage(packageManager);
        if (packageInfo == null) {
            return null;
        }

        return packageInfo.packageName;
    }

    /**
     * Returns the integer value of {@code metadataName} from the unique voice middleware APK's
     * {@code application} element META-DATA, or {@code null} when the value cannot be resolved to
     * a positive Neo API version.
     *
     * @param context context used to query installed packages
     * @param metadataName exact META-DATA key
     * @return the declared version, or {@code null} when the host is missing/invalid
     */
    public static Integer getDeclaredApiVersion(Context context, String metadataName) {
        if (metadataName == null || metadataName.isEmpty()) {
            Log.w(TAG,
                    "getDeclaredApiVersion called with null/empty metadataName; treating Neo API"
                            + " as unavailable");
            return null;
        }
        if (context == null) {
            Log.w(TAG,
                    "getDeclaredApiVersion called with null context; treating Neo API as"
                            + " unavailable");
            return null;
        }

        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return null;
        }

        // Catching RuntimeException here also covers the IllegalStateException from host
        // resolution, so a bad host state becomes null.
        try {
            PackageInfo packageInfo = getVoiceMiddlewarePackage(packageManager);
            if (packageInfo == null) {
                return null;
            }

            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            if (applicationInfo == null
                    || applicationInfo.metaData == null
                    || !applicationInfo.metaData.containsKey(metadataName)) {
                return null;
            }

            // Bundle.getInt returns the default 0 when the value is not an int. A string value
            // therefore lands in the nonpositive branch below.
            int apiVersion = applicationInfo.metaData.getInt(metadataName, 0);
            if (apiVersion <= 0) {
                Log.w(TAG,
                        "Voice middleware host declared nonpositive version "
                                + apiVersion + " for " + metadataName
                                + "; treating Neo API as unavailable");
                return null;
            }
            return apiVersion;
        } catch (RuntimeException e) {
            Log.w(TAG,
                    "Failed to read Neo API metadata for " + metadataName
                            + "; treating Neo API as unavailable",
                    e);
            return null;
        }
    }

    /** Clears the cached host resolution. Intended for tests. */
    public static synchronized void resetCacheForTest() {
        sVoiceMiddlewarePackageResolved = false;
        sVoiceMiddlewarePackage = null;
    }

    /**
     * Both fields are accessed only inside the synchronized methods above.
     */
    private static boolean sVoiceMiddlewarePackageResolved;
    private static PackageInfo sVoiceMiddlewarePackage;
    private AetherNeoApiMetadataReader() {}
}
