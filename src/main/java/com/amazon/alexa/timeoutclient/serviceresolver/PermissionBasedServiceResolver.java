package com.amazon.alexa.timeoutclient.serviceresolver;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the timeout services: those answering TIMEOUT_INTENT that are the fallback timeout app or
 * whose package holds TIMEOUT_PERMISSION, and binds the preferred one of them.
 */
public final class PermissionBasedServiceResolver {
    private static final String TAG = "PermissionBasedServiceResolver";
    public static final ComponentName FALLBACK_SERVICE_COMPONENT =
            new ComponentName("com.amazon.alexa.timeoutmanagerapp", "com.amazon.alexa.timeoutmanager.TimeoutService");
    static final Intent TIMEOUT_INTENT = new Intent("amazon.intent.action.TIMEOUT_OPERATOR");
    static final String TIMEOUT_PERMISSION = "amazon.alexa.timeout.TIMEOUT_SERVICE";

    private final WeakReference<Context> contextRef;
    private final ComponentName preferredComponent;

    public PermissionBasedServiceResolver(WeakReference<Context> contextRef, ComponentName preferredComponent) {
        this.contextRef = contextRef;
        this.preferredComponent = preferredComponent;
    }

    /**
     * Returns the qualifying timeout services, or null when the context is gone or none qualifies.
     */
    public List<ComponentName> resolveService() {
        Context context = contextRef.get();
        if (context == null) {
            Log.w(TAG, "Context is null. Unable to scan for timeout services.");
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfos = packageManager.queryIntentServices(TIMEOUT_INTENT, 0);
        List<ComponentName> services = new ArrayList<>();
        for (ResolveInfo resolveInfo : resolveInfos) {
            String packageName = resolveInfo.serviceInfo.packageName;
            if (FALLBACK_SERVICE_COMPONENT.getPackageName().equals(packageName)
                    || packageManager.checkPermission(TIMEOUT_PERMISSION, packageName) == PackageManager.PERMISSION_GRANTED) {
                services.add(new ComponentName(packageName, resolveInfo.serviceInfo.name));
            }
        }
        return services.isEmpty() ? null : services;
    }

    /**
     * Binds the preferred component if it is among {@code services}, else the fallback, else the
     * first other one that binds. Returns the bound component, or null.
     */
    public ComponentName bind(List<ComponentName> services, ServiceConnection connection) {
        Context context = contextRef.get();
        if (context == null || services == null) {
            Log.w(TAG, "Unable to initiate connection as either context or service list is null");
            return null;
        }
        List<ComponentName> ordered = new ArrayList<>(services);
        for (ComponentName first : new ComponentName[] {FALLBACK_SERVICE_COMPONENT, preferredComponent}) {
            if (ordered.remove(first)) {
                ordered.add(0, first);
            }
        }
        for (ComponentName component : ordered) {
            if (context.bindService(new Intent().setComponent(component), connection, Context.BIND_AUTO_CREATE)) {
                return component;
            }
        }
        return null;
    }
}
