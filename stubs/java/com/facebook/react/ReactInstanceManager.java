package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for React Native's ReactInstanceManager. The real one loads the JS bundle into its
 * engine and makes the packages' modules; here no engine can run, so creating the context makes a
 * ReactApplicationContext at once and the modules of the packages that are not TurboModule
 * packages (those are made on demand by whoever plays JavaScript's part).
 */
public class ReactInstanceManager {
    private static final String TAG = "ReactInstanceManager";

    private final Application application;
    private final List<ReactPackage> packages;
    private final String jsMainModuleName;
    private volatile ReactContext currentReactContext;

    public ReactInstanceManager(Application application, List<ReactPackage> packages, String jsMainModuleName) {
        this.application = application;
        this.packages = Collections.unmodifiableList(new ArrayList<>(packages));
        this.jsMainModuleName = jsMainModuleName;
    }

    public List<ReactPackage> getPackages() {
        return packages;
    }

    public String getJSMainModuleName() {
        return jsMainModuleName;
    }

    public ReactContext getCurrentReactContext() {
        return currentReactContext;
    }

    public boolean hasStartedCreatingInitialContext() {
        return currentReactContext != null;
    }

    public synchronized void createReactContextInBackground() {
        if (currentReactContext != null) {
            return;
        }
        ReactApplicationContext context = new ReactApplicationContext(application);
        for (ReactPackage reactPackage : packages) {
            if (reactPackage instanceof TurboReactPackage) {
                continue;
            }
            for (NativeModule module : reactPackage.createNativeModules(context)) {
                context.registerNativeModule(module);
            }
        }
        Log.i(TAG, "React context made for \"" + jsMainModuleName + "\" with " + packages.size()
                + " packages (no JS engine runs here)");
        currentReactContext = context;
    }

    public void onHostResume(Activity activity) {
        if (currentReactContext != null) {
            currentReactContext.onHostResume(activity);
        }
    }

    public void onHostPause() {
        if (currentReactContext != null) {
            currentReactContext.onHostPause();
        }
    }

    public void onHostDestroy() {
        if (currentReactContext != null) {
            currentReactContext.onHostDestroy();
        }
    }

    public void destroy() {
        currentReactContext = null;
    }
}
