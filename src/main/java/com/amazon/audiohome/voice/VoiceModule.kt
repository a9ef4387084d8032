/*
 * React Native module registered as "Voice" that accepts UI-state calls from JavaScript but only
 * logs them. publishUIStateReport still resolves its promise, so callers awaiting it never hang.
 * The companion's sendEvent is the path from native code back to JavaScript: it finds the live
 * React context through the application and emits a named event on the device event emitter.
 */
package com.amazon.audiohome.voice

import android.content.Context
import android.util.Log
import com.amazon.audiohome.NativeVoiceSpec
import com.amazon.audiohome.voice.uicontrollermanager.uistate.UIStateReporter
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule

class VoiceModule(
  reactContext: ReactApplicationContext,
  private var uiStateReporter: UIStateReporter = UIStateReporter(reactContext),
) : NativeVoiceSpec(reactContext) {
  
  companion object {
    const val NAME = "Voice"
    private const val TAG = "VoiceModule"
    
    /**
     * The application must implement ReactApplication, or the cast throws. When no React context
     * is currently running, the event is dropped without any error.
     */
    fun sendEvent(context: Context, eventName: String, params: WritableMap) {
      Log.i(TAG, "sending an event with name $eventName")
      
      (context.applicationContext as ReactApplication).reactNativeHost.reactInstanceManager.getCurrentReactContext()?.let {
        it
          .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
          ?.emit(eventName, params)
      }
    }
    
    fun sendUIStateEvent(context: Context) {
      Log.i(TAG, "UI State reporting is disabled, skipping SendUIStateReport event")
    }
    
    fun reportAppDismiss(context: Context) {
      Log.i(TAG, "UI State reporting is disabled, skipping app dismiss report")
    }

    private const val ENABLE_UI_STATE_REPORTING = false
  }
  
  override fun getName(): String {
    return NAME
  }
  
  /**
   * Listener counts from JavaScript are not tracked, so sendEvent emits whether or not anything
   * has subscribed.
   */
  override fun addListener(eventName: String) {
    // no-op
  }
  
  override fun removeListeners(count: Double) {
    // no-op
  }
  
  override fun publishUIStateReport(payload: String, promise: Promise) {
    Log.i(TAG, "UI State reporting is disabled, skipping report")
    promise.resolve(null)
  }

}
