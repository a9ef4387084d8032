/*
 * Declares the native module exposed to JavaScript as Voice. It combines the event emitter's
 * listener pair with publishUIStateReport, which sends a report string to native code and resolves
 * or rejects a Promise when done.
 */
package com.amazon.audiohome;

import com.facebook.proguard.annotations.DoNotStrip;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

abstract public class NativeVoiceSpec extends ReactContextBaseJavaModule implements ReactModuleWithSpec, TurboModule {
  public static final String NAME = "Voice";

  public NativeVoiceSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  @ReactMethod
  @DoNotStrip
  abstract public void addListener(String eventName);

  /**
   * The report is a single String whose format the subclass defines, and the Promise is the only
   * way JavaScript learns whether publishing succeeded.
   */
  @ReactMethod
  @DoNotStrip
  abstract public void publishUIStateReport(String report, Promise promise);

  /**
   * count is a double because JavaScript numbers cross the bridge as doubles.
   */
  @ReactMethod
  @DoNotStrip
  abstract public void removeListeners(double count);
}
