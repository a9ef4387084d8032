/*
 * Standalone helpers: feeding touch samples into a motion tracker, range clamps, binary searches
 * over text ranges, point hit-tests against paths and ellipses, a small least-squares polynomial
 * fit, locale-aware string lookups and a frame-driven scroll hint. Most functions keep no state.
 * The exceptions are updateBatch, which mutates the tracker reached through its PathBuilder;
 * observeReads, which caches an ObserverScope on the node; and runScrollHint, which reads and
 * writes a shared preference and a once-per-process flag. Both localized lookups go through
 * withRootLocale and isLocalized to decide between returning text and returning null.
 */
@file:JvmName("LayoutUtils")

package unnamed

import android.content.Context
import android.content.res.Configuration
import android.graphics.Path
import android.graphics.RectF
import android.provider.Settings
import com.amazon.audiohome.core.CallErrorHandler
import com.amazon.audiohome.core.CoreBindingsKt
import com.amazon.audiohome.core.OptionalLongIdConverter
import com.amazon.audiohome.core.UniffiLib
import com.amazon.audiohome.core.UniffiRustCallStatus
import java.util.Locale
import androidx.compose.runtime.withFrameMillis
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Feeds one touch sample into the x and y curves of the MotionTracker held by pathBuilder. A press
 * clears both curves so the new gesture starts empty. On any change other than a lift, the batched
 * historical positions are added before the current one, so samples arrive in time order.
 * lastEventTime is always overwritten with this sample's uptime at the end, so the reset to 0
 * lasts only within this call.
 */
inline fun updateBatch(pathBuilder: PathBuilder, touchSample: TouchSample) {
    val tracker = pathBuilder.tracker as MotionTracker
    val yCurve = tracker.yTracker
    val xCurve = tracker.xTracker
    val isDown = MovableContentApplier.changedToDown(touchSample)
    val uptime = touchSample.uptimeMillis
    if (isDown) {
        xCurve.samples.fill(null)
        xCurve.index = 0
        yCurve.samples.fill(null)
        yCurve.index = 0
        tracker.lastEventTime = 0L
    }
    if (!MovableContentApplier.changedToUp(touchSample)) {
        val historicalChanges = touchSample.historical
        for (index in 0 until historicalChanges.size) {
            with(historicalChanges[index]) {
                tracker.addPosition(uptimeMillis, OffsetMath.plus(position, 0L))
            }
        }
        tracker.addPosition(uptime, OffsetMath.plus(touchSample.position, 0L))
    }
    // After a lift, samples older than 40 ms are discarded.
    if (MovableContentApplier.changedToUp(touchSample) && uptime - tracker.lastEventTime > 40L) {
        xCurve.samples.fill(null)
        xCurve.index = 0
        yCurve.samples.fill(null)
        yCurve.index = 0
        tracker.lastEventTime = 0L
    }
    tracker.lastEventTime = uptime
}

/**
 * Copies the current configuration before changing its locale, so the receiver's own resources
 * keep their locale; the returned context resolves resources as for Locale.ROOT.
 */
fun Context.withRootLocale(): Context {
    val config = Configuration(resources.configuration)
    config.setLocale(Locale.ROOT)
    return createConfigurationContext(config)
}

/**
 * Ensures that [duration] is not negative.
 *
 * @param duration The value to check.
 * @param name The name of the value to check for use in exception message.
 * @throws IllegalArgumentException if [duration] is negative.
 */
fun checkNonNegative(duration: Long, name: String) =
    require(duration >= 0) { "$name ($duration) must be >= 0" }

/**
 * Returns the nearer bound when outside [min, max] and the value itself otherwise. A NaN receiver
 * fails both comparisons and comes back unchanged. Equal bounds are allowed and return that bound.
 */
fun Double.coerceInDouble(minimumValue: Double, maximumValue: Double): Double {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

/**
 * Same rules as coerceInDouble, for Float.
 */
fun Float.coerceInFloat(minimumValue: Float, maximumValue: Float): Float {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

/**
 * Same rules again. Example: 15.coerceInInt(0, 10) is 10 and (-3).coerceInInt(0, 10) is 0.
 */
fun Int.coerceInInt(minimumValue: Int, maximumValue: Int): Int {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

// Clamps to the range of plus or minus half of Long.MAX_VALUE.
fun Long.coerceInLong(): Long {
    if (this < -4611686018427387903L) return -4611686018427387903L
    if (this > 4611686018427387903L) return 4611686018427387903L
    return this
}

fun FloatArray.dot(other: FloatArray): Float {
    var sum = 0f
    // Loops over the receiver's indices only, so other must be at least as long; any extra
    // elements of other are ignored.
    for (i in indices) {
        sum += this[i] * other[i]
    }
    return sum
}

/**
 * Finds the paragraph whose half-open range [startOffset, endOffset) holds index, taking
 * paragraphs as sorted; an empty list throws from last(). An index equal to the last end offset
 * maps to the last paragraph, and a larger one goes through Assert.fail first. Example: ranges
 * [0,5) and [5,10): index 7 moves past paragraph 0 and then matches paragraph 1, while index 10
 * returns 1 through the early exit.
 */
fun findParagraphIndex(index: Int, paragraphs: List<TextLine>): Int {
    val last = paragraphs.last().endOffset
    if (index > paragraphs.last().endOffset) {
        Assert.fail("Index $index should be less or equal than last line's end $last")
    }
    if (index >= last) {
        return paragraphs.size - 1
    }
    var endIndex = paragraphs.size - 1
    var startIndex = 0
    while (startIndex <= endIndex) {
        // ushr 1 halves the sum as unsigned, so the midpoint stays non-negative even if start +
        // end overflows Int.
        val middleIndex = (startIndex + endIndex) ushr 1
        val middleVal = paragraphs[middleIndex]
        val cmp = when {
            middleVal.startOffset > index -> 1
            middleVal.endOffset <= index -> -1
            else -> 0
        }
        when {
            cmp < 0 -> startIndex = middleIndex + 1
            cmp > 0 -> endIndex = middleIndex - 1
            else -> {
                return middleIndex
            }
        }
    }
    // A miss leaves startIndex at the insertion point, so -(startIndex + 1) is at most -1 and
    // always takes the failure branch, with each paragraph's range listed in the message.
    with(-(startIndex + 1)) {
        return if (this < 0 || this >= paragraphs.size) {
            val paragraphsSize = paragraphs.size
            val paragraphsInfo =
                paragraphs.joinToString { "[${it.startOffset}, ${it.endOffset})" }
            Assert.fail(
                "Found paragraph index $this should be in range [0, $paragraphsSize)." + "\nDebug info: " + "index=$index, " + "paragraphs=[$paragraphsInfo]"

            )
            this
        } else {
            this
        }
    }
}

inline fun binarySearchLine(lineNumber: Int, paragraphs: List<TextLine>): Int {
    var startIndex = 0
    var endIndex = paragraphs.size - 1
    while (startIndex <= endIndex) {
        val middleIndex = (startIndex + endIndex) ushr 1
        val middleVal = paragraphs[middleIndex]
        val cmp = when {
            middleVal.startLine > lineNumber -> 1
            middleVal.endLine <= lineNumber -> -1
            else -> 0
        }
        when {
            cmp < 0 -> startIndex = middleIndex + 1
            cmp > 0 -> endIndex = middleIndex - 1
            else -> {
                return middleIndex
            }
        }
    }
    return -(startIndex + 1)
}

/**
 * Returns the formatted string when the first configured locale's language is "en", or when the
 * text differs from its Locale.ROOT version; otherwise returns null. Example: a non-English locale
 * whose resource resolves to the same text as the root locale yields null.
 */
fun getLocalizedString(context: Context, resId: Int, vararg formatArgs: Any?): String? {
    val original = context.getString(resId)

    val useOriginal = context.resources.configuration.getLocales()
        .get(0).language.equals("en")

    val rootResource = context.withRootLocale().getString(resId)

    val differsFromOriginal = isLocalized(original, rootResource, useOriginal)

    return if (differsFromOriginal) {
        context.getString(resId, *formatArgs)
    } else {
        null
    }
}

/**
 * Null when the snapshot is not a FloatValue, and also when it is null.
 */
fun Transform.asTextValue(): FloatValue? = snapshot() as? FloatValue

fun FloatValue?.valueOrZero(): Float = this?.value ?: 0f

/**
 * Hit-tests by building a 0.01 by 0.01 square centred on the point, combining it with the receiver
 * through Path2.op with mode 1, and reporting whether the combined path has any geometry. Example:
 * (10, 10) gives the square from 9.995 to 10.005 on both axes.
 */
fun Path2.isPointInPath(offsetX: Float, offsetY: Float): Boolean {
    val left = offsetX - 0.005f
    val top = offsetY - 0.005f
    val right = offsetX + 0.005f
    val bottom = offsetY + 0.005f
    val rectPath = Path2()
    val rectAndroidPath = rectPath.path
    if (left.isNaN() || top.isNaN() || right.isNaN() || bottom.isNaN()) {
        Assert.fail("Invalid rectangle, make sure no value is NaN")
    }
    var rect = rectPath.rect
    // The RectF is kept on the path for the shapes added to it.
    if (rect == null) {
        rect = RectF()
        rectPath.rect = rect
    }
    rect.set(left, top, right, bottom)
    rectAndroidPath.addRect(rectPath.rect, Path.Direction.CCW)

    val resultPath = Path2()
    val resultAndroidPath = resultPath.path
    resultPath.op(this, rectPath, 1)
    val isEmpty = resultAndroidPath.isEmpty
    // Emptiness is read first. Both paths are then reset so no geometry carries into their
    // next use.
    resultAndroidPath.reset()
    rectAndroidPath.reset()
    return !isEmpty
}

/**
 * Tests the ellipse inequality (dx/h)² + (dy/v)² ≤ 1, with left and right used as the centre's x
 * and y. axes packs the horizontal radius as float bits in its high 32 bits and the vertical
 * radius in its low 32. Example: radii 4 and 2 with touch offset (2, 1) give 0.25 + 0.25 = 0.5, so
 * the point is inside. Points exactly on the edge count as inside.
 */
inline fun isInsideEllipse(
    touchX: Float,
    touchY: Float,
    left: Float,
    right: Float,
    axes: Long,
): Boolean {
    val dx = touchX - left
    val dy = touchY - right

    val horizontal = Float.fromBits((axes shr 32).toInt())
    val vertical = Float.fromBits((axes and 0xffffffffL).toInt())

    return dy * dy / (vertical * vertical) + dx * dx / (horizontal * horizontal) <= 1f
}

/**
 * The ObserverScope is created on first use and cached in observerScope, so repeated calls reuse
 * one scope for this node. Reads made while block runs are recorded by the owner's snapshot
 * observer against that scope, with ObserverScope.ON_CHANGED as the change callback. The casts
 * require the node to be an ObserverNode and its owner an AndroidOwnerView.
 */
fun StateNode.observeReads(block: Function0<Any?>) {
    var scope = observerScope
    if (scope == null) {
        scope = ObserverScope(this as ObserverNode)
        observerScope = scope
    }
    val snapshotObserver = (NodeOwnership.requireOwner(this) as AndroidOwnerView).getSnapshotObserver()
    snapshotObserver.observer.observeReads(scope, ObserverScope.ON_CHANGED) { block() }
}

/**
 * Fits y as a polynomial in x by QR decomposition and writes the coefficients into result,
 * starting with the constant term. degree is the number of samples read from xValues and yValues.
 * The fitted polynomial has degree min(degree - 1, 2), so result needs one more slot than that.
 * Example: 5 samples give a quadratic with 3 coefficients, and 2 samples give a line.
 */
fun solveLeastSquares(xValues: FloatArray, yValues: FloatArray, degree: Int, result: FloatArray) {
    if (degree == 0) {
        Assert.fail("At least one point must be provided")
    }
    // At most a quadratic fit.
    val polynomialDegree = if (2 >= degree) {
        degree - 1
    } else {
        2
    }
    // Vandermonde matrix
    val a =
        Array(polynomialDegree + 1) { FloatArray(degree) }
    // Row col of a holds x raised to the power col for each sample, built by repeated
    // multiplication.
    for (row in 0 until degree) {
        a[0][row] = 1f
        for (col in 1..polynomialDegree) {
            a[col][row] = a[col - 1][row] * xValues[row]
        }
    }
    // Gram-Schmidt to orthonormalize the matrix
    val q =
        Array(polynomialDegree + 1) { FloatArray(degree) }
    val r =
        Array(polynomialDegree + 1) { FloatArray(polynomialDegree + 1) }
    for (row in 0..polynomialDegree) {
        val qRow = q[row]
        val aRow = a[row]
        aRow.copyInto(qRow, 0, 0, degree)
        for (j in 0 until row) {
            val scalar = qRow.dot(q[j])
            for (k in 0 until degree) {
                qRow[k] -= scalar * q[j][k]
            }
        }
        val squaredSum = qRow.dot(qRow)
        val norm = sqrt(squaredSum)

        // Flooring the norm at 1e-6 prevents division by zero when a column depends on earlier
        // ones, for example when x values repeat.
        val invNorm = 1.0f / norm.coerceAtLeast(1e-6f)
        for (k in 0 until degree) {
            qRow[k] *= invNorm
        }
        val rRow = r[row]
        // r is upper triangular. Entries left of the diagonal are zero, and the rest are
        // projections of a's rows onto the orthonormal rows.
        for (col in 0..polynomialDegree) {
            rRow[col] = if (col < row) {
                0f
            } else {
                qRow.dot(a[col])
            }
        }
    }
    // Back substitution runs from the highest coefficient down, because each result[i] needs the
    // higher ones already solved: result[i] = (q_i · y − Σ r[i][col]·result[col]) / r[i][i].
    for (i in polynomialDegree downTo 0) {
        var sum = q[i].dot(yValues)
        val rRowI = r[i]
        for (col in polynomialDegree downTo i + 1) {
            sum -= rRowI[col] * result[col]
        }
        result[i] = sum / rRowI[i]
    }
}

/**
 * Plural counterpart of getLocalizedString. quantity selects the plural form both for the
 * comparison and for the formatted result.
 */
fun Context.getLocalizedQuantityString(
    resId: Int,
    quantity: Int,
    vararg formatArgs: Any?,
): String? {
    val original = resources.getQuantityString(resId, quantity)

    val useOriginal = resources.configuration.getLocales()
        .get(0).language.equals("en")

    val rootResource = withRootLocale().resources.getQuantityString(resId, quantity)

    val differsFromOriginal = isLocalized(original, rootResource, useOriginal)

    return if (differsFromOriginal) {
        resources.getQuantityString(resId, quantity, *formatArgs)
    } else {
        null
    }
}

/**
 * Plays a one-off scroll hint by reporting a pixel offset to onShift on each frame. The first
 * frame time is taken before any checks and becomes the animation's start. The native core library
 * is asked once per process whether the hint is due. It receives the last shown time from shared
 * preferences, the current wall-clock time, whether the animator duration scale is 0 and whether
 * the hint was already dismissed. When the hint is due, the current time is saved as the new last
 * shown time.
 */
suspend fun Context.runScrollHint(
    scrollHintDismissed: Function0<Any?>,
    onShift: Function1<Any?, Any?>,
) {
    val elapsedTime = withFrameMillis { it }

    val wasScrollHintDismissed = scrollHintDismissed.invoke() as Boolean
    val dismissed = applicationContext.getSharedPreferences(
        "audiohome",
        Context.MODE_PRIVATE,
    )
    // A missing or negative stored time counts as never shown and is passed on as null.
    val lastShownMs = dismissed.getLong("scrollHintShownMs", -1L).takeIf { it >= 0L }
    val animationsDisabled =
        Settings.Global.getFloat(
            contentResolver,
            Settings.Global.ANIMATOR_DURATION_SCALE,
            1f,
        ) == 0f
    val now = System.currentTimeMillis()
    var isDue = false
    // The hint is considered at most once per process.
    if (!ScrollHintState.checked) {
        // The flag is set before the native query, so a failing query is not retried. Every later
        // call then returns at the not-due check.
        ScrollHintState.checked = true
        val lastShown = if (lastShownMs != null) Candidate(lastShownMs) else null
        val dueStatus = UniffiRustCallStatus()
        val due = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_browse_scroll_hint_due(
            OptionalLongIdConverter.INSTANCE.lower(lastShown),
            now,
            1.toByte(),
            (if (animationsDisabled) 1 else 0).toByte(),
            (if (wasScrollHintDismissed) 1 else 0).toByte(),
            dueStatus,
        )
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, dueStatus)
        if (due != 0.toByte()) {
            isDue = true
        }
        if (isDue) {
            dismissed.edit().putLong("scrollHintShownMs", now)
                .apply()
        }
    }
    if (!isDue) {
        return
    }
    val distanceStatus = UniffiRustCallStatus()
    val distance = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_browse_scroll_hint_distance_share(distanceStatus)
    CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, distanceStatus)
    try {
        val startedAt = elapsedTime
        var frameTime = withFrameMillis { it }

        while (true) {
            // Elapsed time is measured from the frame read at entry and floored at 0. Example: a
            // start of 1000 ms and a current frame of 1016 ms give 16. The native shift for that
            // time is multiplied by the distance share to give pixels.
            val frameTimeMs = (frameTime - startedAt).coerceAtLeast(0L)
            val shiftStatus = UniffiRustCallStatus()
            val shift = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_browse_scroll_hint_shift(frameTimeMs, shiftStatus)
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, shiftStatus)
            val pixels = shift * distance
            onShift.invoke(pixels)

            val doneStatus = UniffiRustCallStatus()
            val done = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_browse_scroll_hint_done(frameTimeMs, doneStatus)
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, doneStatus)
            if (done != 0.toByte()) break

            frameTime = withFrameMillis { it }
        }
    } finally {
        // Runs on normal completion, on exceptions and on cancellation, so onShift always ends
        // with 0f.
        onShift.invoke(0f)
    }
}

/**
 * True for English whatever the strings are; otherwise true only when the localized text differs
 * from the root-locale text.
 */
fun isLocalized(original: String, rootResource: String, isEnglish: Boolean): Boolean =
    isEnglish || original != rootResource

/**
 * Keeps the direction and the first element and sets the step size to 2; fromClosedRange trims the
 * last element to one the step actually reaches. Example: 0..5 gives 0, 2, 4, and 5 downTo 0 gives
 * 5, 3, 1.
 */
fun stepByTwo(span: IntProgression): IntProgression {
    val first = span.first
    val last = span.last
    val step = if (span.step > 0) 2 else -2
    return IntProgression.fromClosedRange(first, last, step)
}

/**
 * Every element must be an Candidate, or the cast throws. The sum wraps on Long overflow.
 */
fun sumValues(values: ArrayList<*>): Long {
    val size = values.size
    var sum = 0L
    var i = 0
    while (i < size) {
        val value = values[i]
        i++
        sum += (value as Candidate).value
    }
    return sum
}

/**
 * Works like start until end, so end itself is excluded. An end of Int.MIN_VALUE returns empty
 * because end - 1 would wrap to Int.MAX_VALUE. Example: (2, 5) gives 2..4, and an end at or below
 * start gives an empty range.
 */
fun spanUntil(start: Int, end: Int): IntRange {
    if (end <= Int.MIN_VALUE) {
        return IntRange.EMPTY
    }
    return IntRange(start, end - 1)
}

/**
 * A non-positive delay returns null without running block. Otherwise block runs under that
 * timeout, and a null result means either a timeout or a block that itself returned null.
 */
suspend fun runSuspendedWithDelay(
    delayMillis: Long,
    block: suspend CoroutineScope.() -> Any?,
): Any? {
    if (delayMillis <= 0L) return null
    return withTimeoutOrNull(delayMillis, block)
}

/** Pixels back to the device class's dp: the inverse of [AhDeviceClass.scalePx], unrounded. */
fun pxToDp(deviceClass: AhDeviceClass, px: Float): Float = px / (deviceClass.scale * deviceClass.sizeScale)

/**
 * Crossfade for the compiled composables: shows the content of the current target state, each
 * target in its own group so the two keep their remembered values apart.
 */
fun crossfade(
    targetState: Boolean,
    modifier: Modifier,
    animationSpec: AnimSpec,
    label: String,
    content: Function3<Any?, Any?, Any?, Any?>,
    composer: Composer,
    changed: Int,
) {
    composer.startReplaceGroup(if (targetState) -1520624463 else -1520624464)
    content.invoke(targetState, composer, 0)
    // Closes the group opened above once content has run, keeping the composer's groups balanced.
    composer.endGroup(false)
}
