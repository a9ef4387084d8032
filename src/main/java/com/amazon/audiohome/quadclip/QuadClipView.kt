package com.amazon.audiohome.quadclip

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.widget.FrameLayout

import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.atan2
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

/**
 * A FrameLayout that clips its children to a quadrilateral path with rounded
 * corners.
 *
 * The corners either come directly from `setCorners`, or are interpolated
 * between keyframes (coordinates in `designSize` space) based on `progress`,
 * `cardIndex` and `visibleSlots`.
 *
 * Keyframe coordinates are scaled uniformly by the view width divided by
 * `designSize`.
 */
class QuadClipView(context: Context) : FrameLayout(context) {
  private val clipPath = Path()
  private var progress = 0f

  /** Keyframe corner arrays. Each entry is 12 floats (4 corners x [x,y,r]) in designSize space. */
  private var keyframes: Array<FloatArray> = DEFAULT_KEYFRAMES

  /** Number of visible slots in the animation window. */
  private var visibleSlots = DEFAULT_VISIBLE_SLOTS

  /** Layout space in which keyframe coordinates are expressed. */
  private var designSize = DEFAULT_DESIGN_SIZE

  private var corners = FloatArray(12)
  private val density = context.resources.displayMetrics.density

  private var cardIndex = 0
  private var useKeyframeMode = false

  // Scratch buffers, reused every frame to avoid allocation during animation.
  private val interpolationBuffer = FloatArray(12)
  private val scaledBuffer = FloatArray(12)

  // Scratch buffers for rebuildPath, allocated once and reused.
  private val cx = Array(4) { FloatArray(3) }
  private val oval = RectF()

  init {
    // Make sure drawing passes run for this ViewGroup.
    setWillNotDraw(false)
  }

  /**
   * Linearly interpolate between keyframes at the given `phase` value.
   * `phase` is clamped to [0, 1] and maps across `keyframes.size - 1` segments.
   */
  private fun interpolateKeyframes(phase: Float, out: FloatArray) {
    val kf = keyframes
    val n = kf.size
    // Phase is clamped to [0, 1]. Example with the 9 default keyframes: phase 0.5 gives
    // scaled 4, index 4, blend 0, which is exactly keyframe 4.
    val scaled = phase.coerceIn(0f, 1f) * (n - 1)
    var index = floor(scaled).toInt()
    // Capping index at n - 2 keeps index + 1 in range. At phase 1 this gives index 7 and blend 1,
    // which is the last keyframe.
    if (index > n - 2) index = n - 2
    val blend = scaled - index
    val a = kf[index]
    val b = kf[index + 1]
    for (i in 0 until 12) out[i] = (b[i] - a[i]) * blend + a[i]
  }

  /**
   * Constructs the clipping path from 4 corners with optional circular
   * rounding per corner. Each corner uses its own radius via arcTo.
   * Radius 0 = sharp corner.
   */
  private fun rebuildPath() {
    // rewind clears the contours but keeps the path's storage for the next frame.
    clipPath.rewind()
    for (i in 0..3) {
      cx[i][0] = corners[i * 3]
      cx[i][1] = corners[i * 3 + 1]
      cx[i][2] = corners[i * 3 + 2]
    }
    for (i in 0..3) {
      val prev = cx[(i + 3) % 4]
      val curr = cx[i]
      val next = cx[(i + 1) % 4]
      val radius = max(0f, curr[2])
      if (radius == 0f) {
        // Corner 0 starts the contour, the later corners extend it, and close() joins back to
        // corner 0's start point.
        if (i == 0) { clipPath.moveTo(curr[0], curr[1]) }
        else { clipPath.lineTo(curr[0], curr[1]) }
        continue
      }
      val d1x = prev[0] - curr[0]; val d1y = prev[1] - curr[1]
      val d2x = next[0] - curr[0]; val d2y = next[1] - curr[1]
      val d1 = sqrt(d1x * d1x + d1y * d1y)
      val d2 = sqrt(d2x * d2x + d2y * d2y)
      if (d1 == 0f || d2 == 0f) {
        if (i == 0) { clipPath.moveTo(curr[0], curr[1]) }
        else { clipPath.lineTo(curr[0], curr[1]) }
        continue
      }
      val u1x = d1x / d1; val u1y = d1y / d1
      val u2x = d2x / d2; val u2y = d2y / d2
      // The radius is capped at half of each adjacent edge, so arcs from neighbouring corners
      // cannot overlap along a shared edge.
      val r = min(radius, min(d1 / 2f, d2 / 2f))
      // Rounding can push the dot product just below -1, where acos returns NaN.
      val half = acos((u1x * u2x + u1y * u2y).coerceAtLeast(-1f)) / 2f
      val tanH = tan(half)
      val sinH = sin(half)
      // This is the tangent length from the corner along each edge. Example: for a right angle,
      // half is 45° and r = 10 gives dist = 10.
      val dist = if (tanH > 0.0001f) r / tanH else r
      val sx = curr[0] + u1x * dist; val sy = curr[1] + u1y * dist
      val ex = curr[0] + u2x * dist; val ey = curr[1] + u2y * dist
      if (i == 0) { clipPath.moveTo(sx, sy) }
      else { clipPath.lineTo(sx, sy) }
      if (r < 0.001f) {
        clipPath.lineTo(ex, ey)
      } else {
        val bx = u1x + u2x; val by = u1y + u2y
        val bl = sqrt(bx * bx + by * by)
        // A near-zero bisector means the edges point opposite ways, so the corner is straight and
        // needs no arc.
        if (bl < 0.0001f) {
          clipPath.lineTo(ex, ey)
        } else {
          // The arc centre lies on the bisector at r / sin(half) from the corner. For the
          // right-angle example this is about 14.14.
          val cd = if (sinH > 0.0001f) r / sinH else r
          val cxp = curr[0] + bx / bl * cd; val cyp = curr[1] + by / bl * cd
          oval.set(cxp - r, cyp - r, cxp + r, cyp + r)
          val sa = atan2(sy - cyp, sx - cxp) * (180f / PI.toFloat())
          var sw = atan2(ey - cyp, ex - cxp) * (180f / PI.toFloat()) - sa
          // The cross product sign gives the turn direction. The sweep is forced to match it, so
          // the arc bends the same way as the corner.
          if (u1x * u2y - u1y * u2x > 0) { if (sw > 0) sw -= 360f } else { if (sw < 0) sw += 360f }
          clipPath.arcTo(oval, sa, sw, false)
        }
      }
    }
    clipPath.close()
  }

  /**
   * Use the pre-supplied progress directly, recalculate corners, and
   * reposition children.
   */
  private fun recomputeFromProgress() {
    // In direct mode, corners come from setCorners and must not be overwritten here.
    if (!useKeyframeMode) return
    // Offset the phase by half the range, minus this card's slot position.
    val slot = (cardIndex.toFloat() / visibleSlots)
    // Example: cardIndex 2 with 8 slots gives slot 0.25, so progress 0 maps to phase 0.25. Card 0
    // at progress 0 sits at phase 0.5.
    val p = progress + 0.5f - slot
    interpolateKeyframes(p, interpolationBuffer)
    // Scale keyframe coordinates from designSize space to actual pixel space.
    val w = if (width > 0) width.toFloat() else 200f * density
    // Both x and y use the width ratio. Example: width 600px with designSize 300 doubles every
    // coordinate and radius.
    val sx = w / designSize
    for (i in 0..11) {
      scaledBuffer[i] = interpolationBuffer[i] * sx
    }
    // Unchanged corners skip the path rebuild and the redraw.
    if (!scaledBuffer.contentEquals(corners)) {
      System.arraycopy(scaledBuffer, 0, corners, 0, scaledBuffer.size)
      rebuildPath()
      repositionChildren()
      invalidate()
    }
  }

  private val bounds = RectF()

  /**
   * Scale and center children so they fill the clip path's bounding box.
   * Pure math — no native layout calls. All values are floats.
   */
  private fun repositionChildren() {
    if (clipPath.isEmpty || childCount == 0 || width <= 0 || height <= 0) return
    clipPath.computeBounds(bounds, true)
    val pw = bounds.width()
    val ph = bounds.height()
    if (pw <= 0 || ph <= 0) return
    // Example: width 600 and bounds 300×200 give scale 0.5.
    val scale = max(pw, ph) / width
    // With a top-left pivot, the child covers width * scale. This offset puts its centre on the
    // bounds centre.
    val offsetX = bounds.centerX() - width * scale / 2f
    val offsetY = bounds.centerY() - height * scale / 2f
    for (i in 0 until childCount) {
      val child = getChildAt(i)
      // Scale from the top-left corner, then move the child so it is
      // centred on the path's bounds.
      child.pivotX = 0f
      child.pivotY = 0f
      child.scaleX = scale
      child.scaleY = scale
      child.translationX = offsetX
      child.translationY = offsetY
    }
  }

  override fun dispatchDraw(canvas: Canvas) {
    // An empty path means no corners have been set yet, so children draw unclipped.
    if (clipPath.isEmpty) {
      super.dispatchDraw(canvas)
      return
    }
    val count = canvas.save()
    canvas.clipPath(clipPath)
    super.dispatchDraw(canvas)
    canvas.restoreToCount(count)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    if (useKeyframeMode) {
      recomputeFromProgress()
    } else {
      repositionChildren()
    }
  }

  /** Index of this card; switches the view to keyframe mode. */
  fun setCardIndex(index: Int) {
    // Passing the current index, 0 at first, returns before keyframe mode is switched on.
    if (cardIndex == index) return
    cardIndex = index
    useKeyframeMode = true
    recomputeFromProgress()
  }

  /**
   * Set the corner path directly, bypassing keyframe animation.
   *
   * @param values 12 floats — 4 corners (top-left, top-right, bottom-right, bottom-left), each as [x, y, radius]. In density-independent pixels.
   */
  fun setCorners(values: FloatArray) {
    if (values.size != 12) return
    useKeyframeMode = false
    // dp are converted to px. A new array replaces corners instead of being copied into it.
    val pixels = FloatArray(12) { values[it] * density }
    if (!pixels.contentEquals(corners)) {
      corners = pixels
      rebuildPath()
      repositionChildren()
      invalidate()
    }
  }

  /** Coordinate space for keyframe values. */
  fun setDesignSize(size: Float) {
    // Non-positive sizes are rejected because designSize is a divisor.
    if (size <= 0f || designSize == size) return
    designSize = size
    if (useKeyframeMode) recomputeFromProgress()
  }

  /** Keyframe corner arrays. Flat FloatArray, 24 values (2 keyframes x 12) minimum. */
  fun setKeyframes(flat: FloatArray) {
    // At least two keyframes are required, since interpolation reads index + 1. Invalid input is
    // ignored and the old keyframes stay.
    if (flat.size < 24 || flat.size % 12 != 0) return
    keyframes = Array(flat.size / 12) { i -> FloatArray(12) { j -> flat[i * 12 + j] } }
    if (useKeyframeMode) recomputeFromProgress()
  }

  /** Animation progress. */
  fun setProgress(value: Float) {
    // Any progress value switches to keyframe mode, even one equal to the current progress.
    if (!useKeyframeMode) useKeyframeMode = true
    if (progress == value) return
    progress = value
    recomputeFromProgress()
  }

  /** Number of visible slots in the animation window. */
  fun setVisibleSlots(slots: Int) {
    // Non-positive counts are rejected because visibleSlots is a divisor.
    if (slots <= 0 || visibleSlots == slots) return
    visibleSlots = slots
    if (useKeyframeMode) recomputeFromProgress()
  }

  companion object {
    // Default keyframes in a 300-unit design space; each row holds
    // 4 corners as [x, y, radius].
    private val DEFAULT_KEYFRAMES = arrayOf(
      floatArrayOf(
        283.5f, 208f, 30f, 283.5f, 208f, 30f,
        283.5f, 208f, 30f, 283.5f, 208f, 30f
      ),
      floatArrayOf(
        281.5f, 206f, 30f, 285.5f, 206f, 30f,
        285.5f, 210f, 30f, 281.5f, 210f, 30f
      ),
      floatArrayOf(
        265.5f, 149.5f, 20f, 291.5f, 149.5f, 20f,
        275f, 208f, 20f, 250.5f, 208f, 20f
      ),
      floatArrayOf(
        218.6f, 91.5f, 30.1f, 272.6f, 101.8f, 28.3f,
        245.6f, 208.3f, 27.5f, 218.6f, 208f, 34.3f
      ),
      floatArrayOf(
        91.2f, 89f, 8f, 214f, 89.3f, 8f,
        214f, 211.8f, 8f, 91.2f, 211.5f, 8f
      ),
      floatArrayOf(
        60.8f, 91.5f, 30.1f, 86f, 91.5f, 28.3f,
        86f, 208f, 27.5f, 43.5f, 196f, 34.3f
      ),
      floatArrayOf(
        33.5f, 91.5f, 30.1f, 56.2f, 91.5f, 28.3f,
        45.5f, 156f, 27.5f, 19f, 149.5f, 34.3f
      ),
      floatArrayOf(
        19f, 91.5f, 4.1f, 23f, 91.5f, 2.3f,
        23f, 95.5f, 1.5f, 19f, 95.5f, 8.3f
      ),
      floatArrayOf(
        21f, 93.5f, 4.1f, 21f, 93.5f, 2.3f,
        21f, 93.5f, 1.5f, 21f, 93.5f, 8.3f
      )
    )

    private const val DEFAULT_VISIBLE_SLOTS = 8
    private const val DEFAULT_DESIGN_SIZE = 300f
  }
}
