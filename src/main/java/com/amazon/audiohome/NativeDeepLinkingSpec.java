/*
 * Abstract base for the React Native module named DeepLinking. A subclass implements five methods
 * that take a link, query or URL string from JavaScript. @ReactMethod exposes them, and
 * @DoNotStrip keeps them through shrinking.
 */
package com.amazon.audiohome;

import com.facebook.proguard.annotations.DoNotStrip;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

public abstract class NativeDeepLinkingSpec extends ReactContextBaseJavaModule
    implements ReactModuleWithSpec, TurboModule {
  public static final String NAME = "DeepLinking";

  public NativeDeepLinkingSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  @ReactMethod
  @DoNotStrip
  public abstract void initiateLocalRendering(String deeplink);

  @ReactMethod
  @DoNotStrip
  public abstract void deepLinkUri(String deeplink, Callback fallbackOption);

  @ReactMethod
  @DoNotStrip
  public abstract void launchNowPlayingScreen(String query, Callback fallbackOption);

  @ReactMethod
  @DoNotStrip
  public abstract void openUrlInBrowser(String url, Callback fallbackOption);

  @ReactMethod
  @DoNotStrip
  public abstract void canDeepLinkIntoNowPlayingScreen(
      String deeplink, Callback canDeepLinkCallback);
}
