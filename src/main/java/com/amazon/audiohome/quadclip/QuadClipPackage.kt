/*
 * Registers the clip view with React Native: it supplies no native modules and one view manager, a
 * new QuadClipViewManager on each call.
 */
package com.amazon.audiohome.quadclip

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class QuadClipPackage : ReactPackage {
  override fun createNativeModules(
    ctx: ReactApplicationContext
  ): List<NativeModule> = emptyList()

  override fun createViewManagers(
    ctx: ReactApplicationContext
  ): List<ViewManager<*, *>> = listOf(QuadClipViewManager())
}
