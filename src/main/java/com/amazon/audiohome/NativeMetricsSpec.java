package com.amazon.audiohome;

import com.facebook.proguard.annotations.DoNotStrip;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import java.util.Map;

/**
 * Declares the "Metrics" module: JavaScript records metrics and resets the instance id, reads the
 * start-time constants, and listens for InstanceIdChanged events.
 */
abstract public class NativeMetricsSpec extends ReactContextBaseJavaModule implements ReactModuleWithSpec, TurboModule {
  public static final String NAME = "Metrics";

  public NativeMetricsSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  @ReactMethod
  @DoNotStrip
  abstract public void recordMetric(ReadableMap metricMetadata);

  @ReactMethod
  @DoNotStrip
  abstract public void resetInstanceId();

  @ReactMethod
  @DoNotStrip
  abstract public void addListener(String eventName);

  @ReactMethod
  @DoNotStrip
  abstract public void removeListeners(double count);

  @Override
  @DoNotStrip
  final public Map<String, Object> getConstants() {
    return getTypedExportedConstants();
  }

  abstract public Map<String, Object> getTypedExportedConstants();
}
