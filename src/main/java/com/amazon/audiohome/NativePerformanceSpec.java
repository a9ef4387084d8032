/*
 * Declares the native module exposed to JavaScript as Performance. Its three calls mark startup
 * milestones: JavaScript engine loaded, first frame, and fully loaded. Each call takes a Promise
 * that the implementation resolves or rejects.
 */
package com.amazon.audiohome;

import com.facebook.proguard.annotations.DoNotStrip;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

abstract public class NativePerformanceSpec extends ReactContextBaseJavaModule implements ReactModuleWithSpec, TurboModule {
  public static final String NAME = "Performance";

  public NativePerformanceSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  /**
   * None of the three record methods takes an argument, so any timing data must be captured on the
   * native side when the call arrives.
   */
  @ReactMethod
  @DoNotStrip
  abstract public void recordJSEngineLoaded(Promise promise);

  @ReactMethod
  @DoNotStrip
  abstract public void recordFirstFrame(Promise promise);

  @ReactMethod
  @DoNotStrip
  abstract public void recordFullyLoaded(Promise promise);
}
