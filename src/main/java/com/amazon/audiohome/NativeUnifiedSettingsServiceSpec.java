/*
 * Declares the native module exposed to JavaScript as UnifiedSettingsService, with one synchronous
 * query, isAspDevice.
 */
package com.amazon.audiohome;

import com.facebook.proguard.annotations.DoNotStrip;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

abstract public class NativeUnifiedSettingsServiceSpec extends ReactContextBaseJavaModule implements ReactModuleWithSpec, TurboModule {
  public static final String NAME = "UnifiedSettingsService";

  public NativeUnifiedSettingsServiceSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  /**
   * With isBlockingSynchronousMethod, the JavaScript call waits on this method and receives the
   * boolean directly instead of through a Promise, so any delay here stalls the JavaScript thread.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  abstract public boolean isAspDevice();
}
