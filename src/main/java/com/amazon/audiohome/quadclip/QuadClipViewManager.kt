/*
 * Maps React Native props onto a QuadClipView, converting JavaScript number arrays to FloatArray
 * and passing scalar props through unchanged. The view repeats the length checks and chooses
 * between keyframe and direct mode itself, so these setters only filter and convert.
 */
package com.amazon.audiohome.quadclip

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp

/**
 * Exposes QuadClipView to React Native and forwards its props.
 */
class QuadClipViewManager : ViewGroupManager<QuadClipView>() {
  override fun getName() = VIEW_NAME

  @ReactProp(name = "cardIndex")
  fun setCardIndex(view: QuadClipView, cardIndex: Int) {
    view.setCardIndex(cardIndex)
  }

  @ReactProp(name = "corners")
  fun setCorners(view: QuadClipView, corners: ReadableArray?) {
    // A null or wrongly sized array leaves the current corners in place rather than clearing them.
    if (corners == null || corners.size() != 12) return
    val values = FloatArray(12) { corners.getDouble(it).toFloat() }
    view.setCorners(values)
  }

  @ReactProp(name = "designSize", defaultFloat = 300f)
  fun setDesignSize(view: QuadClipView, designSize: Float) {
    view.setDesignSize(designSize)
  }

  @ReactProp(name = "keyframes")
  fun setKeyframes(view: QuadClipView, keyframes: ReadableArray?) {
    if (keyframes == null) return
    val count = keyframes.size()
    // Needs at least two keyframes of 12 values each: 36 values pass as three keyframes, while 30
    // values are ignored.
    if (count < 24 || count % 12 != 0) return
    val values = FloatArray(count) { keyframes.getDouble(it).toFloat() }
    view.setKeyframes(values)
  }

  @ReactProp(name = "progress", defaultFloat = 0f)
  fun setProgress(view: QuadClipView, progress: Float) {
    view.setProgress(progress)
  }

  /**
   * The default of 8 matches the view's own default slot count.
   */
  @ReactProp(name = "visibleSlots", defaultInt = 8)
  fun setVisibleSlots(view: QuadClipView, visibleSlots: Int) {
    view.setVisibleSlots(visibleSlots)
  }

  override fun createViewInstance(context: ThemedReactContext): QuadClipView =
    QuadClipView(context)

  companion object {
    const val VIEW_NAME = "QuadClipView"
  }
}
