/*
 * Abstract base for the React Native module named MediaSessionManager. A subclass implements
 * playback-state and metadata reads, control execution and listener bookkeeping. @ReactMethod
 * exposes these to JavaScript, and @DoNotStrip keeps them through shrinking.
 */
package com.amazon.audiohome;

import com.facebook.proguard.annotations.DoNotStrip;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

public abstract class NativeMediaSessionManagerSpec extends ReactContextBaseJavaModule
    implements ReactModuleWithSpec, TurboModule {
  public static final String NAME = "MediaSessionManager";

  public NativeMediaSessionManagerSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  @ReactMethod
  @DoNotStrip
  public abstract void addListener(String eventName);

  @ReactMethod
  @DoNotStrip
  public abstract void removeListeners(double count);

  @ReactMethod
  @DoNotStrip
  public abstract void getPlaybackStateJson(Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void getMediaMetadataJson(Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void executeControl(String control, Promise promise);
}
