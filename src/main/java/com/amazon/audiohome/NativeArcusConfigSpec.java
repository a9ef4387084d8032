/*
 * Abstract base for the React Native module named ArcusConfig, whose subclass implements
 * syncConfiguration() and getConfiguration(). @ReactMethod exposes both to JavaScript, and
 * @DoNotStrip keeps them through shrinking.
 */
package com.amazon.audiohome;

import com.facebook.proguard.annotations.DoNotStrip;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

public abstract class NativeArcusConfigSpec extends ReactContextBaseJavaModule
    implements ReactModuleWithSpec, TurboModule {
  public static final String NAME = "ArcusConfig";

  public NativeArcusConfigSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  @ReactMethod
  @DoNotStrip
  public abstract void syncConfiguration(Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void getConfiguration(Promise promise);
}
