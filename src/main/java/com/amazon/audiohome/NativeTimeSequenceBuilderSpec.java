/*
 * Declares the native module exposed to JavaScript as TimeSequenceBuilder. Its single call hands a
 * serialized time sequence to native code and reports completion through a Promise.
 */
package com.amazon.audiohome;

import com.facebook.proguard.annotations.DoNotStrip;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

abstract public class NativeTimeSequenceBuilderSpec extends ReactContextBaseJavaModule implements ReactModuleWithSpec, TurboModule {
  public static final String NAME = "TimeSequenceBuilder";

  public NativeTimeSequenceBuilderSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  /**
   * The sequence arrives as one String, and parsing it or handling malformed input is left to the
   * subclass; JavaScript learns the outcome only through the Promise.
   */
  @ReactMethod
  @DoNotStrip
  abstract public void submitEntry(String serializedTimeSequence, Promise promise);
}
