/*
 * Declares the native module that JavaScript reaches under the name Offers. It has one
 * Promise-based call for device attributes and a constants map. A concrete subclass supplies both,
 * and the bridge reads the constants through getConstants, which defers to
 * getTypedExportedConstants.
 */
package com.amazon.audiohome;

import com.facebook.proguard.annotations.DoNotStrip;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import java.util.Map;

abstract public class NativeOffersSpec extends ReactContextBaseJavaModule implements ReactModuleWithSpec, TurboModule {
  public static final String NAME = "Offers";

  public NativeOffersSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  /**
   * JavaScript finds the module by the string this returns, so changing NAME breaks the binding on
   * that side.
   */
  @Override
  public String getName() {
    return NAME;
  }

  @ReactMethod
  @DoNotStrip
  abstract public void getDeviceAttributes(Promise promise);

  /**
   * This is final so subclasses cannot bypass the typed hook; the bridge's constant map is
   * whatever getTypedExportedConstants returns.
   */
  @Override
  @DoNotStrip
  final public Map<String, Object> getConstants() {
    return getTypedExportedConstants();
  }

  abstract public Map<String, Object> getTypedExportedConstants();
}
