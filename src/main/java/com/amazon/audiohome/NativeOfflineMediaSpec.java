/*
 * Declares the native module exposed to JavaScript as OfflineMedia. It covers binding the service,
 * downloading, deleting and playing content, and reporting download state. Each call except the
 * two listener methods returns its result through a Promise that the implementation must resolve
 * or reject.
 */
package com.amazon.audiohome;

import com.facebook.proguard.annotations.DoNotStrip;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

abstract public class NativeOfflineMediaSpec extends ReactContextBaseJavaModule implements ReactModuleWithSpec, TurboModule {
  public static final String NAME = "OfflineMedia";

  public NativeOfflineMediaSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  @ReactMethod
  @DoNotStrip
  abstract public void bindService(Promise promise);

  @ReactMethod
  @DoNotStrip
  abstract public void unbindService(Promise promise);

  /**
   * The content string identifies the item, and deleteDownloadedContent and
   * getDownloadProgressJson take the same kind of argument.
   */
  @ReactMethod
  @DoNotStrip
  abstract public void initiateDownload(String content, Promise promise);

  @ReactMethod
  @DoNotStrip
  abstract public void deleteDownloadedContent(String content, Promise promise);

  @ReactMethod
  @DoNotStrip
  abstract public void play(String name, Promise promise);

  @ReactMethod
  @DoNotStrip
  abstract public void getDownloadProgressJson(String content, Promise promise);

  @ReactMethod
  @DoNotStrip
  abstract public void getDownloadedContentJson(Promise promise);

  /**
   * The JavaScript event emitter calls addListener and removeListeners; neither returns a value or
   * takes a Promise.
   */
  @ReactMethod
  @DoNotStrip
  abstract public void addListener(String eventName);

  /**
   * count is a double because JavaScript numbers cross the bridge as doubles; it is the number of
   * listeners being removed.
   */
  @ReactMethod
  @DoNotStrip
  abstract public void removeListeners(double count);
}
