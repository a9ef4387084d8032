package amazon.speech.simclient.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * Finds the service that handles a bind intent and is protected by the expected permission.
 */
public final class ServiceUtils {
    private ServiceUtils() {}

    /** The first service for the intent whose declared permission is the given one, or null. */
    public static ResolveInfo resolveService(final Context context, final Intent intent, final String permission) {
        final PackageManager pm = context.getPackageManager();
        final List<ResolveInfo> services = pm == null ? null : pm.queryIntentServices(intent, 0);
        if (services == null) {
            return null;
        }
        for (final ResolveInfo info : services) {
            if (permission == null || permission.equals(info.serviceInfo.permission)) {
                return info;
            }
        }
        return null;
    }

    public static boolean serviceExists(final Context context, final Intent intent, final String permission) {
        return resolveService(context, intent, permission) != null;
    }
}
