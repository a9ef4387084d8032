/*
 * Collects top-level helpers used across the app: coroutine scope and continuation utilities,
 * array and ASCII string helpers, gradient colour and stop padding for devices below SDK 26, calls
 * into the native core, SEI caption parsing for media3 extractors, drawing of a render-node layer,
 * and the composables of a survey card. The gradient helpers work as a set: countUnsetStops sizes
 * the extra slots that toIntArrayWithPadding and toFloatArrayWithStops then fill. getUiProfile
 * first resolves a device class through getDeviceClassId. The composables share emitNode and
 * surface to emit nodes, NpsImage feeds NpsLabel, and both Provide functions open providers
 * through provide.
 */
@file:JvmName("ComposeHelpersKt")

package unnamed

import androidx.collection.MutableScatterSet
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.copy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Build
import android.text.Layout
import android.widget.EdgeEffect

import com.amazon.audiohome.R
import com.amazon.audiohome.core.CallErrorHandler
import com.amazon.audiohome.core.CoreBindingsKt
import com.amazon.audiohome.core.OptionalStatusEnumConverter
import com.amazon.audiohome.core.RustBuffer
import com.amazon.audiohome.core.RustBufferAllocator
import com.amazon.audiohome.core.ShapeStyle
import com.amazon.audiohome.core.UniffiLib
import com.amazon.audiohome.core.UniffiRustCallStatus
import com.amazon.audiohome.core.ValueEnumConverter

import androidx.media3.common.util.Assertions
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.TrackOutput
import com.google.common.primitives.Ints
import java.nio.ByteBuffer
import kotlin.jvm.internal.Intrinsics
import java.nio.charset.CodingErrorAction
import java.util.AbstractList
import java.util.Arrays
import java.util.Collections

@JvmField
val EMPTY_ENTRY_ARRAY: Array<SuspendContinuation> = emptyArray()

@JvmField
val entryCache = StateEqualityPolicy(25)

/**
 * Shared zero-length result that collectionToArray returns for an empty collection, so empty
 * conversions allocate nothing.
 */
@JvmField
val EMPTY_OBJECT_ARRAY: Array<Any?> = arrayOfNulls(0)

/**
 * Marker told apart only by identity: no other object is === to it.
 */
@JvmField
val SENTINEL = Any()

/**
 * Shape of the full-screen backdrop behind the survey card in NpsCard.
 */
@JvmField
val cardBackgroundShape = CornerShape.NONE

@JvmField
val EMPTY_LONG_MAP = androidx.collection.MutableLongObjectMap<Any?>(0)

@JvmField
val converterPair13 = Converters.FLOAT

/**
 * Each of these pairs joins two ConverterFunction instances, built with consecutive numbers, as
 * the two directions of one TwoWayMapping.
 */
@JvmField
val converterPair14 = TwoWayMapping(ConverterFunction(14), ConverterFunction(15))

@JvmField
val converterPair16 = TwoWayMapping(ConverterFunction(16), ConverterFunction(17))

@JvmField
val converterPair18 = TwoWayMapping(ConverterFunction(18), ConverterFunction(19))

@JvmField
val converterPair20 = TwoWayMapping(ConverterFunction(20), ConverterFunction(21))

@JvmField
val converterPair22 = TwoWayMapping(ConverterFunction(22), ConverterFunction(23))

@JvmField
val converterPair24 = TwoWayMapping(ConverterFunction(24), ConverterFunction(25))

@JvmField
val converterPair26 = TwoWayMapping(ConverterFunction(26), ConverterFunction(27))

@JvmField
val converterPair28 = TwoWayMapping(ConverterFunction(28), ConverterFunction(29))

fun withDispatcherModifier(modifier: Modifier, holder: FocusItem, onClick: Function0<Any?>): Modifier {
    return FocusItem.attach(modifier, holder, onClick)
}

fun getLineIndexForOffset(layout: Layout, offset: Int, upstream: Boolean): Int {
    if (offset <= 0) {
        return 0
    }
    if (offset >= layout.text.length) {
        return layout.lineCount - 1
    }
    var lineForOffset = layout.getLineForOffset(offset)
    val lineStart = layout.getLineStart(lineForOffset)
    val lineEnd = layout.getLineEnd(lineForOffset)
    // Only boundary offsets are ambiguous; an offset strictly inside a line keeps the layout's
    // answer.
    if (lineStart == offset || lineEnd == offset) {
        if (lineStart == offset) {
            if (upstream) {
                lineForOffset--
            }
        } else if (!upstream) {
            lineForOffset++
        }
    }
    return lineForOffset
}

/**
 * Resolves the theme class to a core device class, which throws if the core has none. It then
 * lowers that class to its native form, calls the core's UI-profile function and lifts the
 * returned value into a ShapeInfo.
 */
fun getUiProfile(themeClass: String): ShapeInfo {
    val deviceClass = getDeviceClassId(themeClass)
    val status = UniffiRustCallStatus()
    val value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_ui_profile(
        ValueEnumConverter.INSTANCE.lower(deviceClass), status)
    // The status the native call filled in is checked before the return value is lifted, so the
    // value is read only after the call status has been examined.
    CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status)
    return ShapeStyle.INSTANCE.lift(value) as ShapeInfo
}

fun withDefaultScope(modifier: Modifier): Modifier {
    return modifier.then(UnitModifier())
}

// Returns the cached intercepted continuation, creating and caching it on first use.
fun getOrCreateChildContext(continuation: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Any?> {
    // Only ContinuationImpl instances can cache. Any other continuation is returned unchanged and
    // is never intercepted here.
    val job: ContinuationImpl? = if (continuation is ContinuationImpl) continuation else null
    if (job != null) {
        val cached = job.parent
        if (cached == null) {
            // With no interceptor in the context, the continuation itself is cached and returned.
            val interceptor = job.context.get(ContinuationInterceptor.Key)
            val created: kotlin.coroutines.Continuation<Any?> = if (interceptor != null) interceptor.interceptContinuation(job) else job
            // Storing into parent sends later calls to the cached branch, so interceptContinuation
            // runs at most once per continuation.
            job.parent = created
            return created
        }
        return cached as kotlin.coroutines.Continuation<Any?>
    }
    return continuation
}

/**
 * A scope whose context carries no Job counts as active. Callers therefore stop only once a real
 * Job has completed or been cancelled.
 */
fun isJobActive(scope: CoroutineScope): Boolean {
    val job = scope.coroutineContext.get(Job.Key)
    if (job != null) {
        return job.isActive
    }
    return true
}

/**
 * True when the node is not disabled and carries at least one of the two text-setting actions.
 */
fun isTextFieldEnabled(node: TrackInfo3): Boolean {
    val key = SemanticsProperties.disabled
    val config = node
    val value = config.getOrNull(key)
    return !Intrinsics.areEqual(value, Unit) &&
        (config.contains(SemanticsProperties.setText) || config.contains(SemanticsProperties.onAutofillText))
}

/**
 * Both ends are inclusive. Example: with first visible 3 and last visible 7, indices 3 through 7
 * give true and 8 gives false.
 */
fun isWithinBounds(window: ScrollWindow, index: Int): Boolean {
    val first = window.state.firstVisibleItemIndex
    return index <= window.lastVisibleIndex() && first <= index
}

/**
 * Builds the ARGB colour array for a gradient. From SDK 26 each colour converts one to one and
 * extra is ignored. Below that, each fully transparent colour is replaced by transparent copies of
 * its neighbours: the first by the next colour, the last by the previous one, and an interior
 * colour by two entries, previous then next. Example: red, transparent, blue with extra 1 gives
 * red, red at alpha 0, blue at alpha 0, blue. extra must be what countUnsetStops returns for the
 * same list, and the list needs at least two colours.
 */
fun toIntArrayWithPadding(extra: Int, list: List<Color>): IntArray {
    val sdk = Build.VERSION.SDK_INT
    var index = 0
    if (sdk >= 26) {
        val size = list.size
        val colors = IntArray(size)
        while (index < size) {
            colors[index] = ColorUtils.toArgb(list[index].packedValue)
            index++
        }
        return colors
    }
    // Sized for one entry per colour plus one more for each transparent interior colour, since
    // each of those writes two.
    val colors = IntArray(list.size + extra)
    val last = list.size - 1
    val size = list.size
    var out = 0
    while (index < size) {
        val color = list[index].packedValue
        if (Color.getAlpha(color) == 0.0f) {
            if (index == 0) {
                val next = out + 1
                colors[out] = ColorUtils.toArgb(Color.withAlpha(list[1].packedValue, 0.0f))
                out = next
            } else if (index == last) {
                val next = out + 1
                colors[out] = ColorUtils.toArgb(Color.withAlpha(list[index - 1].packedValue, 0.0f))
                out = next
            } else {
                val previousColor = list[index - 1].packedValue
                val next = out + 1
                colors[out] = ColorUtils.toArgb(Color.withAlpha(previousColor, 0.0f))
                val nextColor = list[index + 1].packedValue
                // An interior transparent colour takes two slots, so out advances by 2 while index
                // advances by 1.
                out += 2
                colors[next] = ColorUtils.toArgb(Color.withAlpha(nextColor, 0.0f))
            }
        } else {
            colors[out] = ColorUtils.toArgb(color)
            out++
        }
        index++
    }
    return colors
}

/**
 * Builds the stop positions that match toIntArrayWithPadding. With extra 0 no padding happened, so
 * the given stops are returned as they are, or null when there are none. Otherwise the first
 * position is stops[0] or 0 and the last is the last stop or 1. Each interior position is its stop
 * or index / (size - 1), written twice when its colour is fully transparent. Example: three
 * colours, no stops, a transparent middle and extra 1 give 0, 0.5, 0.5, 1.
 */
fun toFloatArrayWithStops(extra: Int, stops: List<Number>?, colors: List<Color>): FloatArray? {
    if (extra == 0) {
        if (stops != null) {
            return (stops as List<Float>).toFloatArray()
        }
        return null
    }
    val result = FloatArray(colors.size + extra)
    result[0] = if (stops != null) stops[0].toFloat() else 0.0f
    val last = colors.size - 1
    var out = 1
    // Only interior colours can be doubled; the first and last positions are written outside the
    // loop.
    for (index in 1 until last) {
        val color = colors[index].packedValue
        val floatValue: Float = if (stops != null) {
            stops[index].toFloat()
        } else {
            index.toFloat() / (colors.size - 1)
        }
        val next = out + 1
        result[out] = floatValue
        // Writing the same position twice lines up with the two colours toIntArrayWithPadding
        // emits for this stop, keeping both arrays the same length.
        if (Color.getAlpha(color) == 0.0f) {
            out += 2
            result[next] = floatValue
        } else {
            out = next
        }
    }
    result[out] = if (stops != null) stops[colors.size - 1].toFloat() else 1.0f
    return result
}

/**
 * Returns a mutable list holding the elements, with spare capacity of 5 plus a tenth of the count.
 * Example: 20 elements reserve 27 slots. The capacity is computed as a Long and saturated to the
 * Int range, so a huge vararg cannot overflow it.
 */
fun newArrayListOf(vararg elements: Any?): ArrayList<Any?> {
    val length = elements.size
    require(length >= 0) { "arraySize cannot be negative but was: $length" }
    val list = ArrayList<Any?>(Ints.saturatedCast(length + 5L + length / 10))
    Collections.addAll(list, *elements)
    return list
}

/**
 * Maps a theme class string to a core device class. The string is encoded as UTF-8 with the
 * encoder told to report unmappable input, then copied into a native buffer of exactly the encoded
 * length and passed to the core. After the call status is checked, the optional result is lifted.
 * A missing class ends in IllegalStateException naming the theme class, so callers such as
 * getUiProfile never see null.
 */
fun getDeviceClassId(themeClass: String): DisplayLayout {
    val status = UniffiRustCallStatus()
    val lib = UniffiLib.INSTANCE
    val buffer: ByteBuffer = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, themeClass)
    // limit() is the number of encoded bytes, not the string length; multi-byte characters make it
    // larger.
    val length = buffer.limit().toLong()
    val value: RustBuffer.ByValue = RustBufferAllocator.allocRustBuffer(length)
    val target = value.asByteBuffer()!!
    // Copies the encoded bytes into the allocated buffer before the native call reads it.
    target.put(buffer)
    val result = lib.uniffi_music_and_more_core_fn_func_device_class_id(value, status)
    CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status)
    val deviceClass = OptionalStatusEnumConverter.INSTANCE.lift(result) as DisplayLayout?
    if (deviceClass == null) {
        throw IllegalStateException("no core device class for the theme class $themeClass")
    }
    return deviceClass
}

fun asModifierNode(action: Function1<Any?, Any?>): Modifier {
    return ModifierNodeWrapper(action)
}

/**
 * Builds a fresh scope from the existing context plus context. Elements of context replace those
 * with the same key, such as a Job or a dispatcher. The original scope is left as it is.
 */
fun withContext(scope: CoroutineScope, context: CoroutineContext): CoroutineScope {
    return CoroutineScope(scope.coroutineContext.plus(context))
}

/**
 * Copies a collection into a new Object array, trusting the iterator over size. size only sets the
 * first allocation: if the iterator ends early the array is trimmed to the count, and if it yields
 * more the array grows by about half each time, as (n * 3 + 1) >>> 1. Example: with size 2 but
 * three elements, the array grows to 3 after two elements, takes the third and is returned at that
 * length.
 */
fun collectionToArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    val empty = EMPTY_OBJECT_ARRAY
    if (size == 0) {
        return empty
    }
    val iterator = collection.iterator()
    // A collection that reports a size but yields no elements also gets the shared empty array.
    if (!iterator.hasNext()) {
        return empty
    }
    var result = arrayOfNulls<Any>(size)
    var index = 0
    while (true) {
        val next = index + 1
        result[index] = iterator.next()
        if (next >= result.size) {
            if (!iterator.hasNext()) {
                return result
            }
            // Example: next 4 grows to 13 >>> 1 = 6. When next is near Int.MAX_VALUE the
            // arithmetic overflows and grown is no larger than next, so the cap below takes over.
            var grown = (next * 3 + 1) ushr 1
            if (grown <= next) {
                grown = 2147483645
                // At the cap no larger array is possible, so OutOfMemoryError is thrown instead of
                // growing again.
                if (next >= 2147483645) {
                    throw OutOfMemoryError()
                }
            }
            result = Arrays.copyOf(result, grown)
        } else if (!iterator.hasNext()) {
            // When there are fewer elements than size, the array is trimmed to exactly next
            // entries.
            return Arrays.copyOf(result, next)
        }
        index = next
    }
}

/**
 * Copies a collection into array when it is large enough, otherwise into a new array of the same
 * component type. When the elements fit with room left, the slot right after the last one is set
 * to null to mark the end. An empty collection nulls array[0]. If the iterator yields more than
 * size, the array regrows as in collectionToArray; a newly allocated array that ends up with fewer
 * elements is trimmed.
 */
@Suppress("UNCHECKED_CAST")
fun collectionToArrayInto(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    var index = 0
    if (size == 0) {
        if (array.size > 0) {
            array[0] = null
            return array
        }
    } else {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            // Example: size 3 with a 5-slot array reuses that array and leaves array[3] = null;
            // size 3 with a 2-slot array allocates a 3-slot one.
            var result: Array<Any?> = if (size <= array.size) {
                array
            } else {
                java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            }
            while (true) {
                val next = index + 1
                result[index] = iterator.next()
                if (next >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    var grown = (next * 3 + 1) ushr 1
                    if (grown <= next) {
                        grown = 2147483645
                        if (next >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                    }
                    result = Arrays.copyOf(result, grown)
                } else if (!iterator.hasNext()) {
                    // The caller's array keeps its length and null marks the end; a grown or newly
                    // allocated array is trimmed instead.
                    if (result === array) {
                        array[next] = null
                        return array
                    }
                    return Arrays.copyOf(result, next)
                }
                index = next
            }
        }
        // Reached when size was nonzero but the iterator yielded nothing, which is handled like an
        // empty collection.
        if (array.size > 0) {
            array[0] = null
        }
    }
    return array
}

/**
 * Lower-cases only the ASCII letters A to Z; every other character, non-ASCII letters included,
 * stays as it is. A string without uppercase ASCII is returned as the same instance. Otherwise it
 * is copied once, and the inner loop continues from the first uppercase letter without rechecking
 * earlier characters.
 */
fun toLowerCaseAscii(s: String): String {
    val length = s.length
    var i = 0
    while (i < length) {
        val charAt = s[i]
        if (charAt >= 'A' && charAt <= 'Z') {
            val chars = s.toCharArray()
            while (i < length) {
                val c = chars[i]
                if (c >= 'A' && c <= 'Z') {
                    // Flipping bit 0x20 turns 'A' (65) into 'a' (97). The range check above keeps
                    // this from touching any other character.
                    chars[i] = (c.code xor 0x20).toChar()
                }
                i++
            }
            return String(chars)
        }
        i++
    }
    return s
}

/**
 * Upper-cases only a to z, mirroring toLowerCaseAscii: the same instance comes back when nothing
 * changes, and one copy is made otherwise.
 */
fun toUpperCaseAscii(s: String): String {
    val length = s.length
    var i = 0
    while (i < length) {
        val charAt = s[i]
        if (charAt >= 'a' && charAt <= 'z') {
            val chars = s.toCharArray()
            while (i < length) {
                val c = chars[i]
                if (c >= 'a' && c <= 'z') {
                    // Flipping bit 0x20 turns 'a' (97) into 'A' (65).
                    chars[i] = (c.code xor 0x20).toChar()
                }
                i++
            }
            return String(chars)
        }
        i++
    }
    return s
}

/**
 * A non-null list is wrapped in a TransformedList that pairs it with mapper.
 */
fun transformList(list: List<*>?, mapper: com.google.common.base.Function<Any?, Any?>): AbstractList<*> {
    if (list != null) {
        return TransformedList(list as List<Any?>, mapper)
    }
    return com.google.common.collect.Lists.transform(list as List<Any?>?, mapper) as AbstractList<*>
}

/**
 * Checks gradient arguments. Without stops there must be at least two colours; with stops, both
 * lists must have the same length. A failure goes through Assert.illegalArgument, and the method
 * returns right after.
 */
fun checkColorStops(colors: List<*>, colorStops: List<*>?) {
    if (colorStops == null) {
        if (colors.size < 2) {
            Assert.illegalArgument("colors must have length of at least 2 if colorStops is omitted.")
            return
        }
    } else if (colors.size != colorStops.size) {
        Assert.illegalArgument("colors and colorStops arguments must have equal length.")
        return
    }
}

/**
 * Starts the suspend block on the caller's thread without going through an interceptor. The result
 * is the block's return value or the coroutine-suspended marker; in the second case, continuation
 * is resumed later.
 */
@Suppress("UNCHECKED_CAST")
fun runInContext(block: Function2<Any?, Any?, Any?>, receiver: Any?, continuation: kotlin.coroutines.Continuation<Any?>): Any? {
    return (block as suspend (Any?) -> Any?).startCoroutineUninterceptedOrReturn(receiver, continuation)
}

/**
 * Lays out content in one box node aligned by alignment and registers how to compose itself again.
 */
fun SpeakerSection(modifier: Modifier, alignment: TimeMapper, content: Function3<Any?, Any?, Any?, Any?>, composer: Composer, changed: Int) {
    composer.startRestartGroup(380139498)
    // 0x1b0 sets fixed bits in the slots of the second and third parameters, so only modifier's
    // slot comes from the caller.
    val dirty = changed or 0x1b0
    var contentAlignment = alignment
    // shouldExecute receives the force bit and whether the masked change bits differ from 0x492,
    // the pattern at which this call may skip its body.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        val policy = TransitionDefaults.getSpec(contentAlignment, false)
        // A box: the content is composed into one node laid out by the alignment's policy.
        emitNode(policy, modifier, composer) { content.invoke(BoxScopeImpl.INSTANCE, it, 6) }
    } else {
        composer.skipToGroupEnd()
    }
    val finalAlignment = contentAlignment
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // On recomposition the scope calls this function again with the same arguments and with
        // the force bit (1) added to changed before spreadBits transforms it.
        scope.updateBlock = { c: Any?, _: Any? -> SpeakerSection(modifier, finalAlignment, content, c as Composer, UiUtils.spreadBits(changed or 1)) }
    }
}

/**
 * Provides one composition local to content. A local that cannot be overridden keeps the value an
 * outer provider gave it; when the provided value changed since the last pass, content runs again
 * rather than skipping.
 */
fun ProvideOneLocal(provided: ProvidedValue, content: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int) {
    composer.startRestartGroup(-149765515)
    val started = provide(provided, composer)
    // (changed shr 3) and 0xe moves the content parameter's change bits into the position of the
    // first slot before handing them to content.
    content.invoke(composer, (changed shr 3) and 0xe)
    // endProvider is called only when provide opened a provider, keeping start and end calls
    // paired.
    if (started) {
        composer.endProvider()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = LambdaAdapter(provided, content, changed, 4)
    }
}

/** As ProvideOneLocal, for several locals provided in order. */
fun ProvideLocals(values: Array<ProvidedValue>, content: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int) {
    composer.startRestartGroup(415205898)
    // Counts the providers actually opened. A skipped non-overridable local opens none and must
    // not be ended.
    var started = 0
    for (value in values) {
        if (provide(value, composer)) {
            started++
        }
    }
    content.invoke(composer, (changed shr 3) and 0xe)
    // Makes exactly as many endProvider calls as successful starts, so the provider stack stays
    // balanced whatever mix of locals was skipped.
    repeat(started) {
        composer.endProvider()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = LambdaAdapter(values, content, changed, 3)
    }
}

/**
 * Opens a provider for the value unless the local cannot be overridden and an outer provider
 * already set it. Returns true only when startProvider ran, and the caller owes one endProvider
 * for each true.
 */
private fun provide(provided: ProvidedValue, composer: Composer): Boolean {
    if (!provided.canOverride && composer.currentCompositionLocalMap().containsKey(provided.key)) {
        return false
    }
    composer.startProvider(provided.key, provided.value)
    return true
}

/**
 * Returns a scope over context and adds a new Job only when context has none, so cancelScope on
 * the result finds a Job. A context that already holds a Job is used as given.
 */
fun createDefaultDispatcherScope(context: CoroutineContext): CoroutineScope {
    return CoroutineScope(if (context.get(Job.Key) == null) context.plus(kotlinx.coroutines.Job(null)) else context)
}

/**
 * Composes the survey card: a full-screen backdrop that calls onDismiss when clicked, with the
 * bordered card surface on top, whose controls come from NpsControlsLambda. Remembered slots are
 * read in a fixed order: expanded flag, item list, three focus requesters, layout, width override,
 * minimum width, then the click sink. Compose matches remembered values by position, so reordering
 * or conditionally skipping a read mixes them up. The width override and minimum width are
 * recomputed when the theme or layout changes; the other slots are created once.
 */
fun NpsCard(state: NpsCardState, onAction: Function2<Any?, Any?, Any?>, onDismiss: Function0<Any?>, composer: Composer, changed: Int) {
    composer.startRestartGroup(2005740412)
    val dirty = changed or (if (composer.changed(state)) 4 else 2) or (if (composer.changedInstance(onAction)) 32 else 16) or
        (if (composer.changedInstance(onDismiss)) 256 else 128)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        // Theme values come from the configuration local. Below, minLines serves as the height
        // basis and maxLines as the width basis.
        val theme = composer.consume(LocalThemeHolder.configurationLocal) as TextStyleFactory
        val tokens = theme.textMeasurer
        val density = theme.density
        val maxHeight = theme.minLines
        val deviceInfo = theme.unitConverter
        // Created once as false and passed to the controls as expanded.
        var remembered = composer.rememberedValue()
        val empty = ComposerEmpty.EMPTY
        if (remembered === empty) {
            remembered = MutableStateFactory.createState(false)
            composer.updateRememberedValue(remembered)
        }
        val expanded = remembered as MutableValue
        var rememberedList = composer.rememberedValue()
        if (rememberedList === empty) {
            rememberedList = ArrayList<Any?>()
            composer.updateRememberedValue(rememberedList)
        }
        @Suppress("UNCHECKED_CAST")
        val items = rememberedList as ArrayList<Any?>
        val isComplete = state.isComplete
        val hasInput = state.hasInput
        val defaultTokens = ThemeConfig.DARK
        val iconTokens = defaultTokens.iconButton
        val palette = defaultTokens.palette
        val shape = ShapeDefaults.fromRadius(theme.normalizeFloat(36.0f))
        var rememberedFirst = composer.rememberedValue()
        if (rememberedFirst === empty) {
            rememberedFirst = FocusRequester()
            composer.updateRememberedValue(rememberedFirst)
        }
        val firstRequester = rememberedFirst as FocusRequester
        var rememberedSecond = composer.rememberedValue()
        if (rememberedSecond === empty) {
            rememberedSecond = FocusRequester()
            composer.updateRememberedValue(rememberedSecond)
        }
        val secondRequester = rememberedSecond as FocusRequester
        var rememberedLast = composer.rememberedValue()
        if (rememberedLast === empty) {
            rememberedLast = FocusRequester()
            composer.updateRememberedValue(rememberedLast)
        }
        val lastRequester = rememberedLast as FocusRequester
        // focusFirstWhen receives the three requesters and whether the state has a selection or
        // input.
        ComposeUtils2.focusFirstWhen(arrayOf(firstRequester, secondRequester, lastRequester), state.selection != null || hasInput, false, composer, 0, 4)
        val themeChanged = composer.changed(theme)
        var rememberedLayout = composer.rememberedValue()
        // The core's UI profile carries no card sizes, so the card takes its own: a share of the
        // window and at least the spacing token.
        if (themeChanged || rememberedLayout === empty) {
            rememberedLayout = PickerHandle.DEFAULT
            composer.updateRememberedValue(rememberedLayout)
        }
        val layout = rememberedLayout as PickerHandle
        val widthInputsChanged = composer.changed(theme) or composer.changed(layout)
        var rememberedWidth = composer.rememberedValue()
        if (widthInputsChanged || rememberedWidth === empty) {
            // overrideWidth receives the theme and the layout's widthOverride. A null result
            // leaves the card at cardWidth.
            rememberedWidth = ComposeUtils2.overrideWidth(theme, layout.widthOverride)
            composer.updateRememberedValue(rememberedWidth)
        }
        val widthOverride = rememberedWidth as Int?
        val minInputsChanged = composer.changed(theme) or composer.changed(layout)
        var rememberedMin = composer.rememberedValue()
        if (minInputsChanged || rememberedMin === empty) {
            val tokenMin = deviceInfo.scalePx(tokens.spacing.item)
            // The minimum is the larger of the item spacing token and the layout's minWidth, both
            // scaled to pixels.
            rememberedMin = Math.max(tokenMin, deviceInfo.scalePx(layout.minWidth))
            composer.updateRememberedValue(rememberedMin)
        }
        val minWidth = (rememberedMin as Number).toInt()
        // Without an override, the card is 80% of theme.maxLines pixels wide. Example: 1000 gives
        // 800.
        val cardWidth = widthOverride ?: (theme.maxLines * 0.8f).toInt()
        // Backdrop: fills the screen in the surface colour with cardBackgroundShape, calls
        // onDismiss on click, carries lastRequester and forms a focus group.
        val modifier = ComposeUtils2.focusGroup(FocusRequesterElement.focusRequester(IconWidgets.clickable(Items.background(Padding.FILL_MAX_SIZE, ColorUtils.fromArgb(palette.surface), cardBackgroundShape), null, null, true, null, null, onDismiss), lastRequester))
        val policy = TransitionDefaults.getSpec(LayoutNodeProps.TOP_START, false)
        emitNode(policy, modifier, composer) { _ ->
            val surfaceColor = ColorUtils.fromArgb(palette.container)
            val boxScope = BoxScopeImpl.INSTANCE
            // An explicit width override anchors the card to the end; otherwise it is centered.
            val cardModifier = widthOverride?.let { overrideWidth ->
                Padding.height(Padding.width(Padding.paddingEach(boxScope.align(LayoutNodeProps.CENTER_END), 0.0f, 0.0f, minWidth.toFloat() / density, 0.0f,
                    11), overrideWidth.toFloat() / density),
                    (maxHeight * 0.83f).toInt().toFloat() / density)
            } ?: Padding.height(Padding.width(boxScope.align(LayoutNodeProps.CENTER), cardWidth.toFloat() / density),
                (maxHeight * 0.92f).toInt().toFloat() / density)
            // Sizes are pixels divided by density to give dp. With an override, the card is the
            // override wide, 83% of minLines tall and padded by minWidth; otherwise it is
            // cardWidth wide and 92% tall. Example: minLines 1000 at density 2 gives 830 / 2 = 415
            // dp of height. The border is 1 / density dp, one pixel.
            val bordered = NodeModifiers.border(cardModifier, 1.0f / density, ColorUtils.fromArgb(palette.outline), shape)
            var rememberedProps = composer.rememberedValue()
            if (rememberedProps === empty) {
                // Clicks on the card itself do nothing, so they don't reach the backdrop's onDismiss.
                rememberedProps = { Unit }
                composer.updateRememberedValue(rememberedProps)
        }
        // The card surface wraps the bordered modifier with the no-op click and composes
        // NpsControlsLambda as content, which receives the state, callbacks, requesters and the
        // remembered values.
        surface(surfaceColor, shape, IconWidgets.clickable(bordered, null, null, true, null, null, rememberedProps as Function0<Any?>),
            ComposableLambdas.composableLambda(-233471671, NpsControlsLambda(tokens, theme, state, layout, cardWidth, isComplete, onDismiss, secondRequester, expanded, hasInput, items, firstRequester, onAction), composer), composer, 24576,
            8)
        }
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = { c: Any?, _: Any? -> NpsCard(state, onAction, onDismiss, c as Composer, UiUtils.spreadBits(changed or 1)) }
    }
}

/**
 * Composes one selectable speaker row with a leading icon, an 8 spacer and a weighted column,
 * followed by a spacer and a checked or unchecked icon. The column holds an optional
 * current-speaker caption, the title and an optional subtitle row. Selected rows use the focused
 * colours and background, and disabled items are drawn at 68% alpha. Nodes are emitted inline, so
 * each startReusableNode must be matched by an endGroup(true) in reverse order.
 */
fun NpsSurveyContent(item: SpeakerItem, selected: Boolean, requester: FocusRequester?, onClick: Function0<Any?>, composer: Composer, changed: Int) {
    composer.startRestartGroup(1192641646)
    val dirty = changed or (if (composer.changed(item)) 4 else 2) or (if (composer.changed(selected)) 32 else 16) or
        (if (composer.changed(requester)) 256 else 128) or (if (composer.changedInstance(onClick)) 2048 else 1024)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        val theme = composer.consume(LocalThemeHolder.configurationLocal) as TextStyleFactory
        val typography = theme.textMeasurer.type
        // Icons are one body line high (size times line height).
        val iconSize = typography.body.fontSize * typography.body.lineHeight
        val shape = ShapeDefaults.fromRadius(theme.normalizeFloat(16.0f))
        val contentColor = if (selected) ThemeConfig.DARK.palette.focusedColor else ThemeConfig.DARK.palette.textPrimary
        val secondaryColor = if (selected) ThemeConfig.DARK.palette.focusedColor else ThemeConfig.DARK.palette.textSecondary
        val fillWidth = Padding.FILL_MAX_WIDTH
        val enabled = item.enabled
        val subtitleRes = item.subtitleRes
        var subtitle = item.subtitle
        val faded = AlphaElement.alpha(fillWidth, if (enabled) 1.0f else 0.68f)
        val backgroundColor: Int
        if (selected) {
            backgroundColor = ThemeConfig.DARK.palette.focusedBackground
        } else {
            val palette = ThemeConfig.DARK.palette
            backgroundColor = -869977789
        }
        val background = Items.background(faded, ColorUtils.fromArgb(backgroundColor), shape)
        val baseModifier = EmptyModifier.INSTANCE
        // Clicks follow item.enabled, and the requester is attached only when one was passed. The
        // whole row is then padded 16 horizontally and 12 vertically.
        val rowModifier = Padding.paddingHorizontalVertical(AsyncImageKt.clickableModifier(background.then(if (requester != null) FocusRequesterElement.focusRequester(baseModifier, requester) else baseModifier), shape, item.enabled, false, null, null, null, null,
            null, onClick, composer, 0, (dirty shl 3) and 0xe000, 8188), theme.normalizeFloat(16.0f), theme.normalizeFloat(12.0f))
        val verticalAlignment = LayoutNodeProps.centerVertically
        val arrangement = Arrangements.START
        val rowPolicy = RowMeasurePolicy.rowMeasurePolicy(arrangement, verticalAlignment, composer, 48)
        val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val localMap = composer.currentCompositionLocalMap()
        val materialized = ModifierOps.materialize(composer, rowModifier)
        composer.startReusableNode()
        val inserting = composer.inserting
        val constructor = LayoutTreeNode.FACTORY
        // The first composition creates the row's node; later ones reuse the node at this
        // position.
        if (inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = LayoutNodeProps.SET_MEASURE_POLICY
        ComposerSetter.set(setMeasurePolicy, composer, rowPolicy)
        val setLocalMap = LayoutNodeProps.SET_LOCALS
        ComposerSetter.set(setLocalMap, composer, localMap)
        val setCompositeKey = LayoutNodeProps.SET_KEY_HASH
        ComposerSetter.set(setCompositeKey, composer, keyHash)
        ComposerSetter.updateKeyHash(composer)
        val setModifier = LayoutNodeProps.SET_MODIFIER
        ComposerSetter.set(setModifier, composer, materialized)
        IconWidgets.icon(item.icon, ColorUtils.fromArgb(contentColor), theme.normalizeFloat(iconSize), null, false, composer, 0, 24)
        TransitionDefaults.Layout(Padding.width(baseModifier, theme.normalizeFloat(8.0f)), composer, 0)
        val weight = WeightModifier(1.0f, true)
        val columnPolicy = ColumnMeasurePolicy.columnMeasurePolicy(Arrangements.TOP, LayoutNodeProps.start, composer, 0)
        val columnKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val columnLocalMap = composer.currentCompositionLocalMap()
        val columnModifier = ModifierOps.materialize(composer, weight)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        ComposerSetter.set(setMeasurePolicy, composer, columnPolicy)
        ComposerSetter.set(setLocalMap, composer, columnLocalMap)
        ComposerSetter.set(setCompositeKey, composer, columnKeyHash)
        ComposerSetter.set(setModifier, composer, columnModifier)
        if (item.isCurrent) {
            // Each branch opens a group with its own key, so switching between current and not
            // current replaces that part of the tree instead of reusing mismatched slots.
            composer.startReplaceGroup(-2073298583)
            CoroutineLauncher.renderText(AndroidLocals.stringResource(R.string.nps_this_speaker, composer), theme.getTextStyle(typography.caption, secondaryColor), Padding.paddingEach(baseModifier, 0.0f, 0.0f, 0.0f, theme.normalizeFloat(2.0f), 7),
                null, 0, 0, composer, 0, 56)
        } else {
            composer.startReplaceGroup(152408090)
        }
        composer.endGroup(false)
        CoroutineLauncher.renderText(item.title, theme.getTextStyle(typography.title, contentColor), null, null, 2, 2, composer, 221184, 12)
        // The subtitle row appears when there is literal text or a resource to fall back on.
        if (subtitle.length > 0 || subtitleRes != null) {
            composer.startReplaceGroup(152594834)
            val subtitleModifier = Padding.paddingEach(baseModifier, 0.0f, theme.normalizeFloat(2.0f), 0.0f, 0.0f, 13)
            val subtitlePolicy = RowMeasurePolicy.rowMeasurePolicy(arrangement, verticalAlignment, composer, 48)
            val subtitleKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
            val subtitleLocalMap = composer.currentCompositionLocalMap()
            val subtitleMaterialized = ModifierOps.materialize(composer, subtitleModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposerSetter.set(setMeasurePolicy, composer, subtitlePolicy)
            ComposerSetter.set(setLocalMap, composer, subtitleLocalMap)
            ComposerSetter.set(setCompositeKey, composer, subtitleKeyHash)
            ComposerSetter.set(setModifier, composer, subtitleMaterialized)
            val badge = item.badgeIcon
            if (badge == null) {
                composer.startReplaceGroup(182562639)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(182562640)
                IconWidgets.icon(badge, ColorUtils.fromArgb(secondaryColor), theme.normalizeFloat(12.0f), null, false, composer, 0, 24)
                TransitionDefaults.Layout(Padding.width(baseModifier, theme.normalizeFloat(4.0f)), composer, 0)
                composer.endGroup(false)
            }
            composer.startReplaceGroup(698632475)
            // Literal subtitle text wins. Otherwise the resource string is used, or empty text
            // when there is neither.
            if (subtitle.length == 0) {
                val resolved: String?
                if (subtitleRes == null) {
                    composer.startReplaceGroup(800095034)
                    composer.endGroup(false)
                    resolved = null
                } else {
                    composer.startReplaceGroup(800095035)
                    resolved = AndroidLocals.stringResource(subtitleRes.toInt(), composer)
                    composer.endGroup(false)
                }
                subtitle = resolved ?: ""
            }
            composer.endGroup(false)
            CoroutineLauncher.renderText(subtitle, theme.getTextStyle(typography.body, secondaryColor), null, null, 1, 2, composer, 221184, 12)
            // Closes the subtitle row node; the next endGroup closes its replace group.
            composer.endGroup(true)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(153125306)
            composer.endGroup(false)
        }
        // Closes the column node. The row node is closed after the trailing icon.
        composer.endGroup(true)
        TransitionDefaults.Layout(Padding.width(baseModifier, theme.normalizeFloat(8.0f)), composer, 0)
        IconWidgets.icon(if (selected) IconAssets.CHECKED else IconAssets.UNCHECKED, ColorUtils.fromArgb(contentColor), theme.normalizeFloat(iconSize), null, false, composer, 0, 24)
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = { c: Any?, _: Any? -> NpsSurveyContent(item, selected, requester, onClick, c as Composer, UiUtils.spreadBits(changed or 1)) }
    }
}

/**
 * Draws painter in a childless layout node whose modifier is clipped to bounds and painted with
 * alignment, scale, alpha and filter. For each parameter whose bits in changed are all clear, the
 * composer is asked whether it changed, and the slot gets the higher (changed) or lower
 * (unchanged) value. Slots the caller already filled are kept. Bit 8, which NpsImage sets, makes
 * the painter compare by instance instead of by equality.
 */
fun NpsLabel(painter: BitmapPainter, contentDescription: String?, modifier: Modifier, alignment: TimeMapper?, contentScale: ContentScale, alpha: Float, colorFilter: TintFilter?, composer: Composer, changed: Int) {
    composer.startRestartGroup(1142754848)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (if ((changed and 8) == 0) composer.changed(painter) else composer.changedInstance(painter)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(contentDescription)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(alignment)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(contentScale)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(alpha)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(colorFilter)) 1048576 else 524288)
    }
    if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
        var semantics: Modifier = EmptyModifier.INSTANCE
        val empty = ComposerEmpty.EMPTY
        // Semantics are attached only when there is a description. The lambda is rebuilt on first
        // composition or when the description's slot reads as changed (32), and it sets the
        // description and a role.
        if (contentDescription != null) {
            composer.startReplaceGroup(1899222916)
            val descriptionChanged = if ((dirty and 0x70) == 32) 1 else 0
            var remembered = composer.rememberedValue()
            if (descriptionChanged != 0 || remembered === empty) {
                remembered = { config: Any? ->
                    (config as TrackInfo3).set(SemanticsProperties.contentDescription, listOf(contentDescription))
                    config.set(SemanticsProperties.role, Role(5))
                }
                composer.updateRememberedValue(remembered)
            }
            semantics = ModifierUtils.semantics(semantics, remembered as Function1<Any?, Any?>)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(1899381698)
            composer.endGroup(false)
        }
        val painted = PainterElement.paint(ClipElement.clipToBounds(modifier.then(semantics)), painter, alignment, contentScale, alpha, colorFilter)
        var rememberedPolicy = composer.rememberedValue()
        if (rememberedPolicy === empty) {
            // The measure policy never changes, so it is remembered once.
            rememberedPolicy = Layout2.EMPTY_POLICY
            composer.updateRememberedValue(rememberedPolicy)
        }
        val policy = rememberedPolicy as MeasurePolicy
        val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val materialized = ModifierOps.materialize(composer, painted)
        val localMap = composer.currentCompositionLocalMap()
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(LayoutTreeNode.FACTORY)
        } else {
            composer.useNode()
        }
        ComposerSetter.set(LayoutNodeProps.SET_MEASURE_POLICY, composer, policy)
        ComposerSetter.set(LayoutNodeProps.SET_LOCALS, composer, localMap)
        ComposerSetter.updateKeyHash(composer)
        ComposerSetter.set(LayoutNodeProps.SET_MODIFIER, composer, materialized)
        ComposerSetter.set(LayoutNodeProps.SET_KEY_HASH, composer, keyHash)
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = { c: Any?, _: Any? -> NpsLabel(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, c as Composer, UiUtils.spreadBits(changed or 1)) }
    }
}

/**
 * Wraps image in a BitmapPainter and draws it through NpsLabel. In defaults, bit 8 replaces
 * alignment with center, 0x20 replaces alpha with 1, and 0x40 drops the colour filter. The painter
 * is rebuilt only when image changes; its size comes from the bitmap and its filter quality is set
 * to 1.
 */
fun NpsImage(image: BitmapHolder, contentDescription: String?, modifier: Modifier, alignment: TimeMapper?, contentScale: ContentScale, alpha: Float, colorFilter: TintFilter?, composer: Composer, changed: Int, defaults: Int) {
    val resolvedAlignment = if ((defaults and 8) != 0) LayoutNodeProps.CENTER else alignment
    val resolvedAlpha = if ((defaults and 0x20) != 0) 1.0f else alpha
    val resolvedFilter = if ((defaults and 0x40) != 0) null else colorFilter
    val imageChanged = composer.changed(image)
    var remembered = composer.rememberedValue()
    if (imageChanged || remembered === ComposerEmpty.EMPTY) {
        val width = image.bitmap.width
        // Packs width into the high and height into the low 32 bits.
        val size = (image.bitmap.height.toLong() and 0xffffffffL) or (width.toLong() shl 32)
        val painter = BitmapPainter(image, size)
        painter.filterQuality = 1
        composer.updateRememberedValue(painter)
        remembered = painter
    }
    // Passes on the caller's bits for the other parameters and sets bit 8, so NpsLabel compares
    // the painter by instance. Because the painter slot's other bits are cleared, NpsLabel always
    // asks the composer about it.
    NpsLabel(remembered as BitmapPainter, contentDescription, modifier, resolvedAlignment, contentScale, resolvedAlpha, resolvedFilter, composer,
        (changed and 0x70) or 8 or (changed and 0x380) or (changed and 0x1c00) or (0xe000 and changed) or (0x70000 and changed) or (changed and 0x380000))
}

/**
 * Creates a scope on the main dispatcher with the job from CoroutineUtils.supervisorJob; nothing
 * runs until a caller launches into it.
 */
fun createRootScope(): CoroutineScope {
    val job = CoroutineUtils.supervisorJob()
    val dispatcher = kotlinx.coroutines.Dispatchers.Default
    val context = job.plus(kotlinx.coroutines.Dispatchers.Main)
    return CoroutineScope(context)
}

/**
 * Composes a circular close button sized by the icon-button target, filled with the container
 * colour, and calling onClick. Its accessibility label is computed once. The localized string is
 * kept only when LocaleContexts.isDistinctLabel accepts it against the fallback-locale string;
 * otherwise the label is null, which becomes an empty label.
 */
fun CloseButton(modifier: Modifier, onClick: Function0<Any?>, composer: Composer, changed: Int) {
    composer.startRestartGroup(-479471399)
    val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changedInstance(onClick)) 32 else 16)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val theme = composer.consume(LocalThemeHolder.configurationLocal) as TextStyleFactory
        val context = composer.consume(AndroidLocals.localContext) as Context
        var remembered = composer.rememberedValue()
        val empty = ComposerEmpty.EMPTY
        if (remembered === empty) {
            val string = context.getString(R.string.nps_a11y_close)
            val isEnglish = Intrinsics.areEqual(context.resources.configuration.locales.get(0).language, "en")
            val fallback = LocaleContexts.fallbackContext(context).getString(R.string.nps_a11y_close)
            // isEnglish comes from the first configured locale and is passed to isDistinctLabel.
            remembered = if (LocaleContexts.isDistinctLabel(string, fallback, isEnglish)) string else null
            composer.updateRememberedValue(remembered)
        }
        val label = remembered as String?
        val sized = Padding.size(modifier, theme.normalizeFloat(theme.textMeasurer.iconButton.target))
        val background = ColorUtils.fromArgb(ThemeConfig.DARK.palette.container)
        val circle = ShapeDefaults.DEFAULT
        val filled = Items.background(sized, background, circle)
        var rememberedSemantics = composer.rememberedValue()
        if (rememberedSemantics === empty) {
            // The close button is announced as a button.
            rememberedSemantics = { config: Any? -> (config as TrackInfo3).set(SemanticsProperties.role, Role(0)) }
            composer.updateRememberedValue(rememberedSemantics)
        }
        val clickable = AsyncImageKt.clickableModifier(ModifierUtils.semantics(filled, rememberedSemantics as Function1<Any?, Any?>), circle, false, true, null, label ?: "", null, null, null, onClick, composer,
            3072, (dirty shl 9) and 0xe000, 8154)
        val policy = TransitionDefaults.getSpec(LayoutNodeProps.CENTER, false)
        val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val localMap = composer.currentCompositionLocalMap()
        val materialized = ModifierOps.materialize(composer, clickable)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(LayoutTreeNode.FACTORY)
        } else {
            composer.useNode()
        }
        ComposerSetter.set(LayoutNodeProps.SET_MEASURE_POLICY, composer, policy)
        ComposerSetter.set(LayoutNodeProps.SET_LOCALS, composer, localMap)
        ComposerSetter.set(LayoutNodeProps.SET_KEY_HASH, composer, keyHash)
        ComposerSetter.updateKeyHash(composer)
        ComposerSetter.set(LayoutNodeProps.SET_MODIFIER, composer, materialized)
        // The close icon is centered by the box policy and tinted with the primary text colour.
        IconWidgets.icon(IconAssets.CLOSE, ColorUtils.fromArgb(ThemeConfig.DARK.palette.textPrimary), theme.normalizeFloat(theme.textMeasurer.iconSizes.close), null, false, composer, 0, 24)
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = { c: Any?, _: Any? -> CloseButton(modifier, onClick, c as Composer, UiUtils.spreadBits(changed or 1)) }
    }
}

/**
 * Shows title in the heading style and the primary text colour, at full width with 20 of
 * normalized padding.
 */
fun NpsTitle(title: String, composer: Composer, changed: Int) {
    composer.startRestartGroup(727761603)
    val dirty = (if (composer.changed(title)) 4 else 2) or changed
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val theme = composer.consume(LocalThemeHolder.configurationLocal) as TextStyleFactory
        CoroutineLauncher.renderText(title, theme.getTextStyle(theme.textMeasurer.type.heading, ThemeConfig.DARK.palette.textPrimary), Padding.paddingEach(Padding.FILL_MAX_WIDTH, 0.0f, theme.normalizeFloat(20.0f), 0.0f, 0.0f, 13), TextAlignValue(3), 3, 0, composer,
            (dirty and 0xe) or 0x6000, 32)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = { c: Any?, _: Any? -> NpsTitle(title, c as Composer, UiUtils.spreadBits(changed or 1)) }
    }
}

// Returns the velocity absorbed by the edge effect, or 0 when the fling travels past it.
fun computeAbsorbVelocity(effect: EdgeEffect, velocity: Float, size: Float, density: Density): Float {
    val inflexion = FlingConstants.SPLINE_START
    // Estimates the fling's travel distance with a spline model: distance = splineBase * exp(rate
    // * ln(0.35 * |velocity| / splineBase)). Here splineBase is the spline start scaled by a
    // density-based friction.
    val friction: Double = (density.density * 386.0878f * 160.0f * 0.84f).toDouble()
    val scaledVelocity: Double = (Math.abs(velocity) * 0.35f).toDouble()
    val splineBase = FlingConstants.SPLINE_START * friction
    val log = Math.log(scaledVelocity / splineBase)
    val distance = (Math.exp(FlingConstants.RATE_NUMERATOR / FlingConstants.RATE_DENOMINATOR * log) * splineBase).toFloat()
    val sdk = Build.VERSION.SDK_INT
    // The threshold is the effect's current pull distance times size. Below SDK 31 the pull is
    // taken as 0.
    if (distance <= (if (sdk >= 31) androidx.core.widget.EdgeEffectCompat.getDistance(effect) else 0.0f) * size) {
        val rounded = (velocity).roundToInt()
        // Below SDK 31, an effect that is still running is not given the absorb; from SDK 31 it
        // always is.
        if (sdk < 31) {
            if (effect.isFinished) {
                effect.onAbsorb(rounded)
            }
        } else {
            effect.onAbsorb(rounded)
        }
        return velocity
    }
    return 0.0f
}

/**
 * Scrolls window toward item index in spring-animated steps and then lands on it exactly. If the
 * item is already visible, ItemFoundSignal is thrown at once, and the catch animates the remaining
 * offset before calling requestScrollToItem with scrollOffset. Otherwise each pass animates the
 * remaining distance (at least minDistance) when it is under targetDistance, or a full
 * targetDistance step in the scroll direction. The loop ends when the flag shared with
 * ScrollStepBlock is cleared, when the list has no items, or when an ItemFoundSignal from the try
 * is caught.
 */
suspend fun runSpringAnimation(window: ScrollWindow, index: Int, scrollOffset: Int, density: Density) {
    if (!(index >= 0.0f)) {
        Assert.failRequirement("Index should be non-negative")
    }
    try {
        // Distances are in pixels. Example at density 2: steps of 5000, a bound of 3000 and a
        // minimum of 100.
        val targetDistance = density.toPx(2500.0f)
        val boundDistance = density.toPx(1500.0f)
        val minDistance = density.toPx(50.0f)
        val loop = kotlin.jvm.internal.Ref.BooleanRef()
        loop.element = true
        val animation = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
        animation.element = AnimationState(0.0f)
        if (isWithinBounds(window, index)) {
            val distance = ScrollWindow.distanceTo(window, index)
            throw ItemFoundSignal(distance, animation.element as AnimationState<Float, AnimationVector1D>)
        }
        val forward = index > window.state.firstVisibleItemIndex
        val loops = kotlin.jvm.internal.Ref.IntRef()
        loops.element = 1
        while (loop.element && window.state.layoutInfo.totalItemsCount > 0) {
            val distance = ScrollWindow.distanceTo(window, index)
            val abs = Math.abs(distance)
            var target: Float
            if (abs < targetDistance) {
                // Example at density 2: 300 px left animates 300, while 40 px left animates 100,
                // the minimum.
                target = Math.max(Math.abs(distance.toFloat()), minDistance)
                if (!forward) {
                    target = -target
                }
            } else if (forward) {
                target = targetDistance
            } else {
                target = -targetDistance
            }
            // Each step restarts from value 0 but keeps the previous velocity. A nonzero velocity
            // makes the next animateTo continue sequentially.
            val previous = (animation.element as AnimationState<Float, AnimationVector1D>).copy(value = 0.0f)
            animation.element = previous
            val consumed = kotlin.jvm.internal.Ref.FloatRef()
            val current = animation.element as AnimationState<Float, AnimationVector1D>
            val sequential = !((current.typeConverter.convertFromVector(current.velocityVector) as Number).toFloat() == 0.0f)
            val step = ScrollStepBlock(window, index, target, consumed, loop, forward, boundDistance, loops, scrollOffset, animation)
            previous.animateTo(target, sequentialAnimation = sequential, block = step)
            loops.element++
        }
    } catch (signal: ItemFoundSignal) {
        val animation = signal.previousAnimation.copy(value = 0.0f)
        val offset = signal.itemOffset
        val consumed = kotlin.jvm.internal.Ref.FloatRef()
        val sequential = !((animation.typeConverter.convertFromVector(animation.velocityVector) as Number).toFloat() == 0.0f)
        val finish = ScrollFinishBlock(offset, consumed, window)
        animation.animateTo(offset, sequentialAnimation = sequential, block = finish)
        // After the final animation, the list is set to index with scrollOffset so it ends on that
        // exact position.
        window.state.requestScrollToItem(index, scrollOffset)
    }
}

/**
 * Reports whether scrolling has moved beyond index in the scroll direction. Forward: the first
 * visible item is after index, or is index with a positive offset. Backward: it is before index,
 * or is index with a negative offset. Example: going forward to 5 with item 5 first visible at
 * offset 0 is not past; at offset 12 it is.
 */
fun isPastTarget(forward: Boolean, window: ScrollWindow, index: Int): Boolean {
    val state = window.state
    return if (forward) state.firstVisibleItemIndex > index || state.firstVisibleItemIndex == index && state.firstVisibleItemScrollOffset > 0 else state.firstVisibleItemIndex < index || state.firstVisibleItemIndex == index && state.firstVisibleItemScrollOffset < 0
}

/**
 * Cancels the scope's Job with cause. A scope without a Job cannot be cancelled, so it throws
 * IllegalStateException naming the scope.
 */
fun cancelScope(scope: CoroutineScope, cause: kotlinx.coroutines.CancellationException?) {
    val job = scope.coroutineContext.get(Job.Key)
    if (job != null) {
        job.cancel(cause)
        return
    }
    throw IllegalStateException("Scope cannot be cancelled because it does not have a job: $scope")
}

/**
 * When expression is false, throws a malformed-container ParserException carrying message;
 * otherwise does nothing.
 */
@Throws(androidx.media3.common.ParserException::class)
fun checkArgument(message: String?, expression: Boolean) {
    if (!expression) {
        throw androidx.media3.common.ParserException.createForMalformedContainer(message, null)
    }
}

fun rememberFlowState(source: SuspendingBuffer, composer: Composer): MutableValue = rememberFlowState(source, composer, 0)

/** collectIsFocusedAsState: true while any focus the source emitted is not unfocused. */
fun collectFocusState(source: SuspendingBuffer, composer: Composer): MutableValue = rememberFlowState(source, composer, 2)

/**
 * Keeps a Boolean state created once as false and a collector effect rebuilt whenever source
 * changes. Both are handed to launchedEffect1 together with source. kind, which is 0 by default
 * and 2 for focus, goes to FlowCollectEffect.
 */
private fun rememberFlowState(source: SuspendingBuffer, composer: Composer, kind: Int): MutableValue {
    var remembered = composer.rememberedValue()
    val empty = ComposerEmpty.EMPTY
    if (remembered === empty) {
        remembered = MutableStateFactory.createState(false)
        composer.updateRememberedValue(remembered)
    }
    val state = remembered as MutableValue
    val sourceChanged = composer.changed(source)
    var rememberedEffect = composer.rememberedValue()
    if (sourceChanged || rememberedEffect === empty) {
        rememberedEffect = FlowCollectEffect(source, state, null, kind)
        composer.updateRememberedValue(rememberedEffect)
    }
    Functions.launchedEffect1(rememberedEffect as Function2<Any?, Any?, Any?>, composer, source)
    return state
}

// Walks the SEI messages of a NAL unit and forwards caption payloads to the outputs.
fun consumeSeiMessages(presentationTimeUs: Long, data: ParsableByteArray, outputs: Array<TrackOutput>) {
    // Each message starts with a type and a size, each coded as a run of 255 bytes summed with a
    // final byte below 255. Example: the bytes 255, 5 give 260. A field cut off by the end of data
    // becomes -1.
    while (true) {
        val remaining = data.bytesLeft()
        var matchesIdentifier = 1
        // Parsing stops when one byte or fewer is left.
        if (remaining <= 1) {
            return
        }
        var payloadType = 0
        var typeByte = 0
        do {
            if (data.bytesLeft() == 0) {
                payloadType = -1
                break
            }
            typeByte = data.readUnsignedByte()
            payloadType += typeByte
        } while (typeByte == 255)
        var payloadSize = 0
        var sizeByte = 0
        do {
            if (data.bytesLeft() == 0) {
                payloadSize = -1
                break
            }
            sizeByte = data.readUnsignedByte()
            payloadSize += sizeByte
        } while (sizeByte == 255)
        // The end of the message is fixed before any payload field is read, so the position later
        // moves past it no matter how many bytes the fields consumed.
        var nextPosition = data.position + payloadSize
        if (payloadSize != -1 && payloadSize <= data.bytesLeft()) {
            // Only type 4 messages of at least 8 bytes are inspected; any other message is skipped
            // whole.
            if (payloadType == 4 && payloadSize >= 8) {
                val countryCode = data.readUnsignedByte()
                val providerCode = data.readUnsignedShort()
                // The identifier is read only for provider 49. For other providers it stays 0 and
                // plays no part.
                val userIdentifier = if (providerCode == 49) data.readInt() else 0
                val userDataTypeCode = data.readUnsignedByte()
                // Provider 47 has one more byte before the caption data.
                if (providerCode == 47) {
                    data.skipBytes(1)
                }
                var isCaption: Int
                // A caption needs country code 181, provider 49 or 47 and user data type 3.
                // Provider 49 must also carry the identifier 1195456820.
                if (countryCode == 181 && (providerCode == 49 || providerCode == 47) && userDataTypeCode == 3) {
                    isCaption = 1
                } else {
                    isCaption = 0
                }
                if (providerCode == 49) {
                    if (userIdentifier != 1195456820) {
                        matchesIdentifier = 0
                    }
                    isCaption = isCaption and matchesIdentifier
                }
                if (isCaption != 0) {
                    consumeSeiPayload(presentationTimeUs, data, outputs)
                }
            }
        } else {
            ColorUtils.logWarning("CeaUtil", "Skipping remainder of malformed SEI NAL unit.")
            // A truncated header, or a size larger than what remains, moves the position to the
            // limit, which ends the loop on the next check.
            nextPosition = data.limit()
        }
        data.setPosition(nextPosition)
    }
}

/**
 * Forwards one caption payload to every output. In the first byte, the 0x40 bit gates processing
 * and the low five bits count three-byte groups; one byte is skipped before the groups. Example:
 * 0x43 has 0x40 set and a count of 3, so 9 bytes go to each output.
 */
fun consumeSeiPayload(presentationTimeUs: Long, data: ParsableByteArray, outputs: Array<TrackOutput>) {
    val header = data.readUnsignedByte()
    if ((header and 0x40) != 0) {
        data.skipBytes(1)
        val size = (header and 0x1f) * 3
        val start = data.position
        for (output in outputs) {
            // Rewinds to the same start for each output, since sampleData consumes the bytes it
            // writes.
            data.setPosition(start)
            output.sampleData(data, size, 0)
            // checkState rejects a presentation time of -9223372036854775807 before each sample's
            // metadata is written.
            Assertions.checkState(presentationTimeUs != -9223372036854775807L)
            output.sampleMetadata(presentationTimeUs, 1, size, 0, null)
        }
    }
}

/**
 * Runs block inside coroutineScope, which returns only after every child launched in it has
 * completed, and invokes that suspend lambda directly with continuation. The result is the block's
 * value or the suspended marker.
 */
@Suppress("UNCHECKED_CAST")
fun runBlockingInScope(block: Function2<Any?, Any?, Any?>, continuation: kotlin.coroutines.Continuation<Any?>): Any? {
    val scoped: suspend () -> Any? = { kotlinx.coroutines.coroutineScope(block as suspend CoroutineScope.() -> Any?) }
    return (scoped as Function1<kotlin.coroutines.Continuation<Any?>, Any?>).invoke(continuation)
}

/**
 * Counts the extra array slots the gradient builders need: 0 from SDK 26, otherwise one per fully
 * transparent interior colour. End colours never count, because each is replaced by a single
 * entry. Example: red, transparent, blue, transparent gives 1, since the last transparent is an
 * end colour.
 */
fun countUnsetStops(colors: List<Color>): Int {
    val sdk = Build.VERSION.SDK_INT
    var count = 0
    if (sdk >= 26) {
        return 0
    }
    val last = colors.size - 1
    for (index in 1 until last) {
        if (Color.getAlpha(colors[index].packedValue) == 0.0f) {
            count++
        }
    }
    return count
}

/**
 * Creates a coroutine for block with receiver that has not started yet. It runs when the returned
 * continuation is resumed with Unit, and its result goes to completion.
 */
@Suppress("UNCHECKED_CAST")
fun chainContext(receiver: Any?, completion: kotlin.coroutines.Continuation<Any?>, block: Function2<Any?, Any?, Any?>): kotlin.coroutines.Continuation<Unit> {
    return (block as suspend (Any?) -> Any?).createCoroutineUnintercepted(receiver, completion)
}

/**
 * Draws a render-node layer onto the current canvas. On a software canvas it first saves the
 * canvas (through an offscreen layer when needed), applies the layer's transform and inset
 * translation, and clips to the outline. On either canvas it records the display list if missing,
 * registers the layer with the parent layer being drawn, draws, and then undoes the setup steps in
 * reverse. The layer's translation ends at its value on entry.
 */
fun DrawingScope.drawRenderNode(layer: RenderNodeState) {
    val canvas = this.drawContext().canvasOps
    val parentLayer = this.drawContext().layer as RenderNodeState?
    val impl = layer.impl
    // A released layer draws nothing.
    if (layer.isReleased) {
        return
    }
    val savedTranslation = layer.translation
    val nativeCanvas: Canvas = CanvasAccess.canvasOf(canvas)
    val hardwareAccelerated = nativeCanvas.isHardwareAccelerated
    if (!hardwareAccelerated) {
        val topLeft = layer.topLeft
        // topLeft packs x in the high 32 bits and y in the low 32 bits. The bounds grow by the
        // insets on each side.
        val left = (topLeft shr 32).toInt().toFloat()
        val layerLeft = left - layer.insetLeft
        val top = (topLeft and 0xffffffffL).toInt().toFloat()
        val layerTop = top - layer.insetTop
        val size = layer.size
        val right = left + (size shr 32).toInt() + layer.insetRight
        val bottom = top + (size and 0xffffffffL).toInt() + layer.insetBottom
        val alpha = impl.alpha()
        val colorFilter = impl.colorFilter()
        val blendMode = impl.blendMode()
        // When alpha is 1, the blend mode is 3, there is no filter and the compositing strategy is
        // not 1, a plain save is enough. Any other combination needs an offscreen layer with a
        // paint carrying those values.
        if (!(alpha < 1.0f) && blendMode == 3 && colorFilter == null && impl.compositingStrategy() != 1) {
            nativeCanvas.save()
        } else {
            var paint = layer.paint
            if (paint == null) {
                paint = ColorUtils.newPaint()
                // The paint is created once per layer and then reused.
                layer.paint = paint
            }
            val nativePaint = paint.nativePaint as Paint
            paint.setAlpha(alpha)
            paint.setBlendMode(blendMode)
            paint.colorFilter = colorFilter
            nativePaint.colorFilter = colorFilter?.nativeFilter
            nativeCanvas.saveLayer(layerLeft, layerTop, right, bottom, nativePaint)
        }
        nativeCanvas.translate(layerLeft, layerTop)
        val matrix: Matrix = impl.matrix()
        // With an identity matrix, the translation by left - insetLeft and the inset pre-translate
        // cancel out, placing content at topLeft inside the enlarged layer.
        matrix.preTranslate(layer.insetLeft, layer.insetTop)
        nativeCanvas.concat(matrix)
        val translation = layer.translation
        val insetLeft = layer.insetLeft
        val insetTop = layer.insetTop
        val packedLeft = java.lang.Float.floatToRawIntBits(insetLeft).toLong()
        // Translation is shifted by the insets (x in the high 32 bits, y in the low) while this
        // draw runs, and restored at the end.
        layer.translation = OffsetMath.plus(translation, (java.lang.Float.floatToRawIntBits(insetTop).toLong() and 0xffffffffL) or (packedLeft shl 32))
    }
    layer.updateOutline()
    // A layer without a display list records one before drawing.
    if (!impl.hasDisplayList()) {
        try {
            layer.impl.record(layer.density, layer.layoutDirection, layer, layer.drawBlock)
        } catch (e: Throwable) {
        }
    }
    // A shadow needs Z ordering on the canvas, which is enabled here and disabled after drawing.
    val hasShadow = if (impl.shadowElevation() > 0.0f) 1 else 0
    if (hasShadow != 0) {
        canvas.enableZ()
    }
    // Outline clipping happens here only on a software canvas.
    val clips = if (!hardwareAccelerated && layer.clipToOutline) 1 else 0
    if (clips != 0) {
        canvas.save()
        val outline = layer.outline()
        if (outline is RectOutline) {
            canvas.clipRect(outline.rect.left, outline.rect.top, outline.rect.right, outline.rect.bottom, 1)
        } else if (outline is RoundedOutline) {
            val existing = layer.clipPathBuffer
            val path: Path2
            // The clip path is cached on the layer and rewound before reuse instead of being
            // allocated on every draw.
            if (existing != null) {
                existing.path.rewind()
                path = existing
            } else {
                path = Path2()
                layer.clipPathBuffer = path
            }
            Path2.addRoundRect(path, outline.roundRect)
            canvas.clipPath(path)
        } else {
            if (outline !is StateAdapter) {
                Assert.unreachable()
                return
            }
            canvas.clipPath(outline.source)
        }
    }
    // Records this layer as a dependency of the parent layer being drawn.
    if (parentLayer != null) {
        // A parent holds a single dependency in a field and switches to a set only when a second
        // layer arrives. A layer found among the previous pass's dependencies is taken out of them
        // and not counted again; any other layer is new and increments parentLayerUsages. Example:
        // a layer drawn into the same parent in two successive passes keeps its usage count.
        val tracker = parentLayer.childTracker
        if (!tracker.tracking) {
            Assert.fail("Only add dependencies during a tracking")
        }
        val dependencies = tracker.dependencySet as MutableScatterSet<Any?>?
        if (dependencies != null) {
            dependencies.add(layer)
        } else if ((tracker.dependency as RenderNodeState?) != null) {
            val emptySet = androidx.collection.emptyScatterSet<Any?>()
            val set = MutableScatterSet<Any?>()
            val previous = tracker.dependency as RenderNodeState
            set.add(previous)
            set.add(layer)
            tracker.dependencySet = set
            tracker.dependency = null
        } else {
            tracker.dependency = layer
        }
        val oldDependencies = tracker.oldDependencySet as MutableScatterSet<Any?>?
        val added: Boolean
        if (oldDependencies != null) {
            added = !oldDependencies.remove(layer)
        } else if ((tracker.oldDependency as RenderNodeState?) !== layer) {
            added = true
        } else {
            tracker.oldDependency = null
            added = false
        }
        if (added) {
            layer.parentLayerUsages++
        }
    }
    // A software canvas draws the content through the layer's own draw scope. Its parameters are
    // swapped in here and restored in finally, so whoever used that scope before sees its own
    // values again. A hardware canvas draws the recorded node.
    if (!(canvas as CanvasOpsImpl).canvas.isHardwareAccelerated) {
        var drawScope = layer.drawScope
        if (drawScope == null) {
            drawScope = LayerDrawScope()
            layer.drawScope = drawScope
        }
        val params = drawScope.params
        val density = layer.density
        val direction = layer.layoutDirection
        val size = SizeConversions.toSize(layer.size)
        val previousDensity = params.density
        val previousDirection = params.layoutDirection
        val previousCanvas = params.canvas
        val previousSize = params.size
        val previousLayer = params.layer as RenderNodeState?
        params.density = density
        params.layoutDirection = direction
        params.canvas = canvas
        params.size = size
        params.layer = layer
        canvas.save()
        try {
            layer.drawContent(drawScope)
        } finally {
            canvas.restore()
            params.density = previousDensity
            params.layoutDirection = previousDirection
            params.canvas = previousCanvas
            params.size = previousSize
            params.layer = previousLayer
        }
    } else {
        impl.draw(canvas)
    }
    // Restores run in reverse order of the setup: clip, then Z, then the native save, then the
    // translation.
    if (clips != 0) {
        canvas.restore()
    }
    if (hasShadow != 0) {
        canvas.disableZ()
    }
    if (!hardwareAccelerated) {
        nativeCanvas.restore()
    }
    layer.translation = savedTranslation
}

fun longsEqual(first: Long, second: Long): Boolean {
    return first == second
}

/**
 * Compares strings ignoring case for ASCII letters only. Identical references match at once, and
 * different lengths never match. For two differing characters, or 0x20 folds uppercase onto
 * lowercase and subtracting 'a' maps letters to 0..25; anything else lands at 26 or above, or
 * wraps around as a Char, and fails. Example: 'Q' and 'q' both give 16, while '[' and '{' differ
 * only by 0x20 but give 26, so they do not match.
 */
fun equalsIgnoreCaseAscii(sequence: CharSequence, s: String): Boolean {
    val length = sequence.length
    if (sequence === s) {
        return true
    }
    if (length == s.length) {
        for (i in 0 until length) {
            val charAt = sequence[i]
            val otherChar = s[i]
            if (charAt != otherChar) {
                val c = ((charAt.code or 0x20) - 97).toChar()
                if (c >= '\u001a' || c != ((otherChar.code or 0x20) - 97).toChar()) {
                    return false
                }
            }
        }
        return true
    }
    return false
}

/**
 * Returns the theme's normalized border width, raised to at least 2 dp. Example: a width of 1
 * gives 2, and a width of 3 stays 3.
 */
fun getMinimumTouchSize(theme: TextStyleFactory): Float {
    val width = theme.normalizeFloat(theme.textMeasurer.border.width)
    val actual = androidx.compose.ui.unit.Dp(width)
    val minimum = androidx.compose.ui.unit.Dp(2.0f)
    return (if (actual.compareTo(minimum) < 0) minimum else actual).value
}

/** Emits a layout node with policy and modifier and composes content into it (what Layout does). */
fun emitNode(policy: MeasurePolicy, modifier: Modifier, composer: Composer, content: (Composer) -> Unit) {
    val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
    val localMap = composer.currentCompositionLocalMap()
    val materialized = ModifierOps.materialize(composer, modifier)
    composer.startReusableNode()
    // The first composition at this position creates the node; later ones reuse the existing node,
    // and the setters below update its properties.
    if (composer.inserting) {
        composer.createNode(LayoutTreeNode.FACTORY)
    } else {
        composer.useNode()
    }
    ComposerSetter.set(LayoutNodeProps.SET_MEASURE_POLICY, composer, policy)
    ComposerSetter.set(LayoutNodeProps.SET_LOCALS, composer, localMap)
    ComposerSetter.set(LayoutNodeProps.SET_KEY_HASH, composer, keyHash)
    ComposerSetter.updateKeyHash(composer)
    ComposerSetter.set(LayoutNodeProps.SET_MODIFIER, composer, materialized)
    // Content composes as this node's children before endGroup(true) closes the node.
    content(composer)
    composer.endGroup(true)
}

/**
 * A surface: modifier filled with color in shape, the content composed on it (changed and
 * defaults as the compiled callers pass them).
 */
fun surface(color: Long, shape: OutlineShape, modifier: Modifier, content: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int, defaults: Int) {
    // The replace group keeps the surface's slots apart from the caller's. Content receives 0 as
    // its changed value, so it compares all of its inputs itself.
    composer.startReplaceGroup(-1822160838)
    emitNode(TransitionDefaults.getSpec(LayoutNodeProps.TOP_START, true), Items.background(modifier, color, shape), composer) {
        content.invoke(it, 0)
    }
    composer.endGroup(false)
}
