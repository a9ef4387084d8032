/*
 * Abstract base for a React Native module that JavaScript reaches under the name AmazonHaptics; a
 * subclass implements cancel() and playEffect(). @ReactMethod exposes each method to JavaScript,
 * and @DoNotStrip keeps it through code shrinking.
 */
package com.amazon.audiohome;

import com.facebook.proguard.annotations.DoNotStrip;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

public abstract class NativeAmazonHapticsSpec extends ReactContextBaseJavaModule
    implements ReactModuleWithSpec, TurboModule {
  public static final String NAME = "AmazonHaptics";

  public NativeAmazonHapticsSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  @ReactMethod
  @DoNotStrip
  public abstract void cancel();

  @ReactMethod
  @DoNotStrip
  public abstract void playEffect(double effectId, double amplitude);
}
