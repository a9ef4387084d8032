package com.amazon.audiohome;

import com.facebook.proguard.annotations.DoNotStrip;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import java.util.Map;

/**
 * Declares the "Util" module. It has no methods; JavaScript reads its device constants.
 */
abstract public class NativeUtilSpec extends ReactContextBaseJavaModule implements ReactModuleWithSpec, TurboModule {
  public static final String NAME = "Util";

  public NativeUtilSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  @Override
  @DoNotStrip
  final public Map<String, Object> getConstants() {
    return getTypedExportedConstants();
  }

  abstract public Map<String, Object> getTypedExportedConstants();
}
