package com.amazon.audiohome;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.defaults.DefaultReactNativeHost;

import java.util.Collections;
import java.util.List;

/** A React Native application with no packages, for tests of code that needs one. */
public class ReactTestApplication extends Application implements ReactApplication {
    private final ReactNativeHost host = new DefaultReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
            return false;
        }

        @Override
        protected List<ReactPackage> getPackages() {
            return Collections.emptyList();
        }
    };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return host;
    }

    /** The React context, made as React Native would at start. */
    public ReactApplicationContext reactContext() {
        host.getReactInstanceManager().createReactContextInBackground();
        return (ReactApplicationContext) host.getReactInstanceManager().getCurrentReactContext();
    }
}
