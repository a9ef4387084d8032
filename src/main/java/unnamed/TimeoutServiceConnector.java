/*
 * Finds services that answer the timeout intent and binds to one of them. findTimeoutServices asks
 * the package manager for matching services. It keeps the fixed TIMEOUT_SERVICE component for its
 * own package and other services only if their package holds the timeout permission, returning
 * null when none qualify. connect then tries boundComponent, TIMEOUT_SERVICE and the remaining
 * candidates in list order, and returns the component it bound or null. contextRef must be set
 * before either call.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class TimeoutServiceConnector {
    /**
     * Fixed component preferred after boundComponent; findTimeoutServices also uses it in place of
     * any service in its package.
     */
    public static final ComponentName TIMEOUT_SERVICE =
            new ComponentName("com.amazon.alexa.timeoutmanagerapp",
                    "com.amazon.alexa.timeoutmanager.TimeoutService");
    public static final Intent TIMEOUT_INTENT =
            new Intent("amazon.intent.action.TIMEOUT_OPERATOR");
    public static final String TAG = TimeoutServiceConnector.class.getSimpleName();

    /**
     * Tried first by connect. connect reads it but never assigns it.
     */
    public ComponentName boundComponent;
    /**
     * Weak, so the context can be collected; both methods return null once it has been.
     */
    public WeakReference<Context> contextRef;

    // Binds to the previously bound service first, then the system timeout manager, then any other candidate.
    public final ComponentName connect(ArrayList<ComponentName> timeoutServices, TimeoutServiceConnection timeoutServiceConnection) {
        ComponentName component = null;
        ComponentName componentRef = boundComponent;
        WeakReference<Context> weakReference = contextRef;
        // Either a cleared context or a null list makes connect return null without trying any
        // bind.
        if (weakReference.get() == null || timeoutServices == null) {
            Log.w(TAG, "Unable to initiate connection as either context or service list is null");
            return null;
        }
        Context context = weakReference.get();
        boolean z = false;
        if (timeoutServices.contains(componentRef)) {
            if (context.bindService(new Intent().setComponent(componentRef), timeoutServiceConnection, Context.BIND_AUTO_CREATE)) {
                component = componentRef;
                z = true;
            }
            // The tried component is removed from the caller's list whether or not the bind
            // succeeded, so later stages do not try it again.
            timeoutServices.remove(componentRef);
        }
        if (!z) {
            ComponentName componentPlaybackTimeoutName = TIMEOUT_SERVICE;
            if (timeoutServices.contains(componentPlaybackTimeoutName)) {
                if (context.bindService(new Intent().setComponent(componentPlaybackTimeoutName), timeoutServiceConnection, Context.BIND_AUTO_CREATE)) {
                    component = componentPlaybackTimeoutName;
                    z=true;
                }
                timeoutServices.remove(componentPlaybackTimeoutName);
            }
        }
        // The loop keeps iterating after a success but binds nothing more, so at most one bind
        // succeeds. The result is the first component whose bind returned true.
        if (!z && !timeoutServices.isEmpty()) {
            for (ComponentName componentName : timeoutServices) {
                if (!z) {
                    Intent intent = new Intent();
                    intent.setComponent(componentName);
                    z = context.bindService(intent, timeoutServiceConnection, Context.BIND_AUTO_CREATE);
                    if (z) {
                        component = intent.getComponent();
                    }
                }
            }
        }
        return component;
    }

    public final ArrayList<ComponentName> findTimeoutServices() {
        WeakReference<Context> weakReference = contextRef;
        Context context = weakReference.get();
        if (context == null) {
            Log.w(TAG, "Context is null. Unable to scan for timeout services.");
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        // GET_RESOLVED_FILTER also fills in the intent filter matched by each result.
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentServices(TIMEOUT_INTENT, PackageManager.GET_RESOLVED_FILTER);

        if (resolveInfoList == null || resolveInfoList.isEmpty()) {
            Log.w(TAG, "Unable to filter timeout services as list is null or empty.");
            return null;
        } else {
            ArrayList<ComponentName> bundle = new ArrayList<>();

            for (ResolveInfo resolveInfo : resolveInfoList) {
                ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                String packageName = serviceInfo.packageName;
                String name = serviceInfo.name;
                ComponentName componentName = TIMEOUT_SERVICE;
                // Services in the fixed component's package are added as TIMEOUT_SERVICE itself,
                // whatever their class name, and need no permission check.
                if (componentName.getPackageName().equals(packageName)) {
                    bundle.add(componentName);
                } else if (packageManager.checkPermission("amazon.alexa.timeout.TIMEOUT_SERVICE", packageName) == 0) {
                    bundle.add(new ComponentName(packageName, name));
                }
            }

            // An empty result is returned as null, so callers test for null rather than for
            // emptiness.
            return (bundle.isEmpty()) ? null : bundle;
        }
    }
}
