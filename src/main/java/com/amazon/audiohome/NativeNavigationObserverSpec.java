/*
 * Abstract base for the React Native module named NavigationObserver, whose subclass implements
 * informCurrentRootRoute(). @ReactMethod exposes it to JavaScript, and @DoNotStrip keeps it
 * through shrinking.
 */
package com.amazon.audiohome;

import com.facebook.proguard.annotations.DoNotStrip;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

public abstract class NativeNavigationObserverSpec extends ReactContextBaseJavaModule
    implements ReactModuleWithSpec, TurboModule {
  public static final String NAME = "NavigationObserver";

  public NativeNavigationObserverSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  @ReactMethod
  @DoNotStrip
  public abstract void informCurrentRootRoute(String rootRoute);
}
