/*
 * Declares the native module exposed to JavaScript as VideoCaptions. It provides the listener pair
 * used by the JavaScript event emitter, plus a switch that turns captions on or off. None of the
 * three calls returns a value or takes a Promise, so JavaScript gets no confirmation back.
 */
package com.amazon.audiohome;

import com.facebook.proguard.annotations.DoNotStrip;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

abstract public class NativeVideoCaptionsSpec extends ReactContextBaseJavaModule implements ReactModuleWithSpec, TurboModule {
  public static final String NAME = "VideoCaptions";

  public NativeVideoCaptionsSpec(ReactApplicationContext reactContext) {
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
   * count is a double because JavaScript numbers cross the bridge as doubles.
   */
  @ReactMethod
  @DoNotStrip
  abstract public void removeListeners(double count);

  /**
   * The flag is passed through as given and no result is sent back to JavaScript.
   */
  @ReactMethod
  @DoNotStrip
  abstract public void setCaptionsEnabled(boolean enabled);
}
