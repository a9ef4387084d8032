package com.facebook.react.shell;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for React Native's MainReactPackage, which holds React Native's own core modules and
 * views; those need its runtime, so here it holds none.
 */
public class MainReactPackage implements ReactPackage {
    private final MainPackageConfig config;

    public MainReactPackage() {
        this(null);
    }

    public MainReactPackage(MainPackageConfig config) {
        this.config = config;
    }

    public MainPackageConfig getConfig() {
        return config;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager<?, ?>> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
