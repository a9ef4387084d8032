/*
 * Sizes and centres a SurfaceView inside this FrameLayout so that video keeps its display aspect
 * ratio, or fills the whole container in FILL mode. setVideoSize, resizeMode and surfaceHidden
 * each store their state and then request a layout. onMeasure asks computeSurfaceSize for the
 * surface dimensions and measures the SurfaceView exactly at that size. Because requestLayout also
 * posts a manual measure-and-layout pass, changes take effect even when no normal layout pass
 * follows. That posted pass is cancelled when the view is detached.
 */
package com.amazon.audiohome.video.surface

import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.SurfaceView
import android.widget.FrameLayout

import kotlin.math.roundToInt

/**
 * Container [FrameLayout] that hosts a [SurfaceView] for Media3 video rendering.
 *
 * The surface is centred in the layout and scaled according to [resizeMode]:
 * - [ResizeMode.FIT]: scale to fit within the container, preserving aspect ratio. May letterbox/pillarbox.
 * - [ResizeMode.FILL]: stretch to fill the entire container.
 */
class VideoSurfaceLayout(context: Context) : FrameLayout(context) {

    companion object {
        private const val TAG = "VideoSurfaceLayout"
    }

    /**
     * The surface is not placed on top of the window, but is layered as a media overlay.
     */
    val surfaceView: SurfaceView = SurfaceView(context).apply {
        setZOrderOnTop(false)
        setZOrderMediaOverlay(true)
    }

    /** When true, the SurfaceView is set to GONE. */
    var surfaceHidden: Boolean = false
        set(value) {
            // Returning early on an unchanged value avoids a redundant log line and layout pass.
            if (field == value) return
            field = value
            Log.i(TAG, "surfaceHidden=$value")
            surfaceView.visibility = if (value) GONE else VISIBLE
            requestLayout()
        }

    var resizeMode: ResizeMode = ResizeMode.FIT
        set(value) {
            if (field == value) return
            field = value
            Log.i(TAG, "resizeMode=$value")
            requestLayout()
        }

    private var videoWidth = 0
    private var videoHeight = 0
    /**
     * Pixel aspect ratio of the video. It stays 1 until setVideoSize supplies a positive value.
     */
    private var pixelWidthHeightRatio = 1f

    init {
        addView(
            surfaceView,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT,
                Gravity.CENTER
            )
        )
    }

    /**
     * Measures and lays out again at the current bounds, so the SurfaceView is re-measured without
     * waiting for a parent layout pass.
     */
    private val measureAndLayout = Runnable {
        measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
        layout(left, top, right, bottom)
    }

    fun setVideoSize(width: Int, height: Int, pixelWidthHeightRatio: Float) {
        // Non-positive dimensions are ignored, so the last valid size stays in effect. A
        // non-positive ratio is treated as 1.
        if (width <= 0 || height <= 0) return
        val ratio = if (pixelWidthHeightRatio > 0f) pixelWidthHeightRatio else 1f
        if (width == videoWidth && height == videoHeight && ratio == this.pixelWidthHeightRatio) return
        Log.i(TAG, "setVideoSize: ${width}x${height} par=$ratio")
        videoWidth = width
        videoHeight = height
        this.pixelWidthHeightRatio = ratio
        requestLayout()
    }

    internal fun computeSurfaceSize(availableWidth: Int, availableHeight: Int): Pair<Int, Int> {
        // FILL mode, or a video size that is not yet known, uses the whole container.
        if (resizeMode == ResizeMode.FILL || videoWidth <= 0 || videoHeight <= 0) {
            return availableWidth to availableHeight
        }

        // For 1920x1080 at ratio 1 in a 960x960 container, videoAspect is about 1.78, which is
        // greater than 1, so the result is 960x540. For 1080x1920 in the same container,
        // videoAspect is 0.5625, so the result is 540x960.
        val videoAspect = videoWidth.toFloat() * pixelWidthHeightRatio / videoHeight
        val containerAspect = availableWidth.toFloat() / availableHeight.toFloat()

        return if (videoAspect > containerAspect) {
            // coerceAtLeast(1) keeps each side at least one pixel for extreme aspect ratios.
            availableWidth to (availableWidth.toFloat() / videoAspect).roundToInt().coerceAtLeast(1)
        } else {
            (availableHeight * videoAspect).roundToInt().coerceAtLeast(1) to availableHeight
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val availableWidth = measuredWidth
        val availableHeight = measuredHeight

        // While the container has no size, the SurfaceView is not given explicit dimensions.
        if (availableWidth <= 0 || availableHeight <= 0) return

        val (svWidth, svHeight) = computeSurfaceSize(availableWidth, availableHeight)

        surfaceView.measure(
            MeasureSpec.makeMeasureSpec(svWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(svHeight, MeasureSpec.EXACTLY)
        )
    }

    override fun requestLayout() {
        super.requestLayout()
        // Removing the runnable before posting it keeps at most one manual pass queued.
        removeCallbacks(measureAndLayout)
        post(measureAndLayout)
    }

    override fun onDetachedFromWindow() {
        // Cancelling here stops the posted pass from running after the view leaves the window.
        removeCallbacks(measureAndLayout)
        super.onDetachedFromWindow()
    }
}
