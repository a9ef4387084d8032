/*
 * Gathers static helpers for a Compose navigation rail, plus helpers that pack, check and log.
 * RailContent filters the rail's entries, picks the entry to target and works out the first and
 * last ids. It then hands them, with a remembered map of per-id EntryFocus objects, either to
 * RailSection, an animated column of RailItem rows, or to RailItemsLayout, which places
 * RailItemContent boxes at pixel rectangles from a RailLayout. Both item paths build their input
 * handling with buildItemModifier, take colors from resolveItemColor and draw icons through
 * RailItemIcon and DrawItemIndicator, while their focus callbacks write the focused id into a
 * shared RailFocusState. The other helpers pack colors, sizes and durations into longs, read and
 * write nullable Parcelables, toggle canvas Z ordering, check indices and format log lines under a
 * shared lock.
 */
package unnamed;

import kotlin.ExceptionsKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.internal.Reflection;
import androidx.compose.ui.graphics.AndroidPaint;
import kotlin.Unit;
import androidx.compose.ui.focus.FocusState;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.time.Duration;
import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.PersistentList;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.CoroutineExceptionHandlerImpl_commonKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.amazon.audiohome.R;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public abstract class SharedUtils {
    /**
     * Barrier methods looked up by reflection in setCanvasZEnabled on platforms below API 29;
     * either one stays null when its lookup fails, and later calls then skip it.
     */
    public static Method reorderBarrierMethod;
    public static Method inorderBarrierMethod;
    /**
     * Set once the first reflective lookup has run, whether or not it found the methods, so later
     * calls never retry the lookup.
     */
    public static boolean barrierMethodsLoaded;
    public static final StateToken emptyState = new StateToken(0);
    public static final SizedBuffer defaultBuffer = new SizedBuffer(24);
    public static final byte[] nalStartCode = {0, 0, 0, 1};
    /**
     * Indexed by profileSpace in buildHevcCodecString, so a profileSpace outside 0 to 3 throws
     * ArrayIndexOutOfBoundsException there.
     */
    public static final String[] profileLetters = {"", "A", "B", "C"};
    public static final ObjectPool defaultPool = new ObjectPool(8);
    public static final WhitePoint whitePointC = new WhitePoint(0.31006F, 0.31616F);
    public static final WhitePoint whitePointD50 = new WhitePoint(0.34567F, 0.3585F);
    public static final WhitePoint whitePointD60 = new WhitePoint(0.32168F, 0.33767F);
    public static final WhitePoint whitePointD65 = new WhitePoint(0.31271F, 0.32902F);
    public static final float[] whitePointXyzD50 = {0.964212F, 1.0F, 0.825188F};
    /**
     * Monitor shared by the log helpers and formatLogMessage; Java monitors are reentrant, so
     * formatLogMessage can lock it again while a helper already holds it.
     */
    public static final Object lock = new Object();
    public static final Object secondLock = new Object();

    /**
     * The owning node must be attached: a null layoutNode goes to Assert.throwIllegalState before
     * any read, and the value then comes from the CompositionLocalMap stored on that layout node.
     */
    public static final Object readCompositionLocal(ModifierNodeBase owner, CompositionLocal localKey) {
        if (owner.layoutNode == null) {
            Assert.throwIllegalState("Cannot read CompositionLocal because the Modifier node is not currently attached.");
        }
        CompositionLocalMap localMap = owner.layoutNode.locals;
        // getClass() on a null map throws NullPointerException, so a node attached without locals
        // fails here rather than inside get.
        localMap.getClass();
        return localMap.get(localKey);
    }

    public static void logMessage(String message) {
        synchronized (lock) {
            formatLogMessage(message, null);
            return;
        }
    }

    /**
     * Doubles the value and sets the low bit, which marks the millisecond form; toDuration's
     * nanosecond path leaves that bit 0 instead. For example 1500 becomes 3001. The callers clamp
     * or saturate the value first, so the left shift keeps its sign.
     */
    public static final long encodeRawDuration(long value) {
        Duration.Companion.getClass();
        return (value << 1) + 1L;
    }

    /**
     * Each log helper formats the message and hands it to Log while holding lock, so lines from
     * concurrent threads are formatted and written one at a time.
     */
    public static void logError(String tag, String message) {
        synchronized (lock) {
            Log.e(tag, formatLogMessage(message, null));
            return;
        }
    }

    /**
     * Works like logError, but formatLogMessage appends the throwable's stack trace, or a short
     * note when its cause chain holds an UnknownHostException.
     */
    public static void logErrorWithThrowable(String tag, String message, Throwable throwable) {
        synchronized (lock) {
            Log.e(tag, formatLogMessage(message, throwable));
            return;
        }
    }

    /**
     * Turns Z reordering on or off for the canvas. From API 29 the public enableZ and disableZ are
     * called. Below that, enabling inserts a reorder barrier and disabling inserts an inorder
     * barrier through the cached reflective methods, and any failure leaves the canvas untouched.
     */
    public static void setCanvasZEnabled(Canvas canvas, boolean enabled) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 29) {
            if (enabled) {
                canvas.enableZ();
                return;
            }
            canvas.disableZ();
            return;
        }
        // Older platforms only expose the reorder barriers as hidden methods, looked up once via reflection.
        if (!SharedUtils.barrierMethodsLoaded) {
            try {
                // On API 28 the lookup itself goes through Class.getDeclaredMethod invoked
                // reflectively, with an empty parameter-type array; lower levels call
                // getDeclaredMethod directly.
                if (sdk == 28) {
                    Method getDeclaredMethod = Class.class
                            .getDeclaredMethod("getDeclaredMethod", String.class, new Class[0].getClass());
                    SharedUtils.reorderBarrierMethod = (Method) getDeclaredMethod.invoke(Canvas.class, "insertReorderBarrier", new Class[0]);
                    SharedUtils.inorderBarrierMethod = (Method) getDeclaredMethod.invoke(Canvas.class, "insertInorderBarrier", new Class[0]);
                } else {
                    SharedUtils.reorderBarrierMethod = Canvas.class.getDeclaredMethod("insertReorderBarrier", null);
                    SharedUtils.inorderBarrierMethod = Canvas.class.getDeclaredMethod("insertInorderBarrier", null);
                }
                // setAccessible lets the later invoke reach these non-public methods; a method
                // whose lookup failed is null and is skipped.
                AccessibleObject reorder = SharedUtils.reorderBarrierMethod;
                if (reorder != null) {
                    reorder.setAccessible(true);
                }
                AccessibleObject inorder = SharedUtils.inorderBarrierMethod;
                if (inorder != null) {
                    inorder.setAccessible(true);
                }
            } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException ignored) {}
            // Marked loaded even after an exception, so a failed lookup leaves the methods null
            // for the rest of the process.
            SharedUtils.barrierMethodsLoaded = true;
        }
        // Each call inserts only one of the two barriers; exceptions from invoke are swallowed, so
        // on a platform without these methods the call does nothing.
        try {
            if (enabled) {
                Method reorder = SharedUtils.reorderBarrierMethod;
                if (reorder != null) {
                    reorder.invoke(canvas, null);
                }
            }
            if (!enabled) {
                Method inorder = SharedUtils.inorderBarrierMethod;
                if (inorder != null) {
                    inorder.invoke(canvas, null);
                }
            }
        } catch (IllegalAccessException | InvocationTargetException ignored) {}
    }

    /**
     * Throws when the layout node embeds no view (its measure policy is no EmbeddedViewHolder).
     */
    public static final View findInteropView(ModifierNodeBase modifierNode) {
        // The view comes from the layout node's measure policy when that policy is an
        // EmbeddedViewHolder; a detached node or any other policy yields null.
        MeasurePolicy policy = modifierNode.layoutNode != null ? modifierNode.layoutNode.measurePolicy : null;
        EmbeddedViewHolder holder = policy instanceof EmbeddedViewHolder ? (EmbeddedViewHolder) policy : null;
        View interopView;
        if (holder != null) {
            interopView = holder.view;
        } else {
            interopView = null;
        }
        if (interopView != null) {
            return interopView;
        }
        // The return after the assertion is reached only if the Assert call does not throw.
        Assert.throwIllegalState("Could not fetch interop view");
        return null;
    }

    public static final Paint getNativePaint(AndroidPaint paint) {
        if (paint == null) {
            Assert.throwIllegalArgument("Extracting native reference is only supported from androidx.compose.ui.graphics.AndroidPaint instances but received "
                    + Reflection.getOrCreateKotlinClass(paint.getClass()).getSimpleName());
        }
        return paint.asFrameworkPaint();
    }

    /**
     * Prefers the CoroutineExceptionHandler found in the context, and falls back to
     * handleUncaughtCoroutineException when the context has none or the handler itself throws.
     */
    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        try {
            // The context lookup sits inside the try, so a failure while reading the context is
            // handled like a failure of the handler.
            CoroutineExceptionHandler handler = (CoroutineExceptionHandler) context.get(CoroutineExceptionHandler.Key);
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable handlerError) {
            // When the handler fails with a different throwable, that failure becomes the cause of
            // a new RuntimeException and the original exception is attached as suppressed, so both
            // reach the fallback. A handler that rethrows the same exception passes it on
            // unwrapped.
            if (exception != handlerError) {
                RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
                ExceptionsKt.addSuppressed(wrapped, exception);
                exception = wrapped;
            }
            CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
            return;
        }
        // Reached only when the context has no handler.
        CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
    }

    public static void logInfo(String tag, String message) {
        synchronized (lock) {
            Log.i(tag, formatLogMessage(message, null));
            return;
        }
    }

    /**
     * Appends a CallbackElement for the callback after the modifier's existing elements;
     * createCallbackModifier builds the same element without a chain. buildItemModifier and
     * RailSection pass callbacks that receive a FocusState.
     */
    public static final Modifier withCallback(Modifier modifier, Function1 callback) {
        return modifier.then(new CallbackElement(callback));
    }

    public static final Modifier createCallbackModifier(Function1 callback) {
        return new CallbackElement(callback);
    }

    /**
     * The modifiers are chained in this order: optional placement callback, focus requester, focus
     * changes, edge keys, select key, then clickable. A null onPositioned adds no placement callback.
     */
    public static final Modifier buildItemModifier(Modifier modifier, NavEntry entry, boolean enabled, EntryFocus focus, RailEdges edges,
            RailFocusState focusState, SuspendingBuffer interactions, Function1 onSelect, Function1 onPositioned) {
        // EmptyModifier is the identity of then, so the optional placement step adds no element
        // when onPositioned is null.
        Modifier empty = EmptyModifier.INSTANCE;
        // The entry's node tells onPositioned where it stands; focus on it makes it the rail's focused
        // entry; up at the first entry and down at the last are consumed, so focus stays in the rail;
        // the select key pressed on an enabled entry selects it.
        return IconWidgets.clickable(NodeModifiers.onKeyEvent(NodeModifiers.onKeyEvent(withCallback(FocusRequesterElement.focusRequester(
                modifier.then(onPositioned != null ? empty.then(new OnPositionedModifier(coords -> onPositioned.invoke(entry))) : empty),
                focus.requester), state -> {
                    // Gaining focus records this entry's focus id. Losing focus clears focusedId
                    // only when it still names this entry, so an id that another entry has already
                    // written is left in place.
                    if (focusState != null && ((FocusState) state).isFocused()) {
                        focusState.focusedId = focus.id;
                    } else if (focusState != null && focus.id.equals(focusState.focusedId)) {
                        focusState.focusedId = null;
                    }
                    return Unit.INSTANCE;
                }), event -> ((KeyEvent) event).getAction() == KeyEvent.ACTION_DOWN
                        && (((KeyEvent) event).getKeyCode() == KeyEvent.KEYCODE_DPAD_UP && entry.getId().equals(edges.firstId)
                        || ((KeyEvent) event).getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN && entry.getId().equals(edges.lastId))),
                event -> {
                    // Disabled entries and keys other than DPAD_CENTER and ENTER return false,
                    // which passes the event on. For those two keys on an enabled entry, both the
                    // key-down and the key-up are consumed, but onSelect runs only on key-down, so
                    // one press selects once.
                    int code = ((KeyEvent) event).getKeyCode();
                    if (!enabled || code != KeyEvent.KEYCODE_DPAD_CENTER && code != KeyEvent.KEYCODE_ENTER) {
                        return false;
                    }
                    if (((KeyEvent) event).getAction() == KeyEvent.ACTION_DOWN) {
                        onSelect.invoke(entry);
                    }
                    return true;
                }),
                interactions, null, enabled, null, null, () -> onSelect.invoke(entry));
    }

    /**
     * Picks one color by priority. The playing entry while the status is IDLE gets a dimmed idle
     * color; after that a selected entry gets the selected color, the playing entry the palette's
     * playing color, keyboard focus the focused color, and anything else the idle color. Each int
     * is an ARGB value turned into a color long by toPackedHigh.
     */
    public static final long resolveItemColor(TextStyleFactory theme, NavEntry entry, NavRail state, boolean keyboardFocus) {
        Theme tokens = theme.textMeasurer;
        Palette palette = tokens.palette;
        NavStyle railTokens = tokens.nav;
        String id = entry.getId();
        boolean selected = id.equals(state.getSelectedId());
        boolean playingEntry = id.equals("rail:playing");
        // Only the playing entry can take this branch, and it is tested before selection, so an
        // idle playing entry keeps the dimmed color even when it is selected.
        if (playingEntry && state.getStatus() == PlaybackStatus.IDLE) {
            int color = railTokens.idle;
            CompositionLocal themeLocal = LocalThemeHolder.configurationLocal;
            // The idle color keeps its RGB, and its alpha is multiplied by 0.68; for a fully
            // opaque idle color the result has alpha 0.68.
            return Color.withAlpha(toPackedHigh(color), Color.getAlpha(toPackedHigh(railTokens.idle)) * 0.68F);
        }
        // Selection is tested before the playing and focus cases, so a selected entry keeps the
        // selected color while it has keyboard focus.
        if (selected) {
            int color = railTokens.selected;
            CompositionLocal themeLocal = LocalThemeHolder.configurationLocal;
            return toPackedHigh(color);
        }
        if (playingEntry) {
            int color = palette.playingColor;
            CompositionLocal themeLocal = LocalThemeHolder.configurationLocal;
            return toPackedHigh(color);
        }
        if (keyboardFocus) {
            int color = palette.focusedColor;
            CompositionLocal themeLocal = LocalThemeHolder.configurationLocal;
            return toPackedHigh(color);
        }
        int color = railTokens.idle;
        CompositionLocal themeLocal = LocalThemeHolder.configurationLocal;
        return toPackedHigh(color);
    }

    /**
     * Reads the presence flag written by writeNullableParcelable: any non-zero int means the
     * creator reads an object next, and zero means null with nothing more read. Both sides must
     * use this pair at the same point in the Parcel.
     */
    public static Object readNullableParcelable(Parcel parcel, Parcelable.Creator creator) {
        if (parcel.readInt() != 0) {
            return creator.createFromParcel(parcel);
        }
        return null;
    }

    /**
     * The long holds the width as float bits in its upper 32 bits and the height in its lower 32.
     * Both shrink by inset and stop at zero: 100 by 50 inset by 60 gives 40 by 0.
     */
    public static final long insetSize(long size, float inset) {
        float width = Math.max(0.0F, Float.intBitsToFloat((int) (size >> 32)) - inset);
        float height = Math.max(0.0F, Float.intBitsToFloat((int) (size & 0xffffffffL)) - inset);
        // The mask keeps the lower half to the height's 32 bits when its int is widened to long.
        return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
    }

    /**
     * Converts the color into sRGB and returns its upper 32 bits, which in the sRGB packing that
     * packColor writes hold the 8-bit ARGB int.
     */
    public static final int getPackedHigh(long color) {
        float[] defaults = ColorSpaces.LOOKUP;
        return (int) (Color.convert(color, ColorSpaces.Srgb) >>> 32);
    }

    /**
     * Builds a Duration's raw long from a value in any unit. Values inside the range check are
     * stored as nanoseconds shifted left, with the low bit 0. Larger ones go to the millisecond
     * form of encodeRawDuration and saturate at plus or minus 4611686018427387903 milliseconds.
     */
    public static final long toDuration(long value, DurationUnit unit) {
        TimeUnit sourceUnit = DurationUnitKt.toTimeUnit(unit);
        TimeUnit nanos = TimeUnit.NANOSECONDS;
        // The nanosecond limit converted into the source unit. TimeUnit.convert rounds toward
        // zero, so for SECONDS this is 4611686018, and a value that passes the range check cannot
        // exceed the limit once converted back.
        long maxInUnit = sourceUnit.convert(4611686018426999999L, nanos);
        if (-maxInUnit <= value && value <= maxInUnit) {
            long converted = nanos.convert(value, sourceUnit);
            Duration.Companion companion = Duration.Companion;
            // For 5 SECONDS the converted value is 5000000000 nanoseconds and the result is
            // 10000000000, whose low bit 0 marks nanoseconds.
            return converted << 1;
        }
        // Out-of-range values in milliseconds or a coarser unit are converted by hand so the
        // multiplication can saturate; finer units fall through to the TimeUnit conversion at the
        // end.
        if (unit.compareTo(DurationUnit.MILLISECONDS) >= 0) {
            long sign = Long.signum(value);
            // Long.MIN_VALUE is raised by one first because Math.abs of it stays negative.
            long magnitude = Math.abs(value < -9223372036854775807L ? -9223372036854775807L : value);
            int ordinal = unit.ordinal();
            long fallback = 0L;
            long multiplier;
            // The ordinal picks the milliseconds-per-unit factor in DurationUnit's declaration
            // order from NANOSECONDS: 2 is MILLISECONDS, 3 SECONDS, 4 MINUTES, 5 HOURS and 6 DAYS;
            // any other ordinal throws.
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal != 6) {
                                throw new IllegalStateException("Wrong unit for millisMultiplier: " + unit);
                            }
                            multiplier = 86400000L;
                        } else {
                            multiplier = 3600000L;
                        }
                    } else {
                        multiplier = 60000L;
                    }
                } else {
                    multiplier = 1000L;
                }
            } else {
                multiplier = 1L;
            }
            // Multiply without overflowing, saturating at the infinite millisecond value.
            if (magnitude != 0L) {
                fallback = 4611686018427387903L;
                if (magnitude == 1L) {
                    if (multiplier <= 4611686018427387903L) {
                        magnitude = multiplier;
                    } else {
                        magnitude = fallback;
                    }
                } else if (multiplier == 1L) {
                    if (magnitude > 4611686018427387903L) {
                        magnitude = fallback;
                    }
                } else {
                    // The sum of the two bit lengths bounds the bit length of the product. For
                    // 10000000000 seconds, which has 34 bits, and the factor 1000, which has 10,
                    // the sum is 44, below 63, so the product of 10000000000000 milliseconds is
                    // exact.
                    int bits = 128 - Long.numberOfLeadingZeros(magnitude) - Long.numberOfLeadingZeros(multiplier);
                    if (bits < 63) {
                        magnitude *= multiplier;
                    } else if (bits <= 63) {
                        magnitude *= multiplier;
                        if (magnitude > 4611686018427387903L) {
                            magnitude = fallback;
                        }
                    } else {
                        magnitude = fallback;
                    }
                }
            } else {
                magnitude = fallback;
            }
            // The sign is restored after the unsigned work, so -10000000000 seconds encodes as the
            // negative of the same millisecond count.
            return encodeRawDuration(sign * magnitude);
        }
        // Nanoseconds and microseconds beyond the nanosecond range are truncated to milliseconds
        // by TimeUnit and clamped to the saturation bound before encoding.
        return encodeRawDuration(RangesKt.coerceIn(TimeUnit.MILLISECONDS.convert(value, sourceUnit), -4611686018427387903L, 4611686018427387903L));
    }

    /**
     * Persistent lists are returned as they are, builders are built, and anything else is copied
     * (kotlinx.collections.immutable's toPersistentList).
     */
    public static final PersistentList toPersistentList(List list) {
        return ExtensionsKt.toPersistentList(list);
    }

    public static final void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    public static void logWarning(String tag, String message) {
        synchronized (lock) {
            Log.w(tag, formatLogMessage(message, null));
            return;
        }
    }

    public static void logWarningWithThrowable(String tag, String message, Throwable throwable) {
        synchronized (lock) {
            Log.w(tag, formatLogMessage(message, throwable));
            return;
        }
    }

    /**
     * Writes 1 followed by the object, or 0 alone, which is what readNullableParcelable expects.
     */
    public static void writeNullableParcelable(Parcel parcel, Parcelable parcelable, int flags) {
        if (parcelable != null) {
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, flags);
            return;
        }
        parcel.writeInt(0);
    }

    // Packs the components either as 8-bit ARGB (sRGB) or as three half floats, a 10-bit alpha and the color space id.
    public static final long packColor(float red, float green, float blue, float alpha, ColorSpaceModel colorSpace) {
        // In the sRGB case each component is clamped to 0 to 1 and rounded to the nearest of 256
        // steps by adding 0.5 before truncation; in the other case the components are clamped to
        // the color space's own range for each index.
        boolean srgb = colorSpace.isSrgb();
        float one = 1.0F;
        float clamped = 0.0F;
        if (srgb) {
            if (alpha < 0.0F) {
                alpha = 0.0F;
            }
            // Alpha 1 gives 255 in bits 24 to 31, and green 0.5 gives (int)(127.5 + 0.5) = 128, so
            // opaque red 1, green 0.5, blue 0 packs to the int 0xFFFF8000.
            int packedAlpha = (int) ((alpha > 1.0F ? 1.0F : alpha) * 255.0F + 0.5F) << 24;
            if (red < 0.0F) {
                red = 0.0F;
            }
            int packedRed = packedAlpha | (int) ((red > 1.0F ? 1.0F : red) * 255.0F + 0.5F) << 16;
            if (green < 0.0F) {
                green = 0.0F;
            }
            int packedGreen = packedRed | (int) ((green > 1.0F ? 1.0F : green) * 255.0F + 0.5F) << 8;
            if (!(blue < 0.0F)) {
                clamped = blue;
            }
            // The int is widened to long before the shift. For an alpha of 128 or more it is
            // negative and sign-extends, but shifting left by 32 discards those extended bits,
            // which leaves the ARGB int in the upper half and zero below.
            long packed = (long) (packedGreen | (int) ((!(clamped > 1.0F) ? clamped : one) * 255.0F + 0.5F)) << 32;
            return packed;
        }
        // The upper 32 bits of componentInfo hold the component count, which must be 3 to fill the
        // three half-float fields.
        if ((int) (colorSpace.componentInfo >> 32) != 3) {
            Assert.throwIllegalArgument("Color only works with ColorSpaces with 3 components");
        }
        int spaceId = colorSpace.id;
        // An id of -1 is rejected; the packed form stores the id in its low 6 bits.
        if (spaceId == -1) {
            Assert.throwIllegalArgument("Unknown color space, please use a color space in ColorSpaces");
        }
        int scratch = 0;
        // Each component is clamped to the color space's minValue and maxValue for its index
        // before conversion; a NaN fails both comparisons and passes through unchanged.
        float redMin = colorSpace.minValue(0);
        float redMax = colorSpace.maxValue(0);
        if (!(red < redMin)) {
            redMin = red;
        }
        // The float bits split into the sign, an 8-bit exponent biased by 127 and a 23-bit
        // mantissa; the half float keeps the sign, a 5-bit exponent biased by 15 and the top 10
        // mantissa bits.
        int redBits = Float.floatToRawIntBits(!(redMin > redMax) ? redMin : redMax);
        int redSign = redBits >>> 31;
        int redExponent = redBits >>> 23 & 0xff;
        int redMantissa = redBits & 0x7fffff;
        int redHalfMantissa;
        int redHalf;
        // Exponent 255 means infinity or NaN: the half exponent becomes all ones, and a non-zero
        // mantissa becomes 512 so that a NaN stays a NaN.
        if (redExponent == 255) {
            redHalfMantissa = redMantissa != 0 ? 512 : 0;
            redExponent = 31;
            redHalf = redHalfMantissa | (redSign << 15 | redExponent << 10);
        } else {
            // Subtracting 112, the difference of the two biases, rebiases the exponent: 1.0F has
            // exponent 127 and becomes 15.
            redExponent -= 112;
            if (redExponent >= 31) {
                redHalfMantissa = 0;
                redExponent = 49;
                redHalf = redHalfMantissa | (redSign << 15 | redExponent << 10);
            } else if (redExponent <= 0) {
                // Exponents from -10 to 0 become half subnormals: the implicit leading 1 is
                // restored at bit 23 and the mantissa is shifted right by 1 minus the exponent,
                // then rounded and cut to 10 bits.
                if (redExponent >= -10) {
                    int shifted = (redMantissa | 0x800000) >> 1 - redExponent;
                    // Adding 8192 when bit 12 is set rounds half up before the 13-bit shift drops
                    // the low bits.
                    redHalfMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
                    redExponent = 0;
                } else {
                    redHalfMantissa = 0;
                    redExponent = 0;
                }
                redHalf = redHalfMantissa | (redSign << 15 | redExponent << 10);
            } else {
                // In the normal range the top 10 mantissa bits are kept, and bit 12 of the float
                // rounds the result up by one. That increment may carry into the exponent, which
                // moves a mantissa that rounds past its maximum to the next power of two.
                redHalfMantissa = redMantissa >> 13;
                if ((redBits & 0x1000) != 0) {
                    redHalf = (redExponent << 10 | redHalfMantissa) + 1 | redSign << 15;
                } else {
                    redHalf = redHalfMantissa | (redSign << 15 | redExponent << 10);
                }
            }
        }
        // The cast keeps only the low 16 bits, the bit pattern of the half float.
        short redShort = (short) redHalf;
        // Green repeats the red conversion with component index 1.
        float greenMin = colorSpace.minValue(1);
        float greenMax = colorSpace.maxValue(1);
        if (!(green < greenMin)) {
            greenMin = green;
        }
        int greenBits = Float.floatToRawIntBits(!(greenMin > greenMax) ? greenMin : greenMax);
        int greenSign = greenBits >>> 31;
        int greenExponent = greenBits >>> 23 & 0xff;
        int greenMantissa = greenBits & 0x7fffff;
        int greenHalfMantissa;
        int greenHalf;
        if (greenExponent == 255) {
            greenHalfMantissa = greenMantissa != 0 ? 512 : 0;
            greenExponent = 31;
            greenHalf = greenHalfMantissa | (greenSign << 15 | greenExponent << 10);
        } else {
            greenExponent -= 112;
            if (greenExponent >= 31) {
                greenHalfMantissa = 0;
                greenExponent = 49;
                greenHalf = greenHalfMantissa | (greenSign << 15 | greenExponent << 10);
            } else if (greenExponent <= 0) {
                if (greenExponent >= -10) {
                    int shifted = (greenMantissa | 0x800000) >> 1 - greenExponent;
                    greenHalfMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
                    greenExponent = 0;
                } else {
                    greenHalfMantissa = 0;
                    greenExponent = 0;
                }
                greenHalf = greenHalfMantissa | (greenSign << 15 | greenExponent << 10);
            } else {
                greenHalfMantissa = greenMantissa >> 13;
                if ((greenBits & 0x1000) != 0) {
                    greenHalf = (greenExponent << 10 | greenHalfMantissa) + 1 | greenSign << 15;
                } else {
                    greenHalf = greenHalfMantissa | (greenSign << 15 | greenExponent << 10);
                }
            }
        }
        short greenShort = (short) greenHalf;
        // Blue repeats the conversion with index 2 but keeps the exponent in scratch; in the
        // subnormal and underflow branches scratch is still 0, the half subnormal exponent.
        float blueMin = colorSpace.minValue(2);
        float blueMax = colorSpace.maxValue(2);
        if (!(blue < blueMin)) {
            blueMin = blue;
        }
        int blueBits = Float.floatToRawIntBits(!(blueMin > blueMax) ? blueMin : blueMax);
        int blueSign = blueBits >>> 31;
        int blueExponent = blueBits >>> 23 & 0xff;
        int blueMantissa = 0x7fffff & blueBits;
        int blueHalfMantissa;
        int blueHalf;
        if (blueExponent == 255) {
            if (blueMantissa != 0) {
                scratch = 512;
            }
            blueHalfMantissa = scratch;
            scratch = 31;
            blueHalf = blueHalfMantissa | (blueSign << 15 | scratch << 10);
        } else {
            blueExponent -= 112;
            if (blueExponent >= 31) {
                blueHalfMantissa = 0;
                scratch = 49;
                blueHalf = blueHalfMantissa | (blueSign << 15 | scratch << 10);
            } else if (blueExponent <= 0) {
                if (blueExponent >= -10) {
                    int shifted = (blueMantissa | 0x800000) >> 1 - blueExponent;
                    blueHalfMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
                } else {
                    blueHalfMantissa = 0;
                }
                blueHalf = blueHalfMantissa | (blueSign << 15 | scratch << 10);
            } else {
                blueHalfMantissa = blueMantissa >> 13;
                if ((blueBits & 0x1000) != 0) {
                    blueHalf = (blueExponent << 10 | blueHalfMantissa) + 1 | blueSign << 15;
                } else {
                    scratch = blueExponent;
                    blueHalf = blueHalfMantissa | (blueSign << 15 | scratch << 10);
                }
            }
        }
        short blueShort = (short) blueHalf;
        // Alpha is clamped to 0 to 1 here as well; a negative alpha leaves clamped at 0.
        if (!(alpha < 0.0F)) {
            clamped = alpha;
        }
        // Alpha is scaled to 10 bits, alpha 1 giving 1023, and each field is masked to its width
        // before the OR, so sign-extended shorts cannot spill into the neighbouring fields.
        long packed = spaceId & 0x3fL | ((redShort & 0xffffL) << 48 | (greenShort & 0xffffL) << 32 | (0xffffL & blueShort) << 16
                | ((int) ((!(clamped > 1.0F) ? clamped : one) * 1023.0F + 0.5F) & 0x3ffL) << 6);
        return packed;
    }

    /**
     * Moves an ARGB int into the upper 32 bits with zero below, the sRGB color layout that
     * packColor writes; the sign extension of a negative int is shifted out.
     */
    public static final long toPackedHigh(int value) {
        return (long) value << 32;
    }

    /**
     * Shifts the whole long left by 32, dropping its upper half.
     */
    public static final long shiftToHigh(long value) {
        return value << 32;
    }

    public static ScalePair createUnitScale() {
        return new ScalePair(1.0F, 1.0F);
    }

    /**
     * Draws the playing entry's indicator at the given size. When not playing it draws the static
     * equalizer icon in the color. While playing it animates a float between 0 and 1 with a linear
     * 900 tween and draws it through a remembered IndicatorRenderer on a canvas of that size.
     */
    public static final void DrawItemIndicator(long color, boolean playing, float size, Composer composer, int changed) {
        composer.startRestartGroup(-492755773);
        int dirty;
        // Each parameter owns a 3-bit slot in changed and dirty, starting at bit 1. If the caller
        // left the slot empty, the composer compares the value with the last one stored and writes
        // 4 for changed or 2 for unchanged. Bit 0 is the force flag.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(color) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(playing) ? 32 : 16;
        }
        int dirtyAll = (changed & 0x180) == 0 ? dirty | (composer.changed(size) ? 256 : 128) : dirty;
        boolean alwaysTrue = true;
        RestartScope scope;
        Function2 restart;
        // The second argument is false only when (dirtyAll & 0x93) equals 146, that is 2 | 16 |
        // 128: all three slots read unchanged and the force bit is clear.
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x93) != 146)) {
            TextStyleFactory theme = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            // The static path closes its restart group, installs its own restart block and returns
            // here, so each path calls endRestartGroup exactly once.
            if (!playing) {
                composer.startReplaceGroup(511110271);
                AsyncImageKt.DrawMultiPath(MediaIcons.equalizerIcon, color, size, null, false, composer, dirtyAll << 3 & 0x70 | dirtyAll & 0x380, 24);
                composer.endGroup(false);
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = (c, force) -> {
                        DrawItemIndicator(color, playing, size, (Composer) c, changed | 1);
                        return Unit.INSTANCE;
                    };
                    scope.updateBlock = restart;
                    return;
                }
                return;
            }
            composer.startReplaceGroup(511171775);
            composer.endGroup(false);
            Theme tokens = theme.textMeasurer;
            AnimatedFloatState level = CoroutineLauncher.animateFloat(CoroutineLauncher.rememberLazyState("eq", composer), 0.0F, 1.0F,
                    new TweenAnimSpec(900, Easings.linear, true), "eq", composer, 29112);
            Modifier modifier = Padding.size(EmptyModifier.INSTANCE, size);
            // The renderer is rebuilt when the animated state instance changes or the color slot
            // reads changed ((dirtyAll & 0xe) == 4); otherwise the remembered one is reused. It is
            // given the state object itself rather than a value read from it.
            boolean invalid = composer.changed(level) | ((dirtyAll & 0xe) != 4 ? false : alwaysTrue);
            Object cached = composer.rememberedValue();
            if (invalid || cached == ComposerEmpty.EMPTY) {
                cached = new IndicatorRenderer(color, level);
                composer.updateRememberedValue(cached);
            }
            NodeModifiers.canvas(modifier, (Function1) cached, composer, 0);
        } else {
            // Skipping keeps the nodes from the previous composition.
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        // When this scope recomposes, the function reruns with the same arguments and changed | 1,
        // which sets the force bit so the rerun is not skipped.
        restart = (c, force) -> {
            DrawItemIndicator(color, playing, size, (Composer) c, changed | 1);
            return Unit.INSTANCE;
        };
        scope.updateBlock = restart;
    }

    /**
     * Lays the rail out from precomputed pixel rectangles. An outer box spans the rail height and
     * the widest item, and a rounded background sits at the layout's frame. Inside, a clipped,
     * vertically scrolling box has content as tall as the lowest item. Each entry of the state
     * gets a RailItemContent placed at its item rectangle, and the focusMap passed in gives each
     * id one EntryFocus that lasts across compositions.
     */
    public static final void RailItemsLayout(NavRail state, RailLayout layout, HashMap focusMap, RailEdges edges, RailFocusState focusState,
            Function1 onSelect, Composer composer, int changed) {
        composer.startRestartGroup(705057123);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(layout) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(focusMap) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(edges) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(focusState) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onSelect) ? 131072 : 65536;
        }
        int modifierChanged = 0x180000 & changed;
        Modifier emptyModifier = EmptyModifier.INSTANCE;
        int dirtyAll = modifierChanged == 0 ? dirty | (composer.changed(emptyModifier) ? 1048576 : 524288) : dirty;
        // Seven slots are tested here: 0x92493 picks the force bit and the unchanged bit of each
        // slot, and 599186 is its value when all seven read unchanged and nothing is forced.
        if (composer.shouldExecute(dirtyAll & 1, (0x92493 & dirtyAll) != 599186)) {
            TextStyleFactory theme = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            Theme tokens = theme.textMeasurer;
            float scale = theme.density;
            int railHeight = theme.height;
            PixelRect frame = layout.frame;
            ArrayList itemRects = layout.itemRects;
            // The width is the larger of the frame's right edge and the widest item's right edge.
            // With frame.right 120 and items ending at 100 and 140 it is 140; with no items it is
            // frame.right.
            int frameRight = frame.right;
            Iterator rights = itemRects.iterator();
            boolean hasItems = rights.hasNext();
            Integer maxBottom = null;
            Integer maxRight;
            if (!hasItems) {
                maxRight = null;
            } else {
                maxRight = ((PixelRect) rights.next()).right;
                while (rights.hasNext()) {
                    Integer right = ((PixelRect) rights.next()).right;
                    if (((Comparable) maxRight).compareTo((Object) right) < 0) {
                        maxRight = right;
                    }
                }
            }
            int width = Math.max(frameRight, maxRight != null ? maxRight.intValue() : 0);
            // contentBounds spans that width and the theme height from the origin, and later
            // serves as the clipped scroll viewport.
            PixelRect contentBounds = new PixelRect(0, 0, width, railHeight);
            Iterator bottoms = itemRects.iterator();
            if (bottoms.hasNext()) {
                maxBottom = ((PixelRect) bottoms.next()).bottom;
                while (bottoms.hasNext()) {
                    Integer bottom = ((PixelRect) bottoms.next()).bottom;
                    if (((Comparable) maxBottom).compareTo((Object) bottom) < 0) {
                        maxBottom = bottom;
                    }
                }
            }
            // No items give a bottom of 0, so the scroll content falls back to the viewport
            // height.
            int bottomValue = maxBottom != null ? maxBottom.intValue() : 0;
            // Pixel values are divided by theme.density before they reach the size modifiers.
            Modifier boxModifier = Sizing.width(Sizing.height(WrapContentModifier.wrapContentSize(emptyModifier, LayoutNodeProps.TOP_START),
                    Integer.valueOf(railHeight).floatValue() / scale), Integer.valueOf(width).floatValue() / scale);
            TimeMapper topStart = LayoutNodeProps.TOP_START;
            MeasurePolicy policy = TransitionDefaults.getSpec(topStart, false);
            // Each child layout node is emitted the same way. The code takes a key hash and the
            // current locals, materializes the modifier, then creates a node while inserting or
            // reuses the existing one, and sets the policy, locals, hash and modifier on it in
            // that order; a matching endGroup(true) closes it.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, boxModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            Function0 constructor = LayoutTreeNode.FACTORY;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerSetter setPolicy = LayoutNodeProps.SET_MEASURE_POLICY;
            ComposerSetter.set(setPolicy, composer, policy);
            ComposerSetter setLocals = LayoutNodeProps.SET_LOCALS;
            ComposerSetter.set(setLocals, composer, localMap);
            Integer boxedHash = keyHash;
            ComposerSetter setHash = LayoutNodeProps.SET_KEY_HASH;
            ComposerSetter.set(setHash, composer, boxedHash);
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter setModifier = LayoutNodeProps.SET_MODIFIER;
            ComposerSetter.set(setModifier, composer, materialized);
            float radius = theme.normalizeFloat(9999.0F);
            Layout2.Layout(Items.background(CoroutineLauncher.placeAt(emptyModifier, theme, frame), toPackedHigh(tokens.nav.background),
                    ShapeDefaults.fromRadius(radius)), composer, 0);
            // The scroll offset state is rebuilt whenever the frame or the radius changes, and the
            // draw lambda is rebuilt whenever that state instance changes, so the two stay in
            // step.
            boolean offsetInvalid = composer.changed(frame) | composer.changed(radius);
            Object cachedOffset = composer.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            if (offsetInvalid || cachedOffset == empty) {
                cachedOffset = new ScrollOffsetState(frame, radius);
                composer.updateRememberedValue(cachedOffset);
            }
            ScrollOffsetState offsetState = (ScrollOffsetState) cachedOffset;
            Modifier clipped = ClipElement.clipToBounds(CoroutineLauncher.placeAt(emptyModifier, theme, contentBounds));
            boolean offsetChanged = composer.changedInstance(offsetState);
            Object cachedDraw = composer.rememberedValue();
            if (offsetChanged || cachedDraw == empty) {
                cachedDraw = new IndexedLambda(24, offsetState);
                composer.updateRememberedValue(cachedDraw);
            }
            Modifier scrollModifier = ComposeUtils2.focusGroup(LayoutOps.verticalScroll(NodeModifiers.drawBehind(clipped, (Function1) cachedDraw),
                    LayoutOps.rememberScroll(0, composer, 1), false, 14));
            MeasurePolicy scrollPolicy = TransitionDefaults.getSpec(topStart, false);
            int scrollKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap scrollLocals = composer.currentCompositionLocalMap();
            Modifier scrollMaterialized = ModifierOps.materialize(composer, scrollModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setPolicy, composer, scrollPolicy);
            ComposerSetter.set(setLocals, composer, scrollLocals);
            ComposerSetter.set(setHash, composer, scrollKeyHash);
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter.set(setModifier, composer, scrollMaterialized);
            // The content is the taller of the lowest item and the viewport: a bottom of 600
            // against a viewport of 500 gives 600 pixels, leaving 100 to scroll.
            Modifier contentModifier = Sizing.height(emptyModifier,
                    Integer.valueOf(Math.max(bottomValue, contentBounds.getHeight())).floatValue() / scale).then(Sizing.FILL_WIDTH);
            MeasurePolicy contentPolicy = TransitionDefaults.getSpec(topStart, false);
            int contentKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap contentLocals = composer.currentCompositionLocalMap();
            Modifier contentMaterialized = ModifierOps.materialize(composer, contentModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setPolicy, composer, contentPolicy);
            ComposerSetter.set(setLocals, composer, contentLocals);
            ComposerSetter.set(setHash, composer, contentKeyHash);
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter.set(setModifier, composer, contentMaterialized);
            composer.startReplaceGroup(1869624962);
            // Entries are matched to itemRects and contentRects by their position in
            // state.getEntries(), so the layout's lists must follow that order, and contentRects
            // must be at least as long as itemRects.
            Iterator entries = state.getEntries().iterator();
            int index = 0;
            while (entries.hasNext()) {
                composer.startReplaceGroup(2123839338);
                int nextIndex = index + 1;
                NavEntry entry = (NavEntry) entries.next();
                // An entry past the end of itemRects draws nothing, but its replace group is still
                // closed, which keeps the group structure balanced.
                PixelRect itemRect = (PixelRect) CollectionsKt.getOrNull(itemRects, index);
                if (itemRect == null) {
                    composer.endGroup(false);
                } else {
                    // The content rectangle is moved into the item's own coordinates: with the
                    // item at left 40, top 200 and the content at 48, 208, the result starts at 8,
                    // 8.
                    PixelRect contentRect = ((PixelRect) layout.contentRects.get(index)).translate(-itemRect.left, -itemRect.top);
                    String id = entry.getId();
                    // An EntryFocus is created the first time an id is seen and stored in the map,
                    // so the same requester survives recomposition and RailContent's side effect
                    // can look it up later.
                    Object focus = focusMap.get(id);
                    if (focus == null) {
                        focus = new EntryFocus(entry.getId());
                        focusMap.put(id, focus);
                    }
                    EntryFocus entryFocus = (EntryFocus) focus;
                    int shifted = dirtyAll << 6;
                    RailItemContent(entry, state, itemRect, contentRect, entryFocus, edges, focusState, onSelect, composer,
                            dirtyAll << 3 & 0x70 | 0x70000 & shifted | 0x380000 & shifted | shifted & 0x1c00000);
                    composer.endGroup(false);
                }
                index = nextIndex;
            }
            // Closes the item loop's replace group, then the content, scroll and outer nodes.
            composer.endGroup(false);
            composer.endGroup(true);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (c, force) -> {
                RailItemsLayout(state, layout, focusMap, edges, focusState, onSelect, (Composer) c, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Draws one entry of the pixel layout. An outer node at itemRect carries buildItemModifier's
     * focus, key and click handling. Inside it, a centered node at contentRect holds the selected
     * fill, the focus indication and the entry's icon.
     */
    public static final void RailItemContent(NavEntry entry, NavRail state, PixelRect itemRect, PixelRect contentRect, EntryFocus focus,
            RailEdges edges, RailFocusState focusState, Function1 onSelect, Composer composer, int changed) {
        String id = entry.getId();
        composer.startRestartGroup(-736993197);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(entry) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(state) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(itemRect) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(contentRect) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(focus) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(edges) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(focusState) ? 1048576 : 524288;
        }
        int dirtyAll = (0xc00000 & changed) == 0 ? dirty | (composer.changedInstance(onSelect) ? 8388608 : 4194304) : dirty;
        if (composer.shouldExecute(dirtyAll & 1, (0x492493 & dirtyAll) != 4793490)) {
            TextStyleFactory theme = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            Theme tokens = theme.textMeasurer;
            boolean selected = id.equals(state.getSelectedId());
            // Every entry is enabled except the playing entry while the state hides it.
            boolean enabled = !id.equals("rail:playing") || state.getPlayingVisible();
            Object cached = composer.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            // The interaction buffer is remembered once for this item and shared by the focus
            // collection, the clickable and the indication, so all of them see the same
            // interactions.
            if (cached == empty) {
                cached = new SuspendingBuffer();
                composer.updateRememberedValue(cached);
            }
            SuspendingBuffer interactions = (SuspendingBuffer) cached;
            boolean keyboardFocus;
            // Keyboard focus counts only while the item is focused and the input mode is KEYBOARD;
            // under any other input mode keyboardFocus stays false.
            if ((Boolean) ComposeHelpersKt.collectFocusState(interactions, composer).getValue()) {
                composer.startReplaceGroup(419158304);
                keyboardFocus = ((InputModeManager) composer.consume(AndroidLocals.inputModeManager)).getInputMode() == InputModeManager.KEYBOARD;
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(109006773);
                composer.endGroup(false);
                keyboardFocus = false;
            }
            // Unlike RailItem, a keyboard-focused entry here still goes through resolveItemColor,
            // so the playing entry and selection take precedence over focus.
            long color = resolveItemColor(theme, entry, state, keyboardFocus);
            boolean themeChanged = composer.changed(theme);
            Object cachedShape = composer.rememberedValue();
            // The shape and the indication are each remembered and rebuilt when the theme changes.
            if (themeChanged || cachedShape == empty) {
                cachedShape = ShapeDefaults.fromRadius(theme.normalizeFloat(10.0F));
                composer.updateRememberedValue(cachedShape);
            }
            CornerShape shape = (CornerShape) cachedShape;
            boolean themeChangedForIndication = composer.changed(theme);
            Object cachedIndication = composer.rememberedValue();
            if (themeChangedForIndication || cachedIndication == empty) {
                CompositionLocal styleLocal = LocalThemeHolder.configurationLocal;
                shape.getClass();
                cachedIndication = new FocusIndication(theme, shape, true, 48);
                composer.updateRememberedValue(cachedIndication);
            }
            IndicationSource indication = (IndicationSource) cachedIndication;
            Modifier emptyModifier = EmptyModifier.INSTANCE;
            // onPositioned is null here, so this item adds no placement callback.
            Modifier itemModifier = buildItemModifier(CoroutineLauncher.placeAt(emptyModifier, theme, itemRect), entry, enabled, focus, edges,
                    focusState, interactions, onSelect, null);
            MeasurePolicy policy = TransitionDefaults.getSpec(LayoutNodeProps.TOP_START, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, itemModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            Function0 constructor = LayoutTreeNode.FACTORY;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerSetter setPolicy = LayoutNodeProps.SET_MEASURE_POLICY;
            ComposerSetter.set(setPolicy, composer, policy);
            ComposerSetter setLocals = LayoutNodeProps.SET_LOCALS;
            ComposerSetter.set(setLocals, composer, localMap);
            Integer boxedHash = keyHash;
            ComposerSetter setHash = LayoutNodeProps.SET_KEY_HASH;
            ComposerSetter.set(setHash, composer, boxedHash);
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter setModifier = LayoutNodeProps.SET_MODIFIER;
            ComposerSetter.set(setModifier, composer, materialized);
            // The fill is added only for the selected entry, and the indication follows it in the
            // chain.
            Modifier contentModifier = CoroutineLauncher.placeAt(emptyModifier, theme, contentRect)
                    .then(selected ? Items.background(emptyModifier, toPackedHigh(tokens.nav.selectedFill), shape) : emptyModifier)
                    .then(new IndicationElement(interactions, indication));
            MeasurePolicy contentPolicy = TransitionDefaults.getSpec(LayoutNodeProps.CENTER, false);
            int contentKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap contentLocals = composer.currentCompositionLocalMap();
            Modifier contentMaterialized = ModifierOps.materialize(composer, contentModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setPolicy, composer, contentPolicy);
            ComposerSetter.set(setLocals, composer, contentLocals);
            ComposerSetter.set(setHash, composer, contentKeyHash);
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter.set(setModifier, composer, contentMaterialized);
            // (dirtyAll & 0x7e) keeps bits 1 to 6, the entry and state slots, which line up with
            // RailItemIcon's first two slots.
            RailItemIcon(entry, state, color, selected, composer, dirtyAll & 0x7e);
            // Closes the content node, then the item node.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (c, force) -> {
                RailItemContent(entry, state, itemRect, contentRect, focus, edges, focusState, onSelect, (Composer) c, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }

    public static final long intToHighLong(int value) {
        return (long) value << 32;
    }

    /**
     * Keeps one StateObserver per key and registry at this composition position. It links the
     * observer to the one provided by an enclosing ObserveState, then provides it in turn to
     * content through ObserverLocals.LOCAL_OBSERVER, so nested calls form a chain of parents.
     */
    public static final void ObserveState(Object key, int slot, StateRegistry registry, ComposableContent content, Composer composer, int changed) {
        composer.startRestartGroup(872548579);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(key) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(slot) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(registry) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(content) ? 2048 : 1024;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // A new observer is made only when the key or the registry changes; the slot index is
            // not part of that test and is written into the current observer on every composition.
            boolean invalid = composer.changed(key) | composer.changed(registry);
            Object cached = composer.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            if (invalid || cached == empty) {
                cached = new StateObserver(key, registry);
                composer.updateRememberedValue(cached);
            }
            StateObserver observer = (StateObserver) cached;
            observer.slotIndex = slot;
            MutableValue parentState = observer.parentState;
            CompositionLocal observerLocal = ObserverLocals.LOCAL_OBSERVER;
            // The parent is the observer an enclosing ObserveState provides through the same
            // local.
            StateObserver parent = (StateObserver) composer.consume(observerLocal);
            androidx.compose.runtime.snapshots.Snapshot snapshot = androidx.compose.runtime.snapshots.Snapshot.Companion.getCurrentThreadSnapshot();
            Function1 readObserver;
            if (snapshot != null) {
                readObserver = snapshot.getReadObserver();
            } else {
                readObserver = null;
            }
            // The parent bookkeeping runs with the current snapshot made non-observable, and the
            // finally block restores the snapshot and its read observer even if a retain or
            // release throws.
            androidx.compose.runtime.snapshots.Snapshot previous = androidx.compose.runtime.snapshots.Snapshot.Companion.makeCurrentNonObservable(snapshot);
            try {
                // Move the retained reference from the old parent observer to the new one.
                if (parent != (StateObserver) parentState.getValue()) {
                    parentState.setValue(parent);
                    // The retained parent is swapped only while the observer's reference count is
                    // positive; otherwise only parentState records the new parent.
                    if (observer.refCount > 0) {
                        StateObserver retained = observer.retainedParent;
                        if (retained != null) {
                            retained.release();
                        }
                        if (parent != null) {
                            parent.retain();
                        } else {
                            parent = null;
                        }
                        observer.retainedParent = parent;
                    }
                }
            } finally {
                androidx.compose.runtime.snapshots.Snapshot.Companion.restoreNonObservable(snapshot, previous, readObserver);
            }
            // The effect is keyed on the observer instance, so replacing the observer after a key
            // or registry change ends the old effect and starts one for the new observer.
            boolean observerChanged = composer.changed(observer);
            Object cachedDispose = composer.rememberedValue();
            if (observerChanged || cachedDispose == empty) {
                // Retained while the observer is in the composition, released when it leaves.
                cachedDispose = (Function1) effectScope -> {
                    observer.retain();
                    return new DisposeHandler() {
                        @Override
                        public void onDispose() {
                            observer.release();
                        }
                    };
                };
                composer.updateRememberedValue(cachedDispose);
            }
            Effects.disposableEffect(observer, (Function1) cachedDispose, composer);
            ComposeHelpersKt.ProvideLocals(new ProvidedValue[]{new ProvidedValue(observerLocal, observer, false, null, null, true)}, content, composer, dirty >> 6 & 0x70 | 8);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (c, force) -> {
                ObserveState(key, slot, registry, content, (Composer) c, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Entry point of the rail. It remembers the id-to-EntryFocus map for the rail's lifetime and
     * filters out the playing entry while the state hides it. After composition it points
     * focusState.target at the selected visible entry, or at the first visible one when the
     * selection is hidden or absent. A compact theme gets RailSection; otherwise RailItemsLayout
     * places the items from layout.
     */
    public static final void RailContent(NavRail state, Function1 onSelect, Modifier modifier, RailFocusState focusState, RailLayout layout,
            Function1 onPositioned, Function1 onExit, Composer composer, int changed) {
        // The getClass() calls throw NullPointerException for a null state or onSelect before any
        // composition work starts.
        state.getClass();
        boolean showPlaying = state.getPlayingVisible();
        Iterable entries = state.getEntries();
        onSelect.getClass();
        composer.startRestartGroup(661341376);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int dirtyAll = ((changed & 0x30) == 0 ? dirty | (composer.changedInstance(onSelect) ? 32 : 16) : dirty) | 0x180;
        if ((changed & 0xc00) == 0) {
            dirtyAll |= composer.changed(focusState) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirtyAll |= composer.changed(layout) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirtyAll |= composer.changedInstance(onPositioned) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirtyAll |= composer.changedInstance(onExit) ? 1048576 : 524288;
        }
        Modifier restartModifier;
        if (composer.shouldExecute(dirtyAll & 1, (0x92493 & dirtyAll) != 599186)) {
            TextStyleFactory theme = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            // Remembered once with no keys, so EntryFocus objects and their requesters survive
            // recompositions and changes of state.
            Object cached = composer.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            if (cached == empty) {
                cached = new HashMap<>();
                composer.updateRememberedValue(cached);
            }
            HashMap focusMap = (HashMap) cached;
            ArrayList visible = new ArrayList<>();
            for (Object candidate : entries) {
                if (!((NavEntry) candidate).getId().equals("rail:playing") || showPlaying) {
                    visible.add(candidate);
                }
            }
            int size = visible.size();
            int index = 0;
            Object match;
            // A linear search of the visible entries for the selected id; match stays null when no
            // visible entry has that id, for example when the selection is on the hidden playing
            // entry.
            do {
                if (index >= size) {
                    match = null;
                    break;
                }
                match = visible.get(index);
                index++;
            } while (!((NavEntry) match).getId().equals(state.getSelectedId()));
            NavEntry selected = (NavEntry) match;
            // With visible ids a and b and the selection on the hidden playing entry, the target
            // falls back to a; with no visible entries targetId is null.
            NavEntry target = selected == null ? (NavEntry) CollectionsKt.firstOrNull(visible) : selected;
            String targetId;
            if (target != null) {
                targetId = target.getId();
            } else {
                targetId = null;
            }
            // The effect is rebuilt when the focusState slot reads changed ((dirtyAll & 0x1c00) ==
            // 2048), when the target id changes or when the map instance changes.
            boolean invalid = (dirtyAll & 0x1c00) == 2048 | composer.changed(targetId) | composer.changedInstance(focusMap);
            Object cachedEffect = composer.rememberedValue();
            if (invalid || cachedEffect == empty) {
                // The effect runs as a side effect after composition. By then RailSection or
                // RailItemsLayout has put the target's EntryFocus into focusMap during the same
                // pass, if it emitted that entry, whereas a lookup during composition would miss a
                // first-time id.
                cachedEffect = (Function0) () -> {
                    if (focusState != null) {
                        focusState.target = targetId != null ? (EntryFocus) focusMap.get(targetId) : null;
                    }
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(cachedEffect);
            }
            Functions.sideEffect((Function0) cachedEffect, composer);
            // A second list filtered by the same rule; its first and last ids become the RailEdges
            // at which buildItemModifier consumes up and down keys.
            ArrayList shown = new ArrayList<>();
            for (Object candidate : entries) {
                if (((NavEntry) candidate).getId().equals("rail:playing") && !showPlaying) {
                    continue;
                }
                shown.add(candidate);
            }
            NavEntry first;
            NavEntry last;
            RailEdges edges = new RailEdges((first = (NavEntry) CollectionsKt.firstOrNull(shown)) != null ? first.getId() : null,
                    (last = (NavEntry) CollectionsKt.lastOrNull(shown)) != null ? last.getId() : null);
            // The two branches use distinct replace groups, so switching between the compact rail
            // and the pixel layout discards the remembered state of the other branch.
            if (theme.isCompact()) {
                composer.startReplaceGroup(1006549825);
                RailSection(state, focusMap, edges, focusState, onSelect, onPositioned, onExit, composer,
                        dirtyAll & 0x1c0e | 0xe000 & dirtyAll << 9 | 0x70000 & dirtyAll | 0x380000 & dirtyAll | dirtyAll << 15 & 0x1c00000);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1006651381);
                int shifted = dirtyAll << 12;
                // The shifts and masks move each changed slot to the position of the same
                // parameter in the callee's signature.
                RailItemsLayout(state, layout, focusMap, edges, focusState, onSelect, composer,
                        dirtyAll & 0xe | dirtyAll >> 9 & 0x70 | dirtyAll << 3 & 0xe000 | shifted & 0x70000 | shifted & 0x380000);
                composer.endGroup(false);
            }
            restartModifier = EmptyModifier.INSTANCE;
        } else {
            composer.skipToGroupEnd();
            restartModifier = modifier;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (c, force) -> {
                RailContent(state, onSelect, restartModifier, focusState, layout, onPositioned, onExit, (Composer) c, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }

    public static final AndroidPaint createPaintWrapper() {
        return new AndroidPaint(new Paint(7));
    }

    /**
     * Draws the icon for an entry. The playing entry gets DrawItemIndicator, animated only while
     * the status is PLAYING. Other entries draw their ImageSource tinted with color, with selected
     * passed on, and an entry with no icon draws nothing. The glyph size is the theme's nav glyph
     * token scaled by the theme.
     */
    public static final void RailItemIcon(NavEntry entry, NavRail state, long color, boolean selected, Composer composer, int changed) {
        composer.startRestartGroup(335644677);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(entry) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(state) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(color) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(selected) ? 2048 : 1024;
        }
        boolean alwaysTrue = true;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            TextStyleFactory theme = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            ImageSource icon = entry.getIcon();
            // The playing check comes first, so this method never draws the playing entry's own
            // icon.
            if (entry.getId().equals("rail:playing")) {
                composer.startReplaceGroup(506871597);
                DrawItemIndicator(color, state.getStatus() != PlaybackStatus.PLAYING ? false : alwaysTrue,
                        theme.scaleFloat(theme.textMeasurer.nav.glyph), composer, dirty >> 6 & 0xe);
                composer.endGroup(false);
            } else if (icon != null) {
                composer.startReplaceGroup(507005393);
                AsyncImageKt.DrawMultiPath(icon, color, theme.scaleFloat(theme.textMeasurer.nav.glyph), null, selected, composer,
                        dirty >> 3 & 0x70 | 0xe000 & dirty << 3, 8);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(507078429);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (c, force) -> {
                RailItemIcon(entry, state, color, selected, (Composer) c, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * The compact rail: a full-height box holding a scrolling column of RailItem rows, a target
     * width of 48 or 205 scaled units with an animated width from animateSizeState, and a thin
     * divider. A remembered RailScrollState names the entry to focus; it is seeded from the
     * state's selection and updated as entries gain focus. A RailKeyHandler on the column receives
     * the key events together with expandedState and onExit.
     */
    public static final void RailSection(NavRail state, HashMap focusMap, RailEdges edges, RailFocusState focusState, Function1 onSelect,
            Function1 onPositioned, Function1 onExit, Composer composer, int changed) {
        OutlineShape rectShape = CornerShape.NONE;
        composer.startRestartGroup(-1029118053);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(focusMap) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(edges) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(focusState) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onSelect) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onPositioned) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(onExit) ? 1048576 : 524288;
        }
        int modifierChanged = 0xc00000 & changed;
        Modifier emptyModifier = EmptyModifier.INSTANCE;
        if (modifierChanged == 0) {
            dirty |= composer.changed(emptyModifier) ? 8388608 : 4194304;
        }
        if (composer.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
            TextStyleFactory theme = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            Theme tokens = theme.textMeasurer;
            float scale = theme.density;
            Object cached = composer.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            if (cached == empty) {
                // expandedState starts false and lasts for the section's lifetime; RailKeyHandler
                // receives it, and nothing else in this method writes it.
                cached = MutableStateFactory.createState(Boolean.FALSE);
                composer.updateRememberedValue(cached);
            }
            MutableValue expandedState = (MutableValue) cached;
            Object cachedScroll = composer.rememberedValue();
            if (cachedScroll == empty) {
                cachedScroll = new RailScrollState();
                composer.updateRememberedValue(cachedScroll);
            }
            RailScrollState scrollState = (RailScrollState) cachedScroll;
            MutableValue entriesState = MutableStateFactory.rememberUpdated(state.getEntries(), composer);
            int stateChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object cachedSync = composer.rememberedValue();
            if (stateChanged != 0 || cachedSync == empty) {
                // Rebuilt only when the state slot is marked changed ((dirty & 0xe) == 4); it hands
                // the state's selected id to the scroll state once, so a focused entry's id is not
                // overwritten by later compositions of the same state.
                boolean[] synced = {false};
                cachedSync = (Function0) () -> {
                    if (!synced[0]) {
                        synced[0] = true;
                        scrollState.selectedId.setValue(state.getSelectedId());
                    }
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(cachedSync);
            }
            Functions.sideEffect((Function0) cachedSync, composer);
            // The id read here is the key of the focus task below, so each new id makes that task
            // run again.
            String selectedId = (String) scrollState.selectedId.getValue();
            boolean mapChanged = composer.changedInstance(focusMap);
            Object cachedTask = composer.rememberedValue();
            if (mapChanged || cachedTask == empty) {
                // Focus on the entry the scroll state names brings it into the rail's view.
                cachedTask = (Function2) (effectScope, continuation) -> {
                    EntryFocus target = (EntryFocus) focusMap.get(scrollState.selectedId.getValue());
                    if (target != null) {
                        target.requester.requestFocus();
                    }
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(cachedTask);
            }
            // launchedEffect1 is given selectedId as its key, and the task looks up that id's
            // EntryFocus when it runs; an id with no entry in the map requests nothing.
            Functions.launchedEffect1((Function2) cachedTask, composer, selectedId);
            boolean expanded;
            // The rail is expanded only while expandedState holds true and focusState is null or
            // reports no focus.
            if ((Boolean) expandedState.getValue() && (focusState == null || !focusState.hasFocus())) {
                expanded = true;
            } else {
                expanded = false;
            }
            // The target width is 205 when expanded or 48 when collapsed, both scaled by the
            // theme, and the animation moves toward it with the enter spec when expanding and the
            // exit spec when collapsing.
            float railWidth = theme.scaleFloat(expanded ? 205.0F : 48.0F);
            ThemeMotion motionTokens = tokens.motion;
            AnimSpec spec = theme.createAnimationSpec(expanded ? motionTokens.enter : motionTokens.exit);
            CompositionLocal defaults = AnimationDefaults.defaultSpring;
            // Dp values animate as floats, one component each.
            IntStateRef animatedWidth = AnimatedSizeKt.animateSizeState(railWidth, Converters.FLOAT, spec, null, "rail", null,
                    composer, 24576, 8);
            FillModifier fillHeight = Sizing.FILL_HEIGHT;
            MeasurePolicy policy = TransitionDefaults.getSpec(LayoutNodeProps.TOP_START, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, fillHeight);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            Function0 constructor = LayoutTreeNode.FACTORY;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerSetter setPolicy = LayoutNodeProps.SET_MEASURE_POLICY;
            ComposerSetter.set(setPolicy, composer, policy);
            ComposerSetter setLocals = LayoutNodeProps.SET_LOCALS;
            ComposerSetter.set(setLocals, composer, localMap);
            Integer boxedHash = keyHash;
            ComposerSetter setHash = LayoutNodeProps.SET_KEY_HASH;
            ComposerSetter.set(setHash, composer, boxedHash);
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter setModifier = LayoutNodeProps.SET_MODIFIER;
            ComposerSetter.set(setModifier, composer, materialized);
            Modifier scrollModifier = Padding.paddingHorizontalVertical(Sizing.height(LayoutOps.verticalScroll(Items.background(
                    ClipElement.clipToBounds(fillHeight), toPackedHigh(tokens.nav.background), rectShape)
                    .then(emptyModifier.then(new RailWidthLayout(railWidth, animatedWidth))),
                    LayoutOps.rememberScroll(0, composer, 1), false, 14), Integer.valueOf(theme.height).floatValue() / scale),
                    theme.scaleFloat(8.0F), 0.0F);
            // The exit handler is rebuilt when the focusState slot reads changed.
            int focusStateChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object cachedExit = composer.rememberedValue();
            if (focusStateChanged != 0 || cachedExit == empty) {
                // Focus leaving the rail leaves it with no focused entry.
                cachedExit = (Function1) properties -> {
                    ((FocusPropertiesScope) properties).onExit(exitScope -> {
                        if (focusState != null) {
                            focusState.focusedId = null;
                        }
                        return Unit.INSTANCE;
                    });
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(cachedExit);
            }
            Modifier placedModifier = FocusPropertiesElement.focusProperties(scrollModifier, (Function1) cachedExit);
            // The key handler is rebuilt when the entries state instance changes or the onExit
            // slot reads changed ((dirty & 0x380000) == 1048576).
            boolean keysInvalid = composer.changed(entriesState) | (dirty & 0x380000) == 1048576;
            Object cachedKeys = composer.rememberedValue();
            RailScrollState scrollStateRef;
            if (!keysInvalid && cachedKeys != empty) {
                scrollStateRef = scrollState;
            } else {
                scrollStateRef = scrollState;
                cachedKeys = new RailKeyHandler(scrollStateRef, entriesState, onExit, expandedState);
                composer.updateRememberedValue(cachedKeys);
            }
            // In the chain the key handler follows the exit-handling focus properties and comes
            // before focusGroup.
            Modifier columnModifier = ComposeUtils2.focusGroup(NodeModifiers.onKeyEvent(placedModifier, (Function1) cachedKeys));
            float spacing = theme.scaleFloat(8.0F);
            // Rows are spaced 8 scaled units apart from the top and centered horizontally.
            ColumnMeasurePolicy columnPolicy = ColumnMeasurePolicy.columnMeasurePolicy(new SpacedArrangement(spacing, false, LayoutNodeProps.TOP),
                    LayoutNodeProps.centerHorizontally, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
            Modifier columnMaterialized = ModifierOps.materialize(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setPolicy, composer, columnPolicy);
            ComposerSetter.set(setLocals, composer, columnLocals);
            ComposerSetter.set(setHash, composer, columnKeyHash);
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter.set(setModifier, composer, columnMaterialized);
            composer.startReplaceGroup(1210322377);
            // Unlike the lists in RailContent, this loop emits every entry, the hidden playing
            // entry included; RailItem marks that one disabled.
            for (NavEntry entry : (Iterable<NavEntry>) state.getEntries()) {
                String id = entry.getId();
                // A movable group keyed by id lets each entry keep its remembered values when the
                // list is reordered.
                composer.startMovableGroup(1210323152, id);
                Object focus = focusMap.get(id);
                if (focus == null) {
                    EntryFocus created = new EntryFocus(id);
                    focusMap.put(id, created);
                    focus = created;
                }
                EntryFocus entryFocus = (EntryFocus) focus;
                // Rebuilt when the entry changes; setting selectedId changes the key of the focus
                // task, so that task runs again for this entry's id.
                boolean entryChanged = composer.changed(entry);
                Object cachedPlacement = composer.rememberedValue();
                if (entryChanged || cachedPlacement == empty) {
                    // The focused entry becomes the one the rail scrolls to.
                    cachedPlacement = (Function1) focusChange -> {
                        if (((FocusState) focusChange).isFocused()) {
                            scrollStateRef.selectedId.setValue(entry.getId());
                        }
                        return Unit.INSTANCE;
                    };
                    composer.updateRememberedValue(cachedPlacement);
                }
                // withCallback puts the callback after EmptyModifier, giving a chain that holds
                // only that element, which RailItem puts in front of its own modifiers.
                Modifier entryModifier = withCallback(emptyModifier, (Function1) cachedPlacement);
                int shifted = dirty << 6;
                RailItem(entry, state, expanded, entryFocus, edges, focusState, onSelect, onPositioned, entryModifier, composer,
                        dirty << 3 & 0x70 | shifted & 0xe000 | shifted & 0x70000 | shifted & 0x380000 | shifted & 0x1c00000);
                composer.endGroup(false);
            }
            composer.endGroup(false);
            composer.endGroup(true);
            // The offset binder is rebuilt when the animated width state instance changes.
            boolean widthChanged = composer.changed(animatedWidth);
            Object cachedWidth = composer.rememberedValue();
            if (widthChanged || cachedWidth == empty) {
                // The divider stands at the rail's animated width.
                cachedWidth = new PropertyBinder(animatedWidth, 6);
                composer.updateRememberedValue(cachedWidth);
            }
            Modifier dividerModifier = OffsetModifiers.offset((Function1) cachedWidth);
            // The divider is floor(density) pixels but at least 1, divided by density: density
            // 2.625 gives 2 pixels and density 0.75 gives 1 pixel.
            float divider = (float) Math.floor(Integer.valueOf(1).floatValue() * theme.density);
            Layout2.Layout(Items.background(Sizing.width(dividerModifier, (divider < 1.0F ? 1.0F : divider) / scale)
                    .then(Sizing.FILL_HEIGHT), toPackedHigh(tokens.palette.dividerColor), rectShape), composer, 0);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (c, force) -> {
                RailSection(state, focusMap, edges, focusState, onSelect, onPositioned, onExit, (Composer) c, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * One row of the compact rail. It is a full-width row 64 scaled units tall with
     * buildItemModifier's handling and a background for focus or selection. The icon sits in a
     * 16-unit box, and when expanded the label follows on a single auto-sized line.
     */
    public static final void RailItem(NavEntry entry, NavRail state, boolean expanded, EntryFocus focus, RailEdges edges,
            RailFocusState focusState, Function1 onSelect, Function1 onPositioned, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(1133780549);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(entry) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(state) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(expanded) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(focus) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(edges) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(focusState) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(onSelect) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changedInstance(onPositioned) ? 8388608 : 4194304;
        }
        int dirtyAll = (0x6000000 & changed) == 0 ? dirty | (composer.changed(modifier) ? 67108864 : 33554432) : dirty;
        if (composer.shouldExecute(dirtyAll & 1, (0x2492493 & dirtyAll) != 38347922)) {
            TextStyleFactory theme = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            Theme tokens = theme.textMeasurer;
            Palette palette = tokens.palette;
            String id = entry.getId();
            boolean selected = id.equals(state.getSelectedId());
            boolean enabled = !id.equals("rail:playing") || state.getPlayingVisible();
            Object cached = composer.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            if (cached == empty) {
                cached = new SuspendingBuffer();
                composer.updateRememberedValue(cached);
            }
            SuspendingBuffer interactions = (SuspendingBuffer) cached;
            boolean keyboardFocus;
            if ((Boolean) ComposeHelpersKt.collectFocusState(interactions, composer).getValue()) {
                composer.startReplaceGroup(-1358568430);
                keyboardFocus = ((InputModeManager) composer.consume(AndroidLocals.inputModeManager)).getInputMode() == InputModeManager.KEYBOARD;
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(834052867);
                composer.endGroup(false);
                keyboardFocus = false;
            }
            // A keyboard-focused entry other than the playing one takes the focused color
            // directly; the playing entry and every unfocused entry go through resolveItemColor.
            long color = keyboardFocus && !id.equals("rail:playing") ? toPackedHigh(palette.focusedColor)
                    : resolveItemColor(theme, entry, state, keyboardFocus);
            boolean themeChanged = composer.changed(theme);
            Object cachedShape = composer.rememberedValue();
            if (themeChanged || cachedShape == empty) {
                cachedShape = ShapeDefaults.fromRadius(theme.normalizeFloat(10.0F));
                composer.updateRememberedValue(cachedShape);
            }
            CornerShape shape = (CornerShape) cachedShape;
            boolean themeChangedForIndication = composer.changed(theme);
            Object cachedIndication = composer.rememberedValue();
            if (themeChangedForIndication || cachedIndication == empty) {
                CompositionLocal styleLocal = LocalThemeHolder.configurationLocal;
                shape.getClass();
                cachedIndication = new FocusIndication(theme, shape, false, 48);
                composer.updateRememberedValue(cachedIndication);
            }
            IndicationSource indication = (IndicationSource) cachedIndication;
            NavStyle railTokens = tokens.nav;
            float padding = theme.scaleFloat(8.0F);
            Modifier itemModifier = buildItemModifier(Sizing.height(modifier.then(Sizing.FILL_WIDTH), theme.scaleFloat(64.0F)),
                    entry, enabled, focus, edges, focusState, interactions, onSelect, onPositioned);
            Number background;
            // Keyboard focus wins over selection for the background; an entry with neither gets no
            // background element.
            if (keyboardFocus) {
                background = palette.focusedBackground;
            } else if (selected) {
                background = railTokens.selectedFill;
            } else {
                background = null;
            }
            Modifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier backgroundModifier;
            if (background == null || (backgroundModifier = Items.background(emptyModifier, toPackedHigh(background.intValue()), shape)) == null) {
                backgroundModifier = emptyModifier;
            }
            // Padding of 8 scaled units horizontally and 12 vertically (4 plus the same 8) is
            // appended after the background and the indication.
            Modifier rowModifier = Padding.paddingHorizontalVertical(itemModifier.then(backgroundModifier).then(new IndicationElement(interactions, indication)),
                    padding, theme.scaleFloat(4.0F) + padding);
            RowMeasurePolicy rowPolicy = RowMeasurePolicy.rowMeasurePolicy(Arrangements.START, LayoutNodeProps.centerVertically, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, rowModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            Function0 constructor = LayoutTreeNode.FACTORY;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerSetter setPolicy = LayoutNodeProps.SET_MEASURE_POLICY;
            ComposerSetter.set(setPolicy, composer, rowPolicy);
            ComposerSetter setLocals = LayoutNodeProps.SET_LOCALS;
            ComposerSetter.set(setLocals, composer, localMap);
            Integer boxedHash = keyHash;
            ComposerSetter setHash = LayoutNodeProps.SET_KEY_HASH;
            ComposerSetter.set(setHash, composer, boxedHash);
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter setModifier = LayoutNodeProps.SET_MODIFIER;
            ComposerSetter.set(setModifier, composer, materialized);
            Modifier iconModifier = Sizing.width(emptyModifier, theme.scaleFloat(16.0F));
            MeasurePolicy iconPolicy = TransitionDefaults.getSpec(LayoutNodeProps.CENTER, false);
            int iconKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap iconLocals = composer.currentCompositionLocalMap();
            Modifier iconMaterialized = ModifierOps.materialize(composer, iconModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setPolicy, composer, iconPolicy);
            ComposerSetter.set(setLocals, composer, iconLocals);
            ComposerSetter.set(setHash, composer, iconKeyHash);
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter.set(setModifier, composer, iconMaterialized);
            RailItemIcon(entry, state, color, selected, composer, dirtyAll & 0x7e);
            composer.endGroup(true);
            if (expanded) {
                composer.startReplaceGroup(569909409);
                Layout2.Layout(Sizing.width(emptyModifier, theme.scaleFloat(12.0F)), composer, 0);
                // The label style is the theme's label token at medium weight, recolored with the
                // item color.
                ComposeTextStyle style = ComposeTextStyle.a(theme.textStyle(railTokens.label, FontWeight.MEDIUM), color, 0L, null, 0, 0L, 0, 16777214);
                String label = entry.getLabel();
                long fontSize = style.fontSize;
                // The unit bits of the font size (mask 0xff00000000) are zero for an unspecified
                // size, which cannot be scaled, so that case is rejected.
                if ((fontSize & 0xff00000000L) == 0L) {
                    Assert.illegalArgument("Cannot perform operation for Unspecified type.");
                }
                // The minimum keeps the style's unit bits and 60 percent of its value: for a size
                // of 20 the text can shrink to 12, in steps of 0.25.
                long minFontSize = TextUnitKt.pack(0xff00000000L & fontSize, Float.intBitsToFloat((int) fontSize) * 0.6F);
                long maxFontSize = style.fontSize;
                long stepSize = TextUnitKt.pack(4294967296L, 0.25F);
                BasicText.text(label, null, style, 1, false, 1, 0, new AutoSizeSpec(minFontSize, maxFontSize, stepSize), composer, 1597440, 426);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(570555201);
                composer.endGroup(false);
            }
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (c, force) -> {
                RailItem(entry, state, expanded, focus, edges, focusState, onSelect, onPositioned, modifier, (Composer) c, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * A full-size page filled with the palette's page background. It shows the unsupported-page
     * string centered, padded horizontally by the theme's page spacing and drawn in the body style
     * with the focused color.
     */
    public static final void UnsupportedPage(Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-2038720557);
        int dirty = changed | 6;
        Modifier restartModifier;
        // Because changed | 6 sets bit 1, (dirty & 3) != 2 holds only when the force bit is set.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            TextStyleFactory theme = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            Theme tokens = theme.textMeasurer;
            Palette palette = tokens.palette;
            Modifier background = Items.background(Sizing.FILL_SIZE, toPackedHigh(palette.pageBackground), CornerShape.NONE);
            MeasurePolicy policy = TransitionDefaults.getSpec(LayoutNodeProps.CENTER, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, background);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutTreeNode.FACTORY);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(LayoutNodeProps.SET_MEASURE_POLICY, composer, policy);
            ComposerSetter.set(LayoutNodeProps.SET_LOCALS, composer, localMap);
            Integer boxedHash = keyHash;
            ComposerSetter.set(LayoutNodeProps.SET_KEY_HASH, composer, boxedHash);
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter.set(LayoutNodeProps.SET_MODIFIER, composer, materialized);
            CoroutineLauncher.renderText(AndroidLocals.stringResource(R.string.unsupported_page, composer), theme.getTextStyle(tokens.body.regular, palette.focusedColor),
                    Padding.paddingHorizontalVertical(Sizing.FILL_WIDTH, theme.scaleFloat(tokens.spacing.page), 0.0F), new TextAlignValue(3),
                    0, 0, composer, 0, 48);
            composer.endGroup(true);
            restartModifier = EmptyModifier.INSTANCE;
        } else {
            composer.skipToGroupEnd();
            restartModifier = modifier;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (c, force) -> {
                UnsupportedPage(restartModifier, (Composer) c, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Adds two raw values and treats plus or minus 4611686018427387903 as saturated ends. Two
     * in-range values are summed and clamped to that range, so 5 plus 7 gives 12. If only other
     * sits at an end, other is returned.
     */
    public static final long addDurations(long value, long other) {
        if (value != 4611686018427387903L && value != -4611686018427387903L) {
            if (other != 4611686018427387903L && other != -4611686018427387903L) {
                // Both operands lie strictly within the bound, which is below 2^62, so their sum
                // fits in a long before coerceIn clamps it.
                return RangesKt.coerceIn(value + other, -4611686018427387903L, 4611686018427387903L);
            }
            return other;
        }
        // When value sits at an end, it is kept if other is in range or has the same sign; only
        // opposite ends fall through to the constant below.
        if (-4611686018427387903L < other && other < 4611686018427387903L || (other ^ value) >= 0L) {
            return value;
        }
        return 9223372036854759646L;
    }

    /**
     * An alpha of exactly 1 returns the same modifier with nothing added; any other alpha is
     * applied through CoroutineLauncher.backgroundModifier.
     */
    public static final Modifier applyAlphaModifier(Modifier modifier, float alpha) {
        if (alpha == 1.0F) {
            return modifier;
        }
        return CoroutineLauncher.backgroundModifier(modifier, alpha, null, 1044475);
    }

    // Appends the stack trace to the message, or a short note when the cause is a missing network.
    public static String formatLogMessage(String message, Throwable throwable) {
        String details;
        if (throwable != null) {
            Object logLock;
            logLock = SharedUtils.lock;
            // The cause chain is walked inside the shared lock; the first UnknownHostException
            // found anywhere in the chain replaces the whole trace with the short note.
            synchronized (logLock) {
                Throwable cause = throwable;
                while (true) {
                    if (cause == null) {
                        // Reached after the last cause without a network failure: the full stack
                        // trace is trimmed and its tabs are replaced by four spaces.
                        details = Log.getStackTraceString(throwable).trim().replace("\t", "    ");
                        break;
                    }
                    if (cause instanceof UnknownHostException) {
                        details = "UnknownHostException (no network)";
                        break;
                    }
                    cause = cause.getCause();
                }
            }
        } else {
            details = null;
        }
        // Null or empty details return message unchanged. Otherwise each line of details is
        // indented two spaces under the message, so "fetch failed" with a network cause becomes
        // "fetch failed\n  UnknownHostException (no network)\n".
        return !TextUtils.isEmpty(details)
                ? new StringBuilder(message).append("\n  ").append(details.replace("\n", "\n  ")).append('\n').toString() : message;
    }

    public static final SizeValue toRectSize(Theme tokens) {
        ScreenBounds bounds;
        return new SizeValue((bounds = tokens.bounds).width, bounds.height);
    }

    // Returns the index of the entry with the given key, or of the last entry whose key is below it.
    public static final int binarySearchIndex(int key, SortedArray array) {
        // Expects the first size items sorted by startIndex. For start indices 0, 10, 20, 30, key
        // 25 returns 2, key 40 returns 3 and key 5 returns 0. A key below the first entry and an
        // empty array both give 0.
        int high = array.size - 1;
        int low = 0;
        while (low < high) {
            int mid = (high - low) / 2 + low;
            Object[] items = array.items;
            int midKey = ((Interval) items[mid]).startIndex;
            if (midKey == key) {
                return mid;
            }
            // The mid entry lies above the key (an equal one has already returned), so the answer
            // lies to its left.
            if (midKey >= key) {
                high = mid - 1;
                continue;
            }
            // Moving right, the search stops at mid when the next entry already starts above the
            // key, which makes mid the last entry below it; mid stays below high, so items[low] is
            // in range.
            low = mid + 1;
            if (key < ((Interval) items[low]).startIndex) {
                return mid;
            }
        }
        return low;
    }

    public static final Modifier applyShadow(Modifier modifier, float width, long color, OutlineShape shape) {
        // A solid-colored outline of the given width around the shape.
        return NodeModifiers.border(modifier, width, color, shape);
    }

    /**
     * Builds an HEVC codec string from "hvc1.", the profile-space letter with the profile idc, the
     * compatibility flags in hex, H or L for the tier with the level, and each constraint byte as
     * two hex digits. Profile space 1, profile 1, flags 0x60, low tier, level 93 and bytes B0, 0,
     * 0, 0, 0, 0 give "hvc1.A1.60.L93.B0".
     */
    public static String buildHevcCodecString(int profileSpace, boolean highTier, int profileIdc, int compatibilityFlags, int[] constraintBytes,
            int levelIdc) {
        Object[] args = {profileLetters[profileSpace], profileIdc, compatibilityFlags, highTier ? 'H' : 'L', levelIdc};
        int sdkLevel = Build.VERSION.SDK_INT;
        // Locale.US keeps the digits and hex letters ASCII whatever the device locale.
        String codec = String.format(Locale.US, "hvc1.%s%d.%X.%c%d", args);
        StringBuilder builder = new StringBuilder(codec);
        int length;
        // Trailing zero constraint bytes are omitted.
        for (length = constraintBytes.length; length > 0 && constraintBytes[length - 1] == 0; length--) {}
        // When every byte is zero no suffix is added, while a zero byte followed by a non-zero one
        // is kept.
        for (int index = 0; index < length; index++) {
            builder.append(String.format(".%02X", Integer.valueOf(constraintBytes[index])));
        }
        return builder.toString();
    }

    /**
     * Valid indices run from 0 to size - 1: with size 3, both index 3 and index -1 fail.
     */
    public static final void checkIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return;
        }
        Assert.indexOutOfBounds("index: " + index + ", size: " + size);
    }

    public static void checkArgument(String message, boolean condition) throws CheckException {
        if (!condition) {
            throw new CheckException(message);
        }
    }

    /**
     * Also accepts an index equal to size, the position just past the end: with size 3, index 3
     * passes and 4 fails.
     */
    public static final void checkIndexInclusive(int index, int size) {
        if (index >= 0 && index <= size) {
            return;
        }
        Assert.indexOutOfBounds("index: " + index + ", size: " + size);
    }

    /**
     * Bounds are checked before order. (-1, 2, 5) throws IndexOutOfBoundsException, while (3, 2,
     * 5) passes the bounds and is rejected as fromIndex > toIndex; an empty range such as (2, 2,
     * 5) passes.
     */
    public static final void checkRange(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException(new StringBuilder("fromIndex: ").append(fromIndex).append(", toIndex: ").append(toIndex).append(", size: ").append(size)
                    .toString());
        }
        if (fromIndex <= toIndex) {
            return;
        }
        Assert.illegalArgument("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
    }
}
