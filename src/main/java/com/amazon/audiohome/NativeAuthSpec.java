/*
 * Abstract base for the React Native module named Auth. A subclass implements token, country of
 * residence and marketplace lookups, each answered to JavaScript asynchronously. @ReactMethod
 * exposes them, and @DoNotStrip keeps them through shrinking.
 */
package com.amazon.audiohome;

import com.facebook.proguard.annotations.DoNotStrip;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

public abstract class NativeAuthSpec extends ReactContextBaseJavaModule
    implements ReactModuleWithSpec, TurboModule {
  public static final String NAME = "Auth";

  public NativeAuthSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  @ReactMethod
  @DoNotStrip
  public abstract void getAuthToken(
      double timeout,
      boolean includeExpiryTime,
      Callback onSuccess,
      Callback onFailure,
      Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void getCountryOfResidence(Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void getMarketplaceId(Promise promise);
}
