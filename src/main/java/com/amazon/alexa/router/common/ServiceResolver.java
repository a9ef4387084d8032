package com.amazon.alexa.router.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import com.amazon.timesequencebuilder.client.utils.LogTag;

import java.util.List;

/**
 * Provides a simple way to look up services in a manner that provides some security. The intent
 * resolution must be handled by a service that enforces a certain permission and whose package
 * holds a certain permission.
 */
public final class ServiceResolver {
    private static final String TAG = LogTag.forClass(ServiceResolver.class);

    private static final String BIND_PERMISSION = "com.amazon.alexa.uicontrollermanager.permission.BIND_PERMISSION";
    private static final String DATA_PERMISSION = "amazon.speech.permission.SEND_DATA_TO_ALEXA";

    private ServiceResolver() {
    }

    /**
     * Resolves {@code intent} with the permissions that {@link BaseClient} binds with.
     */
    public static ResolveInfo resolve(final Context context, final Intent intent) {
        return resolveService(context, intent, BIND_PERMISSION, DATA_PERMISSION);
    }

    /**
     * Get a {@link ResolveInfo} for a service that can handle {@code intent}, enforces the
     * permission {@code permission} and has a package that holds {@code dataAccessPermission}.
     *
     * @param context
     *            The context making the call.
     * @param intent
     *            The intent to be handled.
     * @param permission
     *            The permission to check the service has.
     * @param dataAccessPermission
     *            A permission that the package of the service should have.
     * @return a {@link ResolveInfo} wrapping the enforced service that is capable of
     *         handling {@code intent}. Returns null if either permission is null or if there is
     *         no enforced service that can handle {@code intent}.
     */
    public static ResolveInfo resolveService(final Context context, final Intent intent,
            final String permission, final String dataAccessPermission) {
        // Stays null unless a service passes every check.
        ResolveInfo result = null;
        String logString = null;
        // Both permissions are required; if either is null the method warns and returns null.
        if (permission != null && dataAccessPermission != null) {
            final PackageManager pm = context.getPackageManager();
            if (pm != null) {
                List<ResolveInfo> matchingIntents = pm.queryIntentServices(intent, 0);
                if (matchingIntents != null && !matchingIntents.isEmpty()) {
                    // (a) remove any services that do not enforce `permission` or whose package
                    // does not hold `dataAccessPermission`
                    // (b) if 2+ are left, keep only the ones in system packages
                    // The first one that is left is returned.
                    for (int i = matchingIntents.size() - 1; i >= 0; --i) {
                        // The loop runs from the end, so remove(i) never shifts an entry not yet
                        // checked.
                        ResolveInfo ri = matchingIntents.get(i);
                        // Exact match. A service declaring no permission (null) is dropped.
                        if (!permission.equals(ri.serviceInfo.permission)) {
                            Log.w(TAG, String.format("Service (%s) "
                                    + "does not enforce the required permission (%s)",
                                    ri.serviceInfo.name, permission));
                            matchingIntents.remove(i);
                            continue;
                        }
                        String packageName = ri.serviceInfo.packageName;
                        // The permission is checked on the service's package, not on the calling
                        // app.
                        if (pm.checkPermission(dataAccessPermission, packageName) != PackageManager.PERMISSION_GRANTED) {
                            Log.w(TAG, String.format("Package (%s) does not hold the required "
                                    + "permission (%s)", packageName, dataAccessPermission));
                            matchingIntents.remove(i);
                            continue;
                        }
                    }
                    int stillBeat = matchingIntents.size();
                    // The system filter applies only when two or more remain. A single non-system
                    // match is still returned.
                    if (stillBeat > 1) {
                        for (int i = stillBeat - 1; i >= 0; --i) {
                            ResolveInfo ri = matchingIntents.get(i);
                            try {
                                ApplicationInfo appInfo = pm.getApplicationInfo(
                                        ri.serviceInfo.packageName, 0);
                                int flags = appInfo.flags;
                                // An updated system app clears FLAG_SYSTEM-only checks, so both
                                // flags count as system.
                                int interestingFlags = ApplicationInfo.FLAG_SYSTEM
                                        | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP;
                                interestingFlags &= flags;
                                // A match with neither flag is dropped. If every remaining match
                                // is non-system, e.g. two third-party services, none is left and
                                // null is returned.
                                if (interestingFlags == 0) {
                                    matchingIntents.remove(i);
                                }
                            } catch (PackageManager.NameNotFoundException nnfe) {
                                // A package removed since the query is dropped.
                                matchingIntents.remove(i);
                            }
                        }
                    }
                    stillBeat = matchingIntents.size();
                    // Ambiguity is only logged; the first remaining entry in query order is still
                    // chosen.
                    if (stillBeat > 1) {
                        Log.w(TAG, "More than one permission-enforced system service can handle "
                                + "intent " + intent + " and permission " + permission);
                    }
                    if (!matchingIntents.isEmpty()) {
                        result = matchingIntents.get(0);
                    }
                }
            } else {
                logString = "Package manager is not available.";
            }
        } else {
            logString = "Must specify the permission protecting the service, as well as a permission "
                    + "held by the service's package.";
        }
        if (logString != null) {
            Log.w(TAG, logString);
        }
        return result;
    }
}
