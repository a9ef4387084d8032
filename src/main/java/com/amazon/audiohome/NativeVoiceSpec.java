package com.amazon.audiohome;

import B4.SpecMethod;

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

  /**
   * Listener bookkeeping for the JavaScript event emitter. removeListeners receives its count as a
   * double.
   */
  @ReactMethod
  @SpecMethod
  abstract public void addListener(String eventName);

  /**
   * The report is passed as a string. The promise tells the caller whether publishing finished or
   * failed.
   */
  @ReactMethod
  @SpecMethod
  abstract public void publishUIStateReport(String report, Promise promise);

  @ReactMethod
  @SpecMethod
  abstract public void removeListeners(double count);
}
