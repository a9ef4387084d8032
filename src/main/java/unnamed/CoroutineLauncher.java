package unnamed;

import androidx.collection.MutableScatterMap;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.lifecycle.LifecycleOwner;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.changelist.Operations;

import kotlin.jvm.functions.Function3;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.inputmethod.EditorInfo;
import android.os.Build;
import android.util.Base64;
import android.view.DragEvent;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.media3.common.ColorInfo;
import androidx.media3.common.Metadata;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.common.util.Consumer;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.Subtitle;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.container.NalUnitUtil;
import androidx.media3.container.ParsableNalUnitBitArray;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.text.AnnotatedString;
import androidx.savedstate.SavedStateRegistryOwner;

import com.amazon.audiohome.R;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.Size2Converter;
import com.amazon.audiohome.core.FfiRecordConverter;
import com.amazon.audiohome.core.StringConverter3;
import com.amazon.audiohome.core.FfiConverterRouteContext;
import com.amazon.audiohome.core.FfiConverterRouteOptions;
import com.amazon.audiohome.core.FfiConverterRouteResult;
import com.amazon.audiohome.core.FfiConverterRouteTarget;
import com.amazon.audiohome.core.FfiConverterRectQuad;
import com.amazon.audiohome.core.RectConverter2;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.RustBufferAllocator;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import sun.misc.Unsafe;

/**
 * Only the delegate field and dispatch need an instance; every other member is static and can be
 * called without creating this class.
 */
public final class CoroutineLauncher {
    /** The pending changes of a composition (the runtime's change list), applied by dispatch. */
    public final Operations delegate = new Operations();
    /** The update an embedded view gets when none is given: it changes nothing. */
    public static final Function1 DEFAULT_UPDATE = view -> Unit.INSTANCE;
    /**
     * The next three fields are read nowhere, and the bodies of their obfuscated classes are not in
     * the sources: the embedded view's second block stands as the same no-op, the content lambda
     * composes nothing, and the helper is a plain object.
     */
    public static final Function1 SECONDARY_CALLBACK = DEFAULT_UPDATE;
    public static final Function3 COMPOSABLE_CONTENT = ComposableLambdas.composableLambdaInstance(641200809, false,
            (Function3) (scope, composer, changed) -> Unit.INSTANCE);
    public static final int[] CHANNEL_COUNTS = {1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8};
    public static final int[] SAMPLE_RATES = {-1, 8000, 16000, 32000, -1, -1, 11025, 22050, 44100, -1, -1, 12000, 24000, 48000, -1, -1};
    public static final int[] BITRATES = {64, 112, 128, 192, 224, 256, 384, 448, 512, 640, 768, 896, 1024, 1152, 1280, 1536, 1920, 2048, 2304, 2560, 2688, 2816, 2823, 2944, 3072, 3840, 4096, 6144, 7680};
    public static final int[] HD_SAMPLE_RATES = {8000, 16000, 32000, 64000, 128000, 22050, 44100, 88200, 176400, 352800, 12000, 24000, 48000, 96000, 192000, 384000};
    public static final int[] WIDTHS_5_8_10_12 = {5, 8, 10, 12};
    public static final int[] WIDTHS_6_9_12_15 = {6, 9, 12, 15};
    public static final int[] WIDTHS_2_4_6_8 = {2, 4, 6, 8};
    public static final int[] WIDTHS_9_11_13_16 = {9, 11, 13, 16};
    public static final int[] HEADER_WIDTHS_5_8_10_12 = {5, 8, 10, 12};
    public static LayerScope sharedInstance;
    public static final byte[] NAL_START_CODE = {0, 0, 0, 1};
    /**
     * Indexed by aspect_ratio_idc in both SPS parsers, only for codes 0 to 16. Code 255 and codes
     * 17 and above take other branches before this table would be read, so an index out of range
     * never reaches it.
     */
    public static final float[] ASPECT_RATIOS = {1.0f, 1.0f, 1.0909091f, 0.90909094f, 1.4545455f, 1.2121212f, 2.1818182f, 1.8181819f, 2.909091f, 2.4242425f, 1.6363636f, 1.3636364f, 1.939394f, 1.6161616f, 1.3333334f, 1.5f, 2.0f};
    /**
     * Serializes unescapeNalUnit. That method keeps its escape positions in the shared static
     * array below, so two threads unescaping at once would overwrite each other's positions
     * without this lock.
     */
    public static final Object SCRATCH_LOCK = new Object();
    /**
     * Starts with room for ten positions and grows by doubling inside unescapeNalUnit; it is never
     * shrunk. Its contents are meaningful only inside one locked call, and later calls reuse the
     * larger array.
     */
    public static int[] scratchEscapePositions = new int[10];
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];
    public static final Object SHARED_HELPER = new Object();
    public static final Object SHARED_LOCK = new Object();
    /** The one layer scope BlockGraphicsLayerModifier reuses while a node has no layer yet. */
    public static LayerScope sharedHolder;
    /** Marks a removed key slot in DualModeDelegate's key array. */
    public static final Object sentinel = new Object();

    /**
     * Maps a JVM class name to its qualified Kotlin name, or returns null. Recognized names are
     * primitive type names, boxed types, core java.lang and java.util types, the
     * kotlin.jvm.internal companion holders, and Function0 to Function22. Example: "int" and
     * "java.lang.Integer" both give "kotlin.Int", and "java.util.Map$Entry" gives
     * "kotlin.collections.Map.Entry".
     */
    public static String mapJavaToKotlinName(String javaName) {
        // The switch keys on String.hashCode, and every case repeats equals on the full name. A
        // different string that happens to share a hash therefore falls to null instead of
        // returning a wrong name. A null javaName throws NullPointerException here.
        switch (javaName.hashCode()) {
            case -2061550653:
                return !javaName.equals("kotlin.jvm.internal.DoubleCompanionObject") ? null : "kotlin.Double.Companion";
            case -2056817302:
                return !javaName.equals("java.lang.Integer") ? null : "kotlin.Int";
            case -2034166429:
                return !javaName.equals("java.lang.Cloneable") ? null : "kotlin.Cloneable";
            case -1979556166:
                return !javaName.equals("java.lang.annotation.Annotation") ? null : "kotlin.Annotation";
            case -1571515090:
                return !javaName.equals("java.lang.Comparable") ? null : "kotlin.Comparable";
            case -1383349348:
                return !javaName.equals("java.util.Map") ? null : "kotlin.collections.Map";
            case -1383343454:
                return !javaName.equals("java.util.Set") ? null : "kotlin.collections.Set";
            case -1325958191:
                return !javaName.equals("double") ? null : "kotlin.Double";
            case -1182275604:
                return !javaName.equals("kotlin.jvm.internal.ByteCompanionObject") ? null : "kotlin.Byte.Companion";
            case -1062240117:
                return !javaName.equals("java.lang.CharSequence") ? null : "kotlin.CharSequence";
            case -688322466:
                return !javaName.equals("java.util.Collection") ? null : "kotlin.collections.Collection";
            case -527879800:
                return !javaName.equals("java.lang.Float") ? null : "kotlin.Float";
            case -515992664:
                return !javaName.equals("java.lang.Short") ? null : "kotlin.Short";
            case -246476834:
                return !javaName.equals("kotlin.jvm.internal.CharCompanionObject") ? null : "kotlin.Char.Companion";
            case -207262728:
                return !javaName.equals("kotlin.jvm.internal.LongCompanionObject") ? null : "kotlin.Long.Companion";
            case -165139126:
                return !javaName.equals("java.util.Map$Entry") ? null : "kotlin.collections.Map.Entry";
            case 104431:
                return !javaName.equals("int") ? null : "kotlin.Int";
            case 3039496:
                return !javaName.equals("byte") ? null : "kotlin.Byte";
            case 3052374:
                return !javaName.equals("char") ? null : "kotlin.Char";
            case 3327612:
                return !javaName.equals("long") ? null : "kotlin.Long";
            case 64711720:
                // The two Boolean spellings break out of the switch instead of returning, so both
                // reach the shared return of "kotlin.Boolean" at the end of the method.
                if (!javaName.equals("boolean")) {
                    return null;
                }
                break;
            case 65821278:
                return !javaName.equals("java.util.List") ? null : "kotlin.collections.List";
            case 77230534:
                return !javaName.equals("kotlin.jvm.internal.ShortCompanionObject") ? null : "kotlin.Short.Companion";
            case 97526364:
                return !javaName.equals("float") ? null : "kotlin.Float";
            case 109413500:
                return !javaName.equals("short") ? null : "kotlin.Short";
            case 155276373:
                return !javaName.equals("java.lang.Character") ? null : "kotlin.Char";
            case 226173651:
                return !javaName.equals("kotlin.jvm.internal.EnumCompanionObject") ? null : "kotlin.Enum.Companion";
            case 344809556:
                if (!javaName.equals("java.lang.Boolean")) {
                    return null;
                }
                break;
            case 398507100:
                return !javaName.equals("java.lang.Byte") ? null : "kotlin.Byte";
            case 398585941:
                return !javaName.equals("java.lang.Enum") ? null : "kotlin.Enum";
            case 398795216:
                return !javaName.equals("java.lang.Long") ? null : "kotlin.Long";
            case 482629606:
                return !javaName.equals("kotlin.jvm.internal.FloatCompanionObject") ? null : "kotlin.Float.Companion";
            case 499831342:
                return !javaName.equals("java.util.Iterator") ? null : "kotlin.collections.Iterator";
            case 577341676:
                return !javaName.equals("java.util.ListIterator") ? null : "kotlin.collections.ListIterator";
            case 599019395:
                return !javaName.equals("kotlin.jvm.internal.StringCompanionObject") ? null : "kotlin.String.Companion";
            case 761287205:
                return !javaName.equals("java.lang.Double") ? null : "kotlin.Double";
            case 1052881309:
                return !javaName.equals("java.lang.Number") ? null : "kotlin.Number";
            case 1063877011:
                return !javaName.equals("java.lang.Object") ? null : "kotlin.Any";
            case 1195259493:
                return !javaName.equals("java.lang.String") ? null : "kotlin.String";
            case 1275614662:
                return !javaName.equals("java.lang.Iterable") ? null : "kotlin.collections.Iterable";
            case 1383693018:
                return !javaName.equals("kotlin.jvm.internal.BooleanCompanionObject") ? null : "kotlin.Boolean.Companion";
            case 1630335596:
                return !javaName.equals("java.lang.Throwable") ? null : "kotlin.Throwable";
            case 1877171123:
                return !javaName.equals("kotlin.jvm.internal.IntCompanionObject") ? null : "kotlin.Int.Companion";
            default:
                // Reached only when no outer case matched. The hashes of Function10 to Function19
                // are consecutive because the names differ only in their last character, and
                // String.hashCode adds that character last.
                switch (javaName.hashCode()) {
                    case -1811142716:
                        return !javaName.equals("kotlin.jvm.functions.Function10") ? null : "kotlin.Function10";
                    case -1811142715:
                        return !javaName.equals("kotlin.jvm.functions.Function11") ? null : "kotlin.Function11";
                    case -1811142714:
                        return !javaName.equals("kotlin.jvm.functions.Function12") ? null : "kotlin.Function12";
                    case -1811142713:
                        return !javaName.equals("kotlin.jvm.functions.Function13") ? null : "kotlin.Function13";
                    case -1811142712:
                        return !javaName.equals("kotlin.jvm.functions.Function14") ? null : "kotlin.Function14";
                    case -1811142711:
                        return !javaName.equals("kotlin.jvm.functions.Function15") ? null : "kotlin.Function15";
                    case -1811142710:
                        return !javaName.equals("kotlin.jvm.functions.Function16") ? null : "kotlin.Function16";
                    case -1811142709:
                        return !javaName.equals("kotlin.jvm.functions.Function17") ? null : "kotlin.Function17";
                    case -1811142708:
                        return !javaName.equals("kotlin.jvm.functions.Function18") ? null : "kotlin.Function18";
                    case -1811142707:
                        return !javaName.equals("kotlin.jvm.functions.Function19") ? null : "kotlin.Function19";
                    default:
                        // A third level for Function20 to Function22, whose hashes form another
                        // consecutive run. Any hash not found here falls through to the last
                        // level, which covers the single-digit FunctionN names.
                        switch (javaName.hashCode()) {
                            case -1811142685:
                                return !javaName.equals("kotlin.jvm.functions.Function20") ? null : "kotlin.Function20";
                            case -1811142684:
                                return !javaName.equals("kotlin.jvm.functions.Function21") ? null : "kotlin.Function21";
                            case -1811142683:
                                return !javaName.equals("kotlin.jvm.functions.Function22") ? null : "kotlin.Function22";
                            default:
                                switch (javaName.hashCode()) {
                                    case 80123371:
                                        return !javaName.equals("kotlin.jvm.functions.Function0") ? null : "kotlin.Function0";
                                    case 80123372:
                                        return !javaName.equals("kotlin.jvm.functions.Function1") ? null : "kotlin.Function1";
                                    case 80123373:
                                        return !javaName.equals("kotlin.jvm.functions.Function2") ? null : "kotlin.Function2";
                                    case 80123374:
                                        return !javaName.equals("kotlin.jvm.functions.Function3") ? null : "kotlin.Function3";
                                    case 80123375:
                                        return !javaName.equals("kotlin.jvm.functions.Function4") ? null : "kotlin.Function4";
                                    case 80123376:
                                        return !javaName.equals("kotlin.jvm.functions.Function5") ? null : "kotlin.Function5";
                                    case 80123377:
                                        return !javaName.equals("kotlin.jvm.functions.Function6") ? null : "kotlin.Function6";
                                    case 80123378:
                                        return !javaName.equals("kotlin.jvm.functions.Function7") ? null : "kotlin.Function7";
                                    case 80123379:
                                        return !javaName.equals("kotlin.jvm.functions.Function8") ? null : "kotlin.Function8";
                                    case 80123380:
                                        return !javaName.equals("kotlin.jvm.functions.Function9") ? null : "kotlin.Function9";
                                    default:
                                        // A name no level recognizes returns null, just as a hash
                                        // match that fails its equals check does, so callers must
                                        // handle null for any unlisted type.
                                        return null;
                                }
                        }
                }
        }
        // Shared exit reached only by "boolean" and "java.lang.Boolean" after their equals checks
        // succeed.
        return "kotlin.Boolean";
    }

    /** errorContext is the newer runtime's; the served one (1.7.5) applies the changes without it. */
    public final void dispatch(Applier se, androidx.compose.runtime.SlotWriter sink, RememberManager kr, Object errorContext) {
        // Hands the applier, slot writer and remember manager to the change list's
        // executeAndFlushAllPendingOperations. errorContext is accepted but never read here.
        this.delegate.executeAndFlushAllPendingOperations(se, sink, kr);
    }

    /**
     * Clears the three partial-start-code flags that findNalEnd carries between calls. prefixFlags
     * needs at least three entries, or this throws ArrayIndexOutOfBoundsException.
     */
    public static void resetFlags(boolean[] flags) {
        flags[0] = false;
        flags[1] = false;
        flags[2] = false;
    }

    /**
     * Copies an animation state, replacing only its value. Velocity, frame time, finished time and
     * the running flag are carried over. state.vector must be a FloatVector1 or the cast throws,
     * and a new FloatVector1 is built so the copy does not share the old vector object.
     */
    public static Scheduler withFloatValue(Scheduler state, float value) {
        float velocity = ((FloatVector1) state.vector).v1;
        long frameTime = state.frameTime;
        long finishedTime = state.finishedTime;
        boolean running = state.running;
        return new Scheduler(state.converter, Float.valueOf(value), new FloatVector1(velocity), frameTime, finishedTime, running);
    }

    /**
     * Wraps the array with Kotlin's enumEntries to view it as an EnumEntries list.
     */
    public static final EnumEntries wrapEnums(Enum[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }

    /**
     * Builds text layout constraints with minimum width 0 and the incoming maximum height. The
     * maximum width is either the chosen bound, or lineCount rounded up and kept between the
     * incoming minimum width and that bound.
     */
    public static final long computeLayoutSize(long constraints, boolean wrap, int overflow, float lineCount) {
        int maxWidth;
        // maxWidth stays Integer.MAX_VALUE unless wrap is set or overflow is 2, 4 or 5, and in
        // either case the constraints' width must be bounded.
        if (!wrap && overflow != 2 && overflow != 4 && overflow != 5 || !Constraints.hasBoundedWidth(constraints)) {
            maxWidth = Integer.MAX_VALUE;
        } else {
            maxWidth = Constraints.maxWidth(constraints);
        }
        // Example: min width 0, bounded max 300, wrap true and lineCount 120.4 give maxWidth 300;
        // since 0 differs from 300, ceil gives 121, which coerceIn keeps in 0..300, so the max
        // width is 121. When min width already equals maxWidth, the coercion is skipped and
        // maxWidth is used.
        return Constraints.of(0, Constraints.minWidth(constraints) != maxWidth ? kotlin.ranges.RangesKt.coerceIn((int) Math.ceil(lineCount), Constraints.minWidth(constraints), maxWidth) : maxWidth, 0, Constraints.maxHeight(constraints));
    }

    // Scans for a 0x000001 start code, carrying partial matches across calls in prefixFlags.
    public static int findNalEnd(byte[] data, int start, int end, boolean[] prefixFlags) {
        // Returns the offset where the next start code begins, or end if none is found. A result
        // below start, such as start - 3, means the code began in the previous buffer.
        // prefixFlags[0], [1] and [2] record whether that buffer ended in 00 00 01, 00 00 or 00,
        // so a code split across two calls is still found.
        int length = end - start;
        boolean fallback = false;
        // A range whose end lies before its start fails this check.
        Assert.checkState(length >= 0);
        // An empty range returns at once without touching prefixFlags, so a pending partial match
        // survives until the next non-empty call.
        if (length == 0) {
            return end;
        }
        // The previous buffer ended with a complete 00 00 01, so the code starts three bytes
        // before this buffer, whatever this buffer holds.
        if (prefixFlags[0]) {
            resetFlags(prefixFlags);
            return start - 3;
        }
        // The previous buffer ended in 00 00, so a leading 01 here completes a code that began two
        // bytes back.
        if (length > 1 && prefixFlags[1] && data[start] == 1) {
            resetFlags(prefixFlags);
            return start - 2;
        }
        // The previous buffer ended in a single 00, so a leading 00 01 completes a code that began
        // one byte back.
        if (length > 2 && prefixFlags[2] && data[start] == 0 && data[start + 1] == 1) {
            resetFlags(prefixFlags);
            return start - 1;
        }
        int last = end - 1;
        // Probes every third byte, because any byte above 1 rules out a code covering it. A probe
        // of 0 or 1 backs the index up by two, so with the loop's +3 the scan moves forward one
        // byte at a time around it. Example: 07 00 00 01 09 09 probes index 2, fails at candidate
        // 0, then probes 3 and returns 1. The bound excludes the last byte, so a code ending there
        // is reported by the next call.
        for (int index = start + 2; index < last; index += 3) {
            byte value = data[index];
            if ((value & 0xfe) == 0) {
                int candidate = index - 2;
                if (data[candidate] == 0 && data[index - 1] == 0 && value == 1) {
                    resetFlags(prefixFlags);
                    return candidate;
                }
                index -= 2;
            }
        }
        // Records how the buffer ends for the next call. With fewer than three bytes the old flags
        // are combined with the new bytes. Example: after a buffer ending 00 00, a one-byte buffer
        // 01 sets flags[0], and the next call returns its start - 3.
        prefixFlags[0] = length > 2 ? data[end - 3] == 0 && data[end - 2] == 0 && data[last] == 1
                : length == 2 ? prefixFlags[2] && data[end - 2] == 0 && data[last] == 1 : prefixFlags[1] && data[last] == 1;
        prefixFlags[1] = length > 1 ? data[end - 2] == 0 && data[last] == 0 : prefixFlags[2] && data[last] == 0;
        // flags[2] is true exactly when the last byte is 0; fallback is false, so any other last
        // byte clears it.
        prefixFlags[2] = data[last] == 0 ? true : fallback;
        return end;
    }

    // Normalizes byte order and repacks 14-bit words into a contiguous bit stream.
    public static ParsableBitArray unscrambleBytes(byte[] data) {
        // A buffer whose first byte is 127, 100, 64 or 113 is wrapped as it is. Any other leading
        // byte works on a copy, so the caller's array is never modified by the swapping or
        // repacking below.
        byte first = data[0];
        if (first != 127 && first != 100 && first != 64 && first != 113) {
            byte[] copy = Arrays.copyOf(data, data.length);
            byte marker = copy[0];
            // For these five leading values each byte pair in the copy is swapped. With an odd
            // length the final byte has no partner and stays where it is.
            if (marker == -2 || marker == -1 || marker == 37 || marker == -14 || marker == -24) {
                for (int index = 0; index < copy.length - 1; index += 2) {
                    byte swapped = copy[index];
                    int next = index + 1;
                    copy[index] = copy[next];
                    copy[next] = swapped;
                }
            }
            ParsableBitArray writer = new ParsableBitArray(copy, copy.length);
            // Tested on the copy after any swap, so the byte that decides repacking may be the
            // second byte of the input.
            if (copy[0] == 31) {
                ParsableBitArray reader = new ParsableBitArray(copy, copy.length);
                // Each 16 bits read yield one 14-bit word: the reader drops the top two bits and
                // the writer stores the remaining 14. The writer thus falls two bits behind per
                // word and never overwrites bits not yet read. Example: 32 input bits become 28
                // output bits, and fewer than 16 leftover bits are not repacked.
                while (reader.bitsLeft() >= 16) {
                    reader.skipBits(2);
                    int word = reader.readBits(14) & 0x3fff;
                    // The writer keeps the bits around the 14-bit field and advances by 14.
                    writer.putInt(word, 14);
                }
            }
            // Rewinds the writer so the caller reads from bit 0. The length stays the full copy,
            // so the bits after the repacked words keep their earlier contents.
            writer.reset(copy, copy.length);
            return writer;
        }
        return new ParsableBitArray(data, data.length);
    }

    /**
     * Packs the drop position into one long: the raw bits of x in the high 32 and of y in the low
     * 32. The mask stops y's sign extension from overwriting x. Example: x 1.0f (0x3F800000) and y
     * 2.0f (0x40000000) give 0x3F80000040000000.
     */
    public static final long dragEventPosition(DragAndDropEvent event) {
        DragEvent dragEvent = event.dragEvent;
        float x = dragEvent.getX();
        float y = dragEvent.getY();
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    /**
     * The layer block is appended after every modifier already in the chain, so it wraps whatever
     * those earlier elements produce.
     */
    public static final Modifier addCallbackModifier(Modifier modifier, Function1 callback) {
        return modifier.then(new BlockGraphicsLayerModifier(callback));
    }

    /**
     * A graphics layer with the given alpha. Bit 4 of defaults forces alpha 1, bit 0x800 selects
     * the rectangle shape CornerShape.NONE, and bit 0x1000 turns clipping off; so (modifier, alpha, null,
     * 0x800) is a clipped rectangle at alpha (Modifier.alpha).
     */
    public static Modifier backgroundModifier(Modifier modifier, float alpha, OutlineShape shape, int defaults) {
        float resolvedAlpha = (defaults & 4) != 0 ? 1.0F : alpha;
        long origin = TransformOrigin.CENTER;
        OutlineShape resolvedShape = (defaults & 0x800) != 0 ? CornerShape.NONE : shape;
        boolean clip = (defaults & 0x1000) == 0;
        // Both shadow colours handed to the layer block are black, with compositing 0 and the
        // centre transform origin. Only the alpha, the shape and the clip flag depend on the
        // arguments.
        long shadowColor = Color.Black;
        int compositing = 0;
        return addCallbackModifier(modifier, new GraphicsLayerBlock(resolvedAlpha, origin, resolvedShape, clip, shadowColor, shadowColor, compositing));
    }

    /**
     * Returns true or false when the keyboard state can be determined, otherwise null. On API 30
     * and up that is when the view has no root window insets; below 30 it is when the root view's
     * height is zero or less.
     */
    public static final Boolean isKeyboardVisible(View view) {
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsets rootWindowInsets = view.getRootWindowInsets();
            if (rootWindowInsets != null) {
                return rootWindowInsets.isVisible(WindowInsets.Type.ime());
            }
        } else {
            // Below API 30 the keyboard counts as visible when the part of the root view below the
            // visible display frame exceeds a quarter of its height. Example: root height 2000 and
            // visible bottom 1200 leave 800 > 500, so true; bottom 1900 leaves 100, so false.
            View rootView = view.getRootView();
            if (rootView.getHeight() <= 0) {
                rootView = null;
            }
            if (rootView != null) {
                Rect rect = new Rect();
                view.getWindowVisibleDisplayFrame(rect);
                return rootView.getHeight() - rect.bottom > rootView.getHeight() / 4;
            }
        }
        return null;
    }

    public static final IconRes skipButtonConfig(long stepMs, boolean forward, Composer composer) {
        // The core's short seek step is fetched once per composer slot and remembered as a
        // LongValue. Later compositions compare against the cached value without another native
        // call.
        Object cached = composer.rememberedValue();
        if (cached == ComposerEmpty.EMPTY) {
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long shortSeekStepMs = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_short_seek_step_ms(status);
            // checkCallStatus runs before the value is stored, so anything it throws leaves the
            // slot empty and the next composition calls the core again.
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
            cached = new LongValue(shortSeekStepMs);
            composer.updateRememberedValue(cached);
        }
        long shortStep = ((LongValue) cached).value;
        // Only the exact short step gets the _10 icon names and labels. Every other step, whatever
        // its length, gets the path icons with the _30 labels. Example: stepMs equal to the core's
        // value with forward false gives replay_10 with nps_jump_back_10.
        if (stepMs == shortStep && forward) {
            return new IconRes("forward_10", R.string.nps_jump_forward_10);
        }
        if (stepMs == shortStep) {
            return new IconRes("replay_10", R.string.nps_jump_back_10);
        }
        if (forward) {
            return new IconRes("M12 5V1l5 5-5 5V7a6 6 0 1 0 6 6h2a8 8 0 1 1-8-8z", R.string.nps_jump_forward_30);
        }
        return new IconRes("M12 5V1L7 6l5 5V7a6 6 0 1 1-6 6H4a8 8 0 1 0 8-8z", R.string.nps_jump_back_30);
    }

    /**
     * Bit 1 of defaults replaces context with EmptyCoroutineContext. Bit 2 selects
     * CoroutineStart.DEFAULT; without it the start mode is CoroutineStart.UNDISPATCHED.
     */
    public static StandaloneCoroutine launchCoroutine(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        // Example: defaults 3 discards context and starts with DEFAULT; defaults 0 keeps the given
        // context and starts UNDISPATCHED; defaults 2 keeps context and starts DEFAULT.
        if ((defaults & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        CoroutineStart start;
        if ((defaults & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        } else {
            start = CoroutineStart.UNDISPATCHED;
        }
        // newCoroutineContext combines the scope's own context with the given one to form the
        // coroutine's context.
        CoroutineContext combined = CoroutineContextKt.newCoroutineContext(scope, context);
        StandaloneCoroutine coroutine;
        if (start == CoroutineStart.LAZY) {
            coroutine = new SessionCoroutine(combined, block);
        } else {
            coroutine = new StandaloneCoroutine(combined, true);
        }
        coroutine.startWithMode(start, coroutine, block);
        return coroutine;
    }

    /**
     * Places a child of a top-start box at a frame given in px: the frame's left and top as start
     * and top padding, its width and height as the size, all in dp at the scope's density.
     */
    public static Modifier placeAt(Modifier modifier, TextStyleFactory scope, PixelRect frame) {
        float density = scope.density;
        // Padding comes before size, so the frame's left and top offset the child and its width
        // and height size the child itself. Example: density 2 and a frame at left 40, top 60 with
        // width 200 and height 100 give start 20 dp, top 30 dp and a 100 by 50 dp size.
        Modifier offset = Padding.paddingEach(modifier, frame.left / density, frame.top / density, 0.0F, 0.0F, 12);
        return Sizing.size(offset, frame.getWidth() / density, frame.getHeight() / density);
    }

    /**
     * Adds a layout modifier whose measure step calls the given three-argument function with the
     * measure scope, the measurable and the constraints, and casts its result to MeasureResult.
     * renderSearchHint and renderStatusArea position their content this way.
     */
    public static final Modifier withClickAction(Modifier modifier, Function3 measure) {
        return modifier.then((MeasureModifier) (scope, measurable, constraints) -> (MeasureResult) measure.invoke(scope, measurable, constraints));
    }

    /**
     * Asks the native core for the route to follow after lyrics were viewed. Target, context and
     * options are lowered through their FFI converters, and the identifier is UTF-8 encoded into a
     * new RustBuffer. The result is lifted to a RouteResult, and primary and fallback results both
     * yield their route, so callers cannot tell them apart; any other result type throws
     * NoWhenBranchMatchedException.
     */
    public static final Route markLyricsViewed(RouteTarget target, RouteContext context, String identifier, RouteOptions options) {
        // Each getClass call acts as a null check: a null argument throws NullPointerException
        // here, before any buffer is allocated or native call made.
        target.getClass();
        context.getClass();
        identifier.getClass();
        options.getClass();
        CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        UniffiLib lib = UniffiLib.INSTANCE;
        RustBuffer.ByValue targetBuffer = FfiConverterRouteTarget.INSTANCE.lower(target);
        RustBuffer.ByValue contextBuffer = FfiConverterRouteContext.INSTANCE.lower(context);
        // CodingErrorAction.REPORT asks the encoder to fail on malformed or unmappable input
        // rather than replace it, so an identifier the encoder cannot represent does not reach the
        // core altered.
        ByteBuffer encoded = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, identifier);
        RustBufferAllocator companion = RustBuffer.Companion;
        long length = encoded.limit();
        companion.getClass();
        // The buffer is sized to encoded.limit(), the count of encoded bytes, and then filled from
        // the encoded ByteBuffer.
        RustBuffer.ByValue identifierBuffer = RustBufferAllocator.allocRustBuffer(length);
        UniffiHelpers.copyBufferInto(identifierBuffer, encoded);
        RustBuffer.ByValue resultBuffer = lib.uniffi_music_and_more_core_fn_func_lyrics_viewed_route(targetBuffer, contextBuffer, identifierBuffer,
                FfiConverterRouteOptions.INSTANCE.lower(options), status);
        // The status is checked before the result buffer is lifted, so a failed call is reported
        // before any conversion of its result is attempted.
        CoreBindingsKt.checkCallStatus(errorHandler, status);
        RouteResult result = (RouteResult) FfiConverterRouteResult.INSTANCE.lift(resultBuffer);
        if (result instanceof RouteResultPrimary) {
            return ((RouteResultPrimary) result).route;
        }
        if (result instanceof RouteResultFallback) {
            return ((RouteResultFallback) result).route;
        }
        throw new NoWhenBranchMatchedException();
    }

    public static void emitSegment(Subtitle subtitle, int index, Consumer output) {
        // Emits the cues active at event index as one CuesWithTiming that lasts until the next
        // event; an empty cue list emits nothing. Example: events at 0, 2000000 and 5000000 with
        // cues at index 0 give one item starting at 0 with duration 2000000.
        long startTime = subtitle.getEventTime(index);
        List cues = subtitle.getCues(startTime);
        if (!cues.isEmpty()) {
            // The last event has no following time to end its span, so its cue list must be empty.
            if (index == subtitle.getEventTimeCount() - 1) {
                throw new IllegalStateException();
            }
            long duration = subtitle.getEventTime(index + 1) - subtitle.getEventTime(index);
            // A zero or negative gap, as from two events at the same time, emits nothing, so no
            // item ever has a non-positive duration.
            if (duration > 0L) {
                output.accept(new CuesWithTiming(cues, startTime, duration));
            }
        }
    }

    public static SpsData parseHevcSps(byte[] data, int offset, int limit) {
        // Parses an H.265 sequence parameter set from data between offset and limit, starting past
        // the two-byte NAL header. ParsableNalUnitBitArray skips emulation prevention bytes as it
        // reads. Every read and skip below is positional, so removing or reordering one misaligns
        // all later fields.
        ParsableNalUnitBitArray reader = new ParsableNalUnitBitArray(data, offset + 2, limit);
        // Skips the 4-bit parameter-set id. The next three bits are kept as read in maxSubLayers,
        // which the sub-layer loops below use directly as their count.
        reader.skipBits(4);
        int maxSubLayers = reader.readBits(3);
        reader.skipBit();
        int profileSpace = reader.readBits(2);
        boolean tierFlag = reader.readBit();
        int profileIdc = reader.readBits(5);
        int compatibilityFlags = 0;
        // The 32 compatibility flags are packed with the first flag read in bit 0. Example:
        // reading 1, 0, 1 and then zeros gives 5.
        for (int bit = 0; bit < 32; bit++) {
            if (reader.readBit()) {
                compatibilityFlags |= 1 << bit;
            }
        }
        int[] constraintBytes = new int[6];
        for (int index = 0; index < 6; index++) {
            constraintBytes[index] = reader.readBits(8);
        }
        int levelIdc = reader.readBits(8);
        int skipBits = 0;
        // The flag pair of every sub-layer is read first. Then 89 bits for each present profile
        // and 8 for each present level are skipped in one step. Because both those bits and the
        // padding below are skipped, doing them in either order ends at the same position.
        for (int layer = 0; layer < maxSubLayers; layer++) {
            if (reader.readBit()) {
                skipBits += 89;
            }
            if (reader.readBit()) {
                skipBits += 8;
            }
        }
        reader.skipBits(skipBits);
        if (maxSubLayers > 0) {
            // With any sub-layers the flag pairs are padded to eight entries of two bits each.
            // Example: maxSubLayers 3 skips (8 - 3) * 2 = 10 bits.
            reader.skipBits((8 - maxSubLayers) * 2);
        }
        // The parameter-set id is read and discarded; only chroma format and later fields are
        // kept.
        reader.readUnsignedExpGolombCodedInt();
        int chromaFormat = reader.readUnsignedExpGolombCodedInt();
        if (chromaFormat == 3) {
            // Only chroma format 3 carries this extra flag, which is skipped.
            reader.skipBit();
        }
        int width = reader.readUnsignedExpGolombCodedInt();
        int height = reader.readUnsignedExpGolombCodedInt();
        if (reader.readBit()) {
            int cropLeft = reader.readUnsignedExpGolombCodedInt();
            int cropRight = reader.readUnsignedExpGolombCodedInt();
            int cropTop = reader.readUnsignedExpGolombCodedInt();
            int cropBottom = reader.readUnsignedExpGolombCodedInt();
            // Crop offsets are in chroma units: formats 1 and 2 double the horizontal unit, and
            // only format 1 doubles the vertical one. Example: format 1, coded 1920 by 1088 with
            // bottom crop 4 gives height 1088 - 8 = 1080.
            width -= (cropLeft + cropRight) * (chromaFormat != 1 && chromaFormat != 2 ? 1 : 2);
            height -= (cropTop + cropBottom) * (chromaFormat == 1 ? 2 : 1);
        }
        // The two bit depths and pocLsbBits are kept as read. pocLsbBits is later used as
        // pocLsbBits + 5 bits per long-term entry.
        int bitDepthLuma = reader.readUnsignedExpGolombCodedInt();
        int bitDepthChroma = reader.readUnsignedExpGolombCodedInt();
        int pocLsbBits = reader.readUnsignedExpGolombCodedInt();
        // With the ordering flag set, one entry per sub-layer is read; otherwise only the highest
        // layer's entry is read. Example: maxSubLayers 2 with the flag set reads three entries,
        // and maxReorder becomes the largest of their second values, starting from -1.
        int layer = reader.readBit() ? 0 : maxSubLayers;
        int colorValue = -1;
        int maxReorder = -1;
        for (; layer <= maxSubLayers; layer++) {
            reader.readUnsignedExpGolombCodedInt();
            maxReorder = Math.max(reader.readUnsignedExpGolombCodedInt(), maxReorder);
            reader.readUnsignedExpGolombCodedInt();
        }
        // Six more coded values are read and discarded to reach the scaling list flags.
        reader.readUnsignedExpGolombCodedInt();
        reader.readUnsignedExpGolombCodedInt();
        reader.readUnsignedExpGolombCodedInt();
        reader.readUnsignedExpGolombCodedInt();
        reader.readUnsignedExpGolombCodedInt();
        reader.readUnsignedExpGolombCodedInt();
        // The second flag is read only when the first is set (short-circuit &&), so a clear first
        // flag costs one bit. Each explicit matrix consumes up to 64 coefficients, plus one DC
        // value for size ids 2 and 3. Example: sizeId 0 gives min(64, 1 << 4) = 16; sizeId 1 gives
        // 64.
        if (reader.readBit() && reader.readBit()) {
            for (int sizeId = 0; sizeId < 4; sizeId++) {
                // At sizeId 3 the matrix id steps by 3, so only matrices 0 and 3 are read at that
                // size.
                for (int matrixId = 0; matrixId < 6; matrixId += sizeId == 3 ? 3 : 1) {
                    if (!reader.readBit()) {
                        reader.readUnsignedExpGolombCodedInt();
                    } else {
                        int coefficients = Math.min(64, 1 << (sizeId << 1) + 4);
                        if (sizeId > 1) {
                            reader.readSignedExpGolombCodedInt();
                        }
                        for (int index = 0; index < coefficients; index++) {
                            reader.readSignedExpGolombCodedInt();
                        }
                    }
                }
            }
        }
        // Two single-bit flags are skipped.
        reader.skipBits(2);
        // When this flag is set, 8 bits, two coded values and one flag follow; all are consumed
        // without being kept.
        if (reader.readBit()) {
            reader.skipBits(8);
            reader.readUnsignedExpGolombCodedInt();
            reader.readUnsignedExpGolombCodedInt();
            reader.skipBit();
        }
        // Each short-term set is either predicted from the previous one (any set after the first,
        // with its flag set) or coded explicitly. Only the latest set's deltas are kept, because a
        // prediction needs nothing older and none of them is returned.
        int shortTermSets = reader.readUnsignedExpGolombCodedInt();
        int[] negativeDeltas = new int[0];
        int[] positiveDeltas = new int[0];
        int negativeCount = -1;
        int positiveCount = -1;
        for (int set = 0; set < shortTermSets; set++) {
            if (set != 0 && reader.readBit()) {
                int total = negativeCount + positiveCount;
                // The sign bit makes the delta negative when set, and the magnitude is the coded
                // value plus one. Example: sign 0 with coded value 1 gives +2; sign 1 with coded
                // value 0 gives -1.
                int deltaRps = (1 - (reader.readBit() ? 1 : 0) * 2) * (reader.readUnsignedExpGolombCodedInt() + 1);
                int flagCount = total + 1;
                int[] previousNegative = negativeDeltas;
                // One used flag per previous delta plus one for deltaRps itself, which sits at
                // index total. A set first flag means used; otherwise a second flag decides.
                boolean[] used = new boolean[flagCount];
                for (int index = 0; index <= total; index++) {
                    if (!reader.readBit()) {
                        used[index] = reader.readBit();
                    } else {
                        used[index] = true;
                    }
                }
                int[] newNegative = new int[flagCount];
                int[] newPositive = new int[flagCount];
                int negativeIndex = 0;
                // New negatives are collected in order: shifted positives taken from last to first
                // that fall below 0, then deltaRps, then shifted negatives. Example: previous
                // negatives [-1] and positives [2], deltaRps -3, all used: 2-3 = -1, then -3, then
                // -1-3 = -4, giving [-1, -3, -4].
                for (int index = positiveCount - 1; index >= 0; index--) {
                    int delta = positiveDeltas[index] + deltaRps;
                    if (delta < 0 && used[negativeCount + index]) {
                        newNegative[negativeIndex] = delta;
                        negativeIndex++;
                    }
                }
                if (deltaRps < 0 && used[total]) {
                    newNegative[negativeIndex] = deltaRps;
                    negativeIndex++;
                }
                for (int index = 0; index < negativeCount; index++) {
                    int delta = previousNegative[index] + deltaRps;
                    if (delta < 0 && used[index]) {
                        newNegative[negativeIndex] = delta;
                        negativeIndex++;
                    }
                }
                negativeDeltas = Arrays.copyOf(newNegative, negativeIndex);
                int positiveIndex = 0;
                // New positives are built the same way: shifted negatives taken from last to first
                // that rise above 0, then deltaRps, then shifted positives in order. In the
                // example above none is positive, so the array is empty.
                for (int index = negativeCount - 1; index >= 0; index--) {
                    int delta = previousNegative[index] + deltaRps;
                    if (delta > 0 && used[index]) {
                        newPositive[positiveIndex] = delta;
                        positiveIndex++;
                    }
                }
                if (deltaRps > 0 && used[total]) {
                    newPositive[positiveIndex] = deltaRps;
                    positiveIndex++;
                }
                for (int index = 0; index < positiveCount; index++) {
                    int delta = positiveDeltas[index] + deltaRps;
                    if (delta > 0 && used[negativeCount + index]) {
                        newPositive[positiveIndex] = delta;
                        positiveIndex++;
                    }
                }
                positiveDeltas = Arrays.copyOf(newPositive, positiveIndex);
                // The counts are updated only after both arrays are built, because the loops above
                // index into the old arrays with the old counts.
                positiveCount = positiveIndex;
                negativeCount = negativeIndex;
            } else {
                negativeCount = reader.readUnsignedExpGolombCodedInt();
                positiveCount = reader.readUnsignedExpGolombCodedInt();
                negativeDeltas = new int[negativeCount];
                for (int index = 0; index < negativeCount; index++) {
                    // Explicit deltas accumulate. Example: counts 2 and 1 with coded values 0, 1
                    // and then 2 give negatives [-1, -3] and positives [3]; one flag bit after
                    // each value is skipped.
                    negativeDeltas[index] = (index > 0 ? negativeDeltas[index - 1] : 0) - (reader.readUnsignedExpGolombCodedInt() + 1);
                    reader.skipBit();
                }
                positiveDeltas = new int[positiveCount];
                for (int index = 0; index < positiveCount; index++) {
                    int previous = index > 0 ? positiveDeltas[index - 1] : 0;
                    positiveDeltas[index] = reader.readUnsignedExpGolombCodedInt() + 1 + previous;
                    reader.skipBit();
                }
            }
        }
        // Long-term entries each skip pocLsbBits + 5 bits, so a wrong pocLsbBits misaligns
        // everything after this point.
        if (reader.readBit()) {
            int longTermCount = reader.readUnsignedExpGolombCodedInt();
            for (int index = 0; index < longTermCount; index++) {
                reader.skipBits(pocLsbBits + 5);
            }
        }
        // Two single-bit flags are skipped before the VUI present flag.
        reader.skipBits(2);
        boolean vuiPresent = reader.readBit();
        float pixelAspectRatio = 1.0F;
        int colorRange;
        int colorSpace;
        if (vuiPresent) {
            if (reader.readBit()) {
                int aspectRatioIdc = reader.readBits(8);
                // 255 is Extended_SAR, with an explicit 16-bit width and height; a zero in either
                // keeps 1.0. Codes 17 to 254 are logged as unexpected and also keep 1.0.
                if (aspectRatioIdc == 255) {
                    int sarWidth = reader.readBits(16);
                    int sarHeight = reader.readBits(16);
                    if (sarWidth != 0 && sarHeight != 0) {
                        pixelAspectRatio = (float) sarWidth / sarHeight;
                    }
                } else if (aspectRatioIdc < 17) {
                    pixelAspectRatio = ASPECT_RATIOS[aspectRatioIdc];
                } else {
                    androidx.media3.common.util.Log.w("NalUnitUtil", "Unexpected aspect_ratio_idc value: " + aspectRatioIdc);
                }
            }
            // When overscan info is present, its one flag is skipped.
            if (reader.readBit()) {
                reader.skipBit();
            }
            int transfer;
            // With a signal type present, three bits are skipped and the range flag maps to 1 when
            // set and 2 when clear. Primaries and transfer are converted through ColorInfo only
            // when colour description follows; the third byte is skipped.
            if (reader.readBit()) {
                reader.skipBits(3);
                colorRange = reader.readBit() ? 1 : 2;
                if (reader.readBit()) {
                    int primaries = reader.readBits(8);
                    int transferCharacteristics = reader.readBits(8);
                    reader.skipBits(8);
                    colorValue = ColorInfo.isoColorPrimariesToColorSpace(primaries);
                    transfer = ColorInfo.isoTransferCharacteristicsToColorTransfer(transferCharacteristics);
                } else {
                    transfer = -1;
                }
            } else {
                colorRange = -1;
                transfer = -1;
            }
            // Chroma location info, when present, is two coded values read and discarded.
            if (reader.readBit()) {
                reader.readUnsignedExpGolombCodedInt();
                reader.readUnsignedExpGolombCodedInt();
            }
            // One bit is skipped, and the next one doubles the reported height when set. Example:
            // a coded height of 540 with the bit set is reported as 1080.
            reader.skipBit();
            height = reader.readBit() ? height * 2 : height;
            // Until here colorValue held the color space. From here it holds the transfer value,
            // which is what the last SpsData argument receives. Without VUI it stays -1.
            colorSpace = colorValue;
            colorValue = transfer;
        } else {
            colorSpace = -1;
            colorRange = -1;
        }
        // Width and height are reported after cropping and any doubling. Without VUI the aspect
        // ratio stays 1.0 and all three colour fields stay -1.
        return new SpsData(profileSpace, tierFlag, profileIdc, compatibilityFlags, bitDepthLuma, bitDepthChroma, constraintBytes, levelIdc, width, height, pixelAspectRatio, maxReorder, colorSpace, colorRange, colorValue);
    }

    public static NalUnitUtil.SpsData parseAvcSps(byte[] data, int offset, int limit) {
        // Parses an H.264 sequence parameter set from data between offset and limit, starting past
        // the one-byte NAL header. Field order follows the bitstream, so each read must stay in
        // place.
        ParsableNalUnitBitArray reader = new ParsableNalUnitBitArray(data, offset + 1, limit);
        int profileIdc = reader.readBits(8);
        int constraintFlags = reader.readBits(8);
        int levelIdc = reader.readBits(8);
        int parameterSetId = reader.readUnsignedExpGolombCodedInt();
        int chromaFormat;
        int bitDepthLuma;
        boolean separateColorPlanes;
        int bitDepthChroma;
        // Only these profile values carry chroma format, bit depths and scaling matrices. All
        // other profiles take chroma format 1, both depths 0 and no separate colour planes, and
        // read none of those fields.
        if (profileIdc != 100 && profileIdc != 110 && profileIdc != 122 && profileIdc != 244 && profileIdc != 44 && profileIdc != 83 && profileIdc != 86 && profileIdc != 118
                && profileIdc != 128 && profileIdc != 138) {
            chromaFormat = 1;
            bitDepthLuma = 0;
            separateColorPlanes = false;
            bitDepthChroma = 0;
        } else {
            chromaFormat = reader.readUnsignedExpGolombCodedInt();
            separateColorPlanes = chromaFormat == 3 ? reader.readBit() : false;
            bitDepthLuma = reader.readUnsignedExpGolombCodedInt();
            bitDepthChroma = reader.readUnsignedExpGolombCodedInt();
            reader.skipBit();
            if (reader.readBit()) {
                // Eight lists, or twelve when chroma format is 3. Lists 0 to 5 hold 16 entries and
                // the rest 64.
                int listCount = chromaFormat != 3 ? 8 : 12;
                for (int list = 0; list < listCount; list++) {
                    if (reader.readBit()) {
                        int size = list < 6 ? 16 : 64;
                        int nextScale = 8;
                        int lastScale = 8;
                        // Once nextScale reaches 0, no more values are read for this list and
                        // later entries reuse lastScale. Example: lastScale 8 and a read of -8
                        // give (-8 + 8 + 256) % 256 = 0, which stops the reads.
                        for (int index = 0; index < size; index++) {
                            if (nextScale != 0) {
                                nextScale = (reader.readSignedExpGolombCodedInt() + lastScale + 256) % 256;
                            }
                            if (nextScale != 0) {
                                lastScale = nextScale;
                            }
                        }
                    }
                }
            }
        }
        // frameNumBits is stored as the coded value plus four, the actual bit count callers use.
        int frameNumBits = reader.readUnsignedExpGolombCodedInt() + 4;
        int picOrderCountType = reader.readUnsignedExpGolombCodedInt();
        boolean deltaAlwaysZero;
        int pocLsbBits;
        if (picOrderCountType == 0) {
            pocLsbBits = reader.readUnsignedExpGolombCodedInt() + 4;
            deltaAlwaysZero = false;
        } else if (picOrderCountType == 1) {
            deltaAlwaysZero = reader.readBit();
            reader.readSignedExpGolombCodedInt();
            reader.readSignedExpGolombCodedInt();
            long cycleLength = reader.readUnsignedExpGolombCodedInt();
            for (int index = 0; index < cycleLength; index++) {
                reader.readUnsignedExpGolombCodedInt();
            }
            pocLsbBits = 0;
        } else {
            pocLsbBits = 0;
            deltaAlwaysZero = false;
        }
        int maxNumRefFrames = reader.readUnsignedExpGolombCodedInt();
        reader.skipBit();
        // Width is counted in 16-pixel macroblocks, and the height in map units doubles when
        // frames are not macroblock-only. Example: 120 by 68 units with frameMbsOnly 1 give 1920
        // by 1088 before cropping.
        int widthInMbs = reader.readUnsignedExpGolombCodedInt() + 1;
        int heightInMapUnits = reader.readUnsignedExpGolombCodedInt() + 1;
        int frameMbsOnly = reader.readBit() ? 1 : 0;
        int heightFactor = 2 - frameMbsOnly;
        int heightInMbs = heightInMapUnits * heightFactor;
        // Streams that are not frame-macroblock-only carry one more flag here.
        if (frameMbsOnly == 0) {
            reader.skipBit();
        }
        reader.skipBit();
        int width = widthInMbs * 16;
        int height = heightInMbs * 16;
        // Horizontal crop unit is 1 for chroma format 0 or 3 and 2 otherwise. The vertical unit is
        // heightFactor, doubled for format 1. Example: frame-only format 1 at 1920 by 1088 with
        // bottom crop 4: heightFactor 1 * 2 = 2, so the height is 1080.
        if (reader.readBit()) {
            int cropLeft = reader.readUnsignedExpGolombCodedInt();
            int cropRight = reader.readUnsignedExpGolombCodedInt();
            int cropTop = reader.readUnsignedExpGolombCodedInt();
            int cropBottom = reader.readUnsignedExpGolombCodedInt();
            int cropUnitX;
            if (chromaFormat == 0) {
                cropUnitX = 1;
            } else {
                cropUnitX = chromaFormat == 3 ? 1 : 2;
                heightFactor *= chromaFormat == 1 ? 2 : 1;
            }
            width -= (cropLeft + cropRight) * cropUnitX;
            height -= (cropTop + cropBottom) * heightFactor;
        }
        int maxReorderFrames;
        // Reorder depth defaults to 16, or to 0 for the listed profiles when constraint bit 0x10
        // is set. A bitstream restriction block in the VUI below overrides either value.
        if (profileIdc != 44 && profileIdc != 86 && profileIdc != 100 && profileIdc != 110 && profileIdc != 122 && profileIdc != 244 || (constraintFlags & 0x10) == 0) {
            maxReorderFrames = 16;
        } else {
            maxReorderFrames = 0;
        }
        boolean vuiPresent = reader.readBit();
        int colorSpace = -1;
        float pixelAspectRatio = 1.0F;
        int colorRange;
        int colorTransfer;
        if (vuiPresent) {
            if (reader.readBit()) {
                int aspectRatioIdc = reader.readBits(8);
                if (aspectRatioIdc == 255) {
                    int sarWidth = reader.readBits(16);
                    int sarHeight = reader.readBits(16);
                    if (sarWidth != 0 && sarHeight != 0) {
                        pixelAspectRatio = (float) sarWidth / sarHeight;
                    }
                } else if (aspectRatioIdc < 17) {
                    pixelAspectRatio = ASPECT_RATIOS[aspectRatioIdc];
                } else {
                    androidx.media3.common.util.Log.w("NalUnitUtil", "Unexpected aspect_ratio_idc value: " + aspectRatioIdc);
                }
            }
            if (reader.readBit()) {
                reader.skipBit();
            }
            if (reader.readBit()) {
                reader.skipBits(3);
                colorRange = reader.readBit() ? 1 : 2;
                if (reader.readBit()) {
                    int primaries = reader.readBits(8);
                    int transferCharacteristics = reader.readBits(8);
                    reader.skipBits(8);
                    colorSpace = ColorInfo.isoColorPrimariesToColorSpace(primaries);
                    colorTransfer = ColorInfo.isoTransferCharacteristicsToColorTransfer(transferCharacteristics);
                } else {
                    colorTransfer = -1;
                }
            } else {
                colorRange = -1;
                colorTransfer = -1;
            }
            if (reader.readBit()) {
                reader.readUnsignedExpGolombCodedInt();
                reader.readUnsignedExpGolombCodedInt();
            }
            // Timing info, when present, is 65 bits skipped in one step.
            if (reader.readBit()) {
                reader.skipBits(65);
            }
            boolean nalHrdPresent = reader.readBit();
            if (nalHrdPresent) {
                skipHrdParameters(reader);
            }
            boolean vclHrdPresent = reader.readBit();
            if (vclHrdPresent) {
                skipHrdParameters(reader);
            }
            // One more flag exists only when at least one of the two HRD blocks was present.
            if (nalHrdPresent || vclHrdPresent) {
                reader.skipBit();
            }
            reader.skipBit();
            // A bitstream restriction block supplies the real maxReorderFrames, which is its fifth
            // coded value after the first flag.
            if (reader.readBit()) {
                reader.skipBit();
                reader.readUnsignedExpGolombCodedInt();
                reader.readUnsignedExpGolombCodedInt();
                reader.readUnsignedExpGolombCodedInt();
                reader.readUnsignedExpGolombCodedInt();
                maxReorderFrames = reader.readUnsignedExpGolombCodedInt();
                reader.readUnsignedExpGolombCodedInt();
            }
        } else {
            // Without VUI every colour field is -1 and the aspect ratio is 1.0.
            colorRange = -1;
            colorTransfer = -1;
            pixelAspectRatio = 1.0F;
            colorSpace = -1;
        }
        return new NalUnitUtil.SpsData(profileIdc, constraintFlags, levelIdc, parameterSetId, maxNumRefFrames, width, height, pixelAspectRatio, bitDepthLuma, bitDepthChroma, separateColorPlanes, frameMbsOnly != 0, frameNumBits, picOrderCountType, pocLsbBits, deltaAlwaysZero, colorSpace, colorRange, colorTransfer, maxReorderFrames);
    }

    /**
     * A prefix code over a widths table. prefix counts how many of up to three reader.readBit() calls in
     * a row return true, and it selects widths[prefix]. base skips past the ranges of shorter
     * prefixes, so the ranges never overlap. widths needs four entries. Example: widths {5, 8, 10,
     * 12} with prefix 2 give base 32 + 256 = 288 and a 10-bit field, so 288 to 1311.
     */
    public static int readExpGolomb(ParsableBitArray reader, int[] widths) {
        int index = 0;
        int prefix = 0;
        // At most three 1 bits are consumed. After three the loop ends without reading a
        // terminating 0, so prefix 0 costs one bit, prefixes 1 and 2 cost two and three bits, and
        // prefix 3 costs three.
        for (int bit = 0; bit < 3 && reader.readBit(); bit++) {
            prefix++;
        }
        int base = 0;
        for (; index < prefix; index++) {
            base += 1 << widths[index];
        }
        // Example with widths {5, 8, 10, 12}: prefix 0 gives 0 to 31, prefix 1 gives 32 to 287,
        // and prefix 3 has base 32 + 256 + 1024 = 1312 with a 12-bit field.
        return reader.readBits(widths[prefix]) + base;
    }

    /**
     * Reads consecutive 10-byte tag headers. Only the first tag is parsed into metadata; later
     * ones are skipped, but all count toward bytesRead. With disableFrameParsing, Id3Decoder gets a null
     * predicate.
     */
    public static Metadata readId3Metadata(ExtractorInput input, boolean disableFrameParsing) throws IOException {
        // When disableFrameParsing is false, the decoder gets Id3Decoder.NO_FRAMES_PREDICATE.
        Id3Decoder.FramePredicate framePredicate = disableFrameParsing ? null : Id3Decoder.NO_FRAMES_PREDICATE;
        ParsableByteArray header = new ParsableByteArray(10);
        Metadata metadata = null;
        int bytesRead = 0;
        while (true) {
            try {
                // keeps the EOFException handler legal for the compiler
                if (false) {
                    throw (EOFException) null;
                }
                // Only peeks, so the read position does not move. Input too short for a 10-byte
                // header ends the scan just as a missing tag does.
                input.peekFully(header.getData(), 0, 10);
            } catch (EOFException e) {
                break;
            }
            header.setPosition(0);
            // The first three header bytes must equal the tag marker value. Any other value ends
            // the scan, and that header is not counted in bytesRead.
            if (header.readUnsignedInt24() != 4801587) {
                break;
            }
            // The version and flag bytes are skipped. The size is synchsafe, seven bits per byte:
            // bytes 00 00 02 01 give 2 * 128 + 1 = 257, so totalSize is 267.
            header.skipBytes(3);
            int tagSize = header.readSynchSafeInt();
            int totalSize = tagSize + 10;
            if (metadata == null) {
                byte[] tag = new byte[totalSize];
                System.arraycopy(header.getData(), 0, tag, 0, 10);
                // The first tag's body is peeked into the same array right after its header, so
                // the decoder sees the whole tag in one buffer.
                input.peekFully(tag, 10, tagSize);
                metadata = new Id3Decoder(framePredicate).decode(tag, totalSize);
            } else {
                // A later tag's body is stepped over by moving the peek position alone; its bytes
                // are never copied.
                input.advancePeekPosition(tagSize);
            }
            bytesRead += totalSize;
        }
        // The peek position is reset first, then advanced by the total of all tags found, headers included.
        input.resetPeekPosition();
        input.advancePeekPosition(bytesRead);
        // A parsed tag with no entries is reported like no tag at all, as null.
        if (metadata != null && metadata.length() != 0) {
            return metadata;
        }
        return null;
    }

    /**
     * Returns a list of lists of Base64-decoded byte arrays from an array resource. If its first
     * entry is a reference, each entry names a string array that becomes one inner list, and
     * entries with id 0 are skipped. Otherwise the resource is itself a string array and becomes
     * the single inner list.
     */
    public static List loadBase64Arrays(Resources resources, int arrayId) {
        // Resource id 0 means no resource, so an empty list is returned without touching
        // resources.
        if (arrayId == 0) {
            return Collections.EMPTY_LIST;
        }
        TypedArray array = resources.obtainTypedArray(arrayId);
        ArrayList result;
        try {
            // This early return still runs the finally block, so the TypedArray is recycled on
            // every path, including when Base64.decode throws on bad input.
            if (array.length() == 0) {
                return Collections.EMPTY_LIST;
            }
            result = new ArrayList<>();
            // Type 1 is TypedValue.TYPE_REFERENCE. Only the first entry's type decides the mode
            // for the whole array.
            if (array.getType(0) == 1) {
                for (int index = 0; index < array.length(); index++) {
                    int resourceId = array.getResourceId(index, 0);
                    if (resourceId != 0) {
                        String[] stringArray = resources.getStringArray(resourceId);
                        ArrayList decoded = new ArrayList<>();
                        for (String encoded : stringArray) {
                            decoded.add(Base64.decode(encoded, 0));
                        }
                        result.add(decoded);
                    }
                }
            } else {
                String[] stringArray = resources.getStringArray(arrayId);
                ArrayList decoded = new ArrayList<>();
                for (String encoded : stringArray) {
                    decoded.add(Base64.decode(encoded, 0));
                }
                result.add(decoded);
            }
        } finally {
            array.recycle();
        }
        return result;
    }

    /**
     * Reads a FLAC seek table block starting at its type byte. The 24-bit length fixes where the
     * block ends, and each point is 18 bytes: a sample number, a byte offset and two skipped
     * bytes.
     */
    public static FlacStreamMetadata.SeekTable parseSeekTable(ParsableByteArray data) {
        data.skipBytes(1);
        int length = data.readUnsignedInt24();
        long end = (long) data.getPosition() + length;
        // Integer division drops a trailing remainder. Example: length 56 gives three points, and
        // the final skip moves past the two leftover bytes.
        int pointCount = length / 18;
        long[] sampleNumbers = new long[pointCount];
        long[] offsets = new long[pointCount];
        for (int index = 0; index < pointCount; index++) {
            long sampleNumber = data.readLong();
            // A sample number with all bits set is a placeholder point. The arrays are cut to the
            // points read so far, and the rest of the block is skipped below.
            if (sampleNumber == -1L) {
                sampleNumbers = Arrays.copyOf(sampleNumbers, index);
                offsets = Arrays.copyOf(offsets, index);
                break;
            }
            sampleNumbers[index] = sampleNumber;
            offsets[index] = data.readLong();
            data.skipBytes(2);
        }
        // Always ends at the block end, even after an early break, so the caller's next read lines
        // up with the following block.
        data.skipBytes((int) (end - data.getPosition()));
        return new FlacStreamMetadata.SeekTable(sampleNumbers, offsets);
    }

    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission) {
        int sdk = Build.VERSION.SDK_INT;
        // The broadcasts come from other apps, guarded by the permission: from API 33 the receiver
        // is registered as exported.
        if (sdk >= 33) {
            return context.registerReceiver(receiver, filter, permission, null, Context.RECEIVER_EXPORTED);
        }
        // API 26 to 32 use the five-argument overload with flags 0; below 26 the four-argument
        // overload is used. Every branch returns a sticky intent matching the filter, or null.
        if (sdk >= 26) {
            return context.registerReceiver(receiver, filter, permission, null, 0);
        }
        return context.registerReceiver(receiver, filter, permission, null);
    }

    /**
     * The holder is created once per slot, but the current locals are written into it on every
     * call, so the returned context always sees this composition's locals.
     */
    public static final CompositionContextImpl rememberPlayerState(Composer composer) {
        composer.startReplaceableGroup(206);
        Object slot = composer.rememberedValue();
        CompositionContextImpl context;
        // Checked with instanceof rather than against the empty marker, so any other value left in
        // this slot is replaced by a new holder.
        if (slot instanceof CompositionContextImpl) {
            context = (CompositionContextImpl) slot;
        } else {
            context = new CompositionContextImpl(composer);
            composer.updateRememberedValue(context);
        }
        CompositionLocalMap locals = composer.currentCompositionLocalMap();
        context.locals.setValue(locals);
        composer.endGroup(false);
        return context;
    }

    /**
     * Remembers one InfiniteAnimationOwner per slot and calls its a method with 0 and the composer
     * on every composition, not only the first. label is not read.
     */
    public static final InfiniteAnimationOwner rememberLazyState(String label, Composer composer) {
        Object cached = composer.rememberedValue();
        if (cached == ComposerEmpty.EMPTY) {
            cached = new InfiniteAnimationOwner();
            composer.updateRememberedValue(cached);
        }
        InfiniteAnimationOwner state = (InfiniteAnimationOwner) cached;
        state.a(0, composer);
        return state;
    }

    public static final void renderSurface(Function0 onClick, Modifier modifier, boolean enabled, Color color, OutlineShape shape, PaddingValues padding, Function3 content, Composer composer, int changed, int defaults) {
        onClick.getClass();
        // Each parameter owns three bits of changed and dirty, starting at bit 3k+1: 2 << 3k means
        // unchanged and 4 << 3k means changed. A nonzero slot from the caller is trusted as it is;
        // a zero slot is filled by asking the composer. Bit 0 marks a restart call.
        composer.startRestartGroup(-1703845813);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        // A defaulted parameter gets both low bits of its slot set (0x180 for enabled). That
        // counts as unchanged in the skip test, because the argument is replaced during default
        // resolution.
        int enabledDefault = defaults & 4;
        if (enabledDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changed(enabled) ? 256 : 128;
        }
        int colorDefault = defaults & 8;
        Color currentColor;
        if (colorDefault != 0) {
            dirty |= 0xc00;
            currentColor = color;
        } else if ((changed & 0xc00) == 0) {
            currentColor = color;
            dirty |= composer.changed(color) ? 2048 : 1024;
        } else {
            currentColor = color;
        }
        OutlineShape currentShape;
        if ((changed & 0x6000) == 0) {
            int shapeFlag;
            if ((defaults & 0x10) == 0) {
                currentShape = shape;
                if (composer.changed(shape)) {
                    shapeFlag = 16384;
                } else {
                    shapeFlag = 8192;
                }
            } else {
                currentShape = shape;
                shapeFlag = 8192;
            }
            dirty |= shapeFlag;
        } else {
            currentShape = shape;
        }
        int flags = ((0x30000 & changed) == 0 ? dirty | (composer.changed(padding) ? 131072 : 65536) : dirty) | 0x180000;
        if ((0xc00000 & changed) == 0) {
            flags |= composer.changedInstance(content) ? 8388608 : 4194304;
        }
        // The second argument is false only when every slot has its unchanged bit set (mask
        // 0x492493 equals 0x492492) and bit 0 is clear. Example: all eight slots reading 2 << 3k
        // sum to 4793490, so the body is skipped.
        if (composer.shouldExecute(flags & 1, (0x492493 & flags) != 4793490)) {
            composer.startDefaults();
            // On a restart with valid defaults the defaults group is skipped and the incoming
            // values, already resolved on the earlier run, are kept. Clearing bits 0xe000 leaves
            // the shape's slot as unknown for the code below.
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 0x10) != 0) {
                    flags &= ~0xe000;
                }
            } else {
                // Defaults resolve to enabled true, color null (no background fill) and a
                // four-corner CornerShape built from PercentCorner(50.0F).
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if (colorDefault != 0) {
                    currentColor = null;
                }
                if ((defaults & 0x10) != 0) {
                    CornerShape defaultShape = ShapeDefaults.DEFAULT;
                    PercentCorner corner = new PercentCorner(50.0F);
                    currentShape = new CornerShape(corner, corner, corner, corner);
                    flags &= ~0xe000;
                }
            }
            composer.endDefaults();
            TextStyleFactory scope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            float alpha;
            // A disabled surface is drawn at alpha 0.68. The 0x800 flag passed below makes
            // backgroundModifier use a rectangle shape with clipping left on.
            if (enabled) {
                alpha = 1.0F;
            } else {
                Theme theme = scope.textMeasurer;
                alpha = 0.68F;
            }
            Modifier faded = backgroundModifier(modifier, alpha, null, 0x800);
            Modifier empty = EmptyModifier.INSTANCE;
            // Chain order: the fade layer, then the fill in the shape (only when a colour is
            // given), then the clickable with onClick, then the padding. The padding therefore
            // sits inside both the click area and the fill.
            Modifier styled = Padding.padding(AsyncImageKt.clickableModifier(faded.then(currentColor != null ? Items.background(empty, currentColor.packedValue, currentShape) : empty), currentShape, enabled, currentColor == null, null, null, null,
                    null, null, onClick, composer, flags >> 9 & 0x70 | flags & 0x380 | 0x380000 & flags, flags << 12 & 0xe000, 8152), padding);
            VerticalAlignment vertical = LayoutNodeProps.centerVertically;
            HorizontalArrangement arrangement = Arrangements.CENTER;
            int contentFlags = flags >> 12 & 0x1c00 | 0x1b0;
            RowMeasurePolicy policy = RowMeasurePolicy.rowMeasurePolicy(arrangement, vertical, composer, 54);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, styled);
            // Node emission pattern shared by the composables here: start a reusable node, create
            // it when inserting (first composition at this position) or reuse it otherwise, then
            // set measure policy, locals, key hash and modifier. endGroup(true) closes the node
            // after the content composes into it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutTreeNode.FACTORY);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(LayoutNodeProps.SET_MEASURE_POLICY, composer, policy);
            ComposerSetter.set(LayoutNodeProps.SET_LOCALS, composer, locals);
            Integer compositeKey = hashCode;
            ComposerSetter.set(LayoutNodeProps.SET_KEY_HASH, composer, compositeKey);
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter.set(LayoutNodeProps.SET_MODIFIER, composer, materialized);
            Integer contentChanged = contentFlags >> 6 & 0x70 | 6;
            content.invoke(RowScopeImpl.INSTANCE, composer, contentChanged);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart lambda captures the resolved enabled, colour and shape values with the
        // original defaults, and calls the method again with bit 0 of changed set.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            {
                final var restart0 = onClick;
                final var restart1 = modifier;
                final var restart2 = enabled;
                final var restart3 = currentColor;
                final var restart4 = currentShape;
                final var restart5 = padding;
                final var restart6 = content;
                final var restart7 = changed;
                final var restart8 = defaults;
                restartScope.updateBlock = (c, force) -> {
                    renderSurface(restart0, restart1, restart2, restart3, restart4, restart5, restart6, (Composer) c, restart7 | 1, restart8);
                    return Unit.INSTANCE;
                };
            }
        }
    }

    /**
     * Throws IllegalArgumentException when the node's host is null; otherwise returns that host.
     */
    public static final ComposeHostBase requireOwner(LayoutTreeNode node) {
        ComposeHostBase owner = node.host;
        if (owner == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return owner;
    }

    /**
     * Draws a row that is filled in selectedColor when selected and outlined in borderColor
     * otherwise. onClick is attached through a clickable in the same shape, and content is
     * composed in a start-aligned, vertically centred row.
     */
    public static final void renderProgressBar(boolean selected, Function0 onClick, CornerShape shape, long selectedColor, long borderColor, Modifier modifier, Float horizontalPadding, Function3 content, Composer composer, int changed, int defaults) {
        onClick.getClass();
        composer.startRestartGroup(-695451090);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(selected) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(shape) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(selectedColor) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(borderColor) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(modifier) ? 131072 : 65536;
        }
        // Bit 0x40 of defaults marks horizontalPadding as defaulted. Its slot (6) is then forced
        // to the unchanged pattern instead of being compared.
        int paddingDefault = defaults & 0x40;
        Float currentPadding;
        if (paddingDefault != 0) {
            dirty |= 0x180000;
            currentPadding = horizontalPadding;
        } else if ((0x180000 & changed) == 0) {
            currentPadding = horizontalPadding;
            dirty |= composer.changed(horizontalPadding) ? 1048576 : 524288;
        } else {
            currentPadding = horizontalPadding;
        }
        int flags = (0xc00000 & changed) == 0 ? dirty | (composer.changedInstance(content) ? 8388608 : 4194304) : dirty;
        // Slots: selected 0, onClick 1, shape 2, selectedColor 3, borderColor 4, modifier 5,
        // padding 6, content 7. The body is skipped only when all eight read unchanged and bit 0
        // is clear.
        if (composer.shouldExecute(flags & 1, (flags & 0x492493) != 4793490)) {
            // A defaulted padding resolves to null. An explicit null is treated the same way
            // below, so both give the themed default padding.
            currentPadding = paddingDefault != 0 ? null : currentPadding;
            TextStyleFactory scope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            Modifier empty = EmptyModifier.INSTANCE;
            Modifier background;
            // Selected fills with selectedColor in shape. Unselected draws an outline in
            // borderColor whose width is scope.normalizeFloat(1.0F) but never below 1.0.
            if (selected) {
                background = Items.background(empty, selectedColor, shape);
            } else {
                Theme theme = scope.textMeasurer;
                float borderPx = scope.normalizeFloat(1.0F);
                Float borderWidth = Float.valueOf(borderPx);
                Float minimumWidth = Float.valueOf(1.0F);
                // Example: a normalized width of 0.5 is raised to 1.0, while 2.0 is kept as it is.
                background = NodeModifiers.border(empty, (borderWidth.compareTo(minimumWidth) < 0 ? minimumWidth : borderWidth).floatValue(), borderColor, shape);
            }
            Modifier clickable = AsyncImageKt.clickableModifier(modifier.then(background), shape, false, false, null, null, null, null, null, onClick, composer, flags >> 3 & 0x70,
                    flags << 9 & 0xe000, 8182);
            float paddingPx;
            // A null or defaulted (bit 0x40) padding gives scope.normalizeFloat(12.0F) on both horizontal
            // sides.
            if (currentPadding != null) {
                paddingPx = currentPadding.floatValue();
            } else {
                Theme theme = scope.textMeasurer;
                paddingPx = scope.normalizeFloat(12.0F);
            }
            // Only horizontal padding is applied; the vertical padding is 0, so the row's height
            // comes from its content.
            Modifier padded = Padding.paddingHorizontalVertical(clickable, paddingPx, 0.0F);
            VerticalAlignment vertical = LayoutNodeProps.centerVertically;
            int contentFlags = flags >> 12 & 0x1c00 | 0x180;
            RowMeasurePolicy policy = RowMeasurePolicy.rowMeasurePolicy(Arrangements.START, vertical, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, padded);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutTreeNode.FACTORY);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(LayoutNodeProps.SET_MEASURE_POLICY, composer, policy);
            ComposerSetter.set(LayoutNodeProps.SET_LOCALS, composer, locals);
            Integer compositeKey = hashCode;
            ComposerSetter.set(LayoutNodeProps.SET_KEY_HASH, composer, compositeKey);
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter.set(LayoutNodeProps.SET_MODIFIER, composer, materialized);
            Integer contentChanged = contentFlags >> 6 & 0x70 | 6;
            content.invoke(RowScopeImpl.INSTANCE, composer, contentChanged);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            {
                final var restart0 = selected;
                final var restart1 = onClick;
                final var restart2 = shape;
                final var restart3 = selectedColor;
                final var restart4 = borderColor;
                final var restart5 = modifier;
                final var restart6 = currentPadding;
                final var restart7 = content;
                final var restart8 = changed;
                final var restart9 = defaults;
                // Captures currentPadding after default resolution together with the original
                // defaults, so a restart resolves the padding the same way.
                restartScope.updateBlock = (c, force) -> {
                    renderProgressBar(restart0, restart1, restart2, restart3, restart4, restart5, restart6, restart7, (Composer) c, restart8 | 1, restart9);
                    return Unit.INSTANCE;
                };
            }
        }
    }

    /**
     * The same lookup as mapJavaToKotlinName, but it returns the simple name. Every companion
     * holder maps to "Companion" and Map$Entry to "Entry". Example: "java.lang.Object" gives
     * "Any", and an unlisted or hash-colliding name gives null.
     */
    public static String toSimpleKotlinName(String javaName) {
        switch (javaName.hashCode()) {
            case -2061550653:
                return !javaName.equals("kotlin.jvm.internal.DoubleCompanionObject") ? null : "Companion";
            case -2056817302:
                return !javaName.equals("java.lang.Integer") ? null : "Int";
            case -2034166429:
                return !javaName.equals("java.lang.Cloneable") ? null : "Cloneable";
            case -1979556166:
                return !javaName.equals("java.lang.annotation.Annotation") ? null : "Annotation";
            case -1571515090:
                return !javaName.equals("java.lang.Comparable") ? null : "Comparable";
            case -1383349348:
                return !javaName.equals("java.util.Map") ? null : "Map";
            case -1383343454:
                return !javaName.equals("java.util.Set") ? null : "Set";
            case -1325958191:
                return !javaName.equals("double") ? null : "Double";
            case -1182275604:
                return !javaName.equals("kotlin.jvm.internal.ByteCompanionObject") ? null : "Companion";
            case -1062240117:
                return !javaName.equals("java.lang.CharSequence") ? null : "CharSequence";
            case -688322466:
                return !javaName.equals("java.util.Collection") ? null : "Collection";
            case -527879800:
                return !javaName.equals("java.lang.Float") ? null : "Float";
            case -515992664:
                return !javaName.equals("java.lang.Short") ? null : "Short";
            case -246476834:
                return !javaName.equals("kotlin.jvm.internal.CharCompanionObject") ? null : "Companion";
            case -207262728:
                return !javaName.equals("kotlin.jvm.internal.LongCompanionObject") ? null : "Companion";
            case -165139126:
                return !javaName.equals("java.util.Map$Entry") ? null : "Entry";
            case 104431:
                return !javaName.equals("int") ? null : "Int";
            case 3039496:
                return !javaName.equals("byte") ? null : "Byte";
            case 3052374:
                return !javaName.equals("char") ? null : "Char";
            case 3327612:
                return !javaName.equals("long") ? null : "Long";
            case 64711720:
                // The two Boolean spellings break to the shared return of "Boolean" instead of
                // returning here.
                if (!javaName.equals("boolean")) {
                    return null;
                }
                break;
            case 65821278:
                return !javaName.equals("java.util.List") ? null : "List";
            case 77230534:
                return !javaName.equals("kotlin.jvm.internal.ShortCompanionObject") ? null : "Companion";
            case 97526364:
                return !javaName.equals("float") ? null : "Float";
            case 109413500:
                return !javaName.equals("short") ? null : "Short";
            case 155276373:
                return !javaName.equals("java.lang.Character") ? null : "Char";
            case 226173651:
                return !javaName.equals("kotlin.jvm.internal.EnumCompanionObject") ? null : "Companion";
            case 344809556:
                if (!javaName.equals("java.lang.Boolean")) {
                    return null;
                }
                break;
            case 398507100:
                return !javaName.equals("java.lang.Byte") ? null : "Byte";
            case 398585941:
                return !javaName.equals("java.lang.Enum") ? null : "Enum";
            case 398795216:
                return !javaName.equals("java.lang.Long") ? null : "Long";
            case 482629606:
                return !javaName.equals("kotlin.jvm.internal.FloatCompanionObject") ? null : "Companion";
            case 499831342:
                return !javaName.equals("java.util.Iterator") ? null : "Iterator";
            case 577341676:
                return !javaName.equals("java.util.ListIterator") ? null : "ListIterator";
            case 599019395:
                return !javaName.equals("kotlin.jvm.internal.StringCompanionObject") ? null : "Companion";
            case 761287205:
                return !javaName.equals("java.lang.Double") ? null : "Double";
            case 1052881309:
                return !javaName.equals("java.lang.Number") ? null : "Number";
            case 1063877011:
                return !javaName.equals("java.lang.Object") ? null : "Any";
            case 1195259493:
                return !javaName.equals("java.lang.String") ? null : "String";
            case 1275614662:
                return !javaName.equals("java.lang.Iterable") ? null : "Iterable";
            case 1383693018:
                return !javaName.equals("kotlin.jvm.internal.BooleanCompanionObject") ? null : "Companion";
            case 1630335596:
                return !javaName.equals("java.lang.Throwable") ? null : "Throwable";
            case 1877171123:
                return !javaName.equals("kotlin.jvm.internal.IntCompanionObject") ? null : "Companion";
            default:
                switch (javaName.hashCode()) {
                    case -1811142716:
                        return !javaName.equals("kotlin.jvm.functions.Function10") ? null : "Function10";
                    case -1811142715:
                        return !javaName.equals("kotlin.jvm.functions.Function11") ? null : "Function11";
                    case -1811142714:
                        return !javaName.equals("kotlin.jvm.functions.Function12") ? null : "Function12";
                    case -1811142713:
                        return !javaName.equals("kotlin.jvm.functions.Function13") ? null : "Function13";
                    case -1811142712:
                        return !javaName.equals("kotlin.jvm.functions.Function14") ? null : "Function14";
                    case -1811142711:
                        return !javaName.equals("kotlin.jvm.functions.Function15") ? null : "Function15";
                    case -1811142710:
                        return !javaName.equals("kotlin.jvm.functions.Function16") ? null : "Function16";
                    case -1811142709:
                        return !javaName.equals("kotlin.jvm.functions.Function17") ? null : "Function17";
                    case -1811142708:
                        return !javaName.equals("kotlin.jvm.functions.Function18") ? null : "Function18";
                    case -1811142707:
                        return !javaName.equals("kotlin.jvm.functions.Function19") ? null : "Function19";
                    default:
                        switch (javaName.hashCode()) {
                            case -1811142685:
                                return !javaName.equals("kotlin.jvm.functions.Function20") ? null : "Function20";
                            case -1811142684:
                                return !javaName.equals("kotlin.jvm.functions.Function21") ? null : "Function21";
                            case -1811142683:
                                return !javaName.equals("kotlin.jvm.functions.Function22") ? null : "Function22";
                            default:
                                switch (javaName.hashCode()) {
                                    case 80123371:
                                        return !javaName.equals("kotlin.jvm.functions.Function0") ? null : "Function0";
                                    case 80123372:
                                        return !javaName.equals("kotlin.jvm.functions.Function1") ? null : "Function1";
                                    case 80123373:
                                        return !javaName.equals("kotlin.jvm.functions.Function2") ? null : "Function2";
                                    case 80123374:
                                        return !javaName.equals("kotlin.jvm.functions.Function3") ? null : "Function3";
                                    case 80123375:
                                        return !javaName.equals("kotlin.jvm.functions.Function4") ? null : "Function4";
                                    case 80123376:
                                        return !javaName.equals("kotlin.jvm.functions.Function5") ? null : "Function5";
                                    case 80123377:
                                        return !javaName.equals("kotlin.jvm.functions.Function6") ? null : "Function6";
                                    case 80123378:
                                        return !javaName.equals("kotlin.jvm.functions.Function7") ? null : "Function7";
                                    case 80123379:
                                        return !javaName.equals("kotlin.jvm.functions.Function8") ? null : "Function8";
                                    case 80123380:
                                        return !javaName.equals("kotlin.jvm.functions.Function9") ? null : "Function9";
                                    default:
                                        return null;
                                }
                        }
                }
        }
        // Reached only by "boolean" and "java.lang.Boolean".
        return "Boolean";
    }

    /**
     * Embeds an Android view made by factory as a composition node. The node factory is remembered
     * and rebuilt when the context, factory, parent composition context, saveable registry, key
     * hash or host view changes. Each composition then pushes locals, the modifier, density,
     * lifecycle owner, saved-state owner, layout direction, key hash, onReset and update into the
     * node through EmbeddedViewSetter kinds.
     */
    public static final void renderToolbar(Function1 factory, Modifier modifier, Function1 update, Function1 onReset, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-180024211);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(factory) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int flags = ((changed & 0x30) == 0 ? dirty | (composer.changed(modifier) ? 32 : 16) : dirty) | 0x180;
        if ((changed & 0xc00) == 0) {
            flags |= composer.changedInstance(update) ? 2048 : 1024;
        }
        int resetDefault = defaults & 0x10;
        Function1 currentReset;
        if (resetDefault != 0) {
            flags |= 0x6000;
            currentReset = onReset;
        } else if ((changed & 0x6000) == 0) {
            currentReset = onReset;
            flags |= composer.changedInstance(onReset) ? 16384 : 8192;
        } else {
            currentReset = onReset;
        }
        // Mask 0x2493 covers bit 0 and the unchanged bits of slots 0 to 4. Equality with 0x2492
        // (9362) means all five read unchanged, so the body is skipped.
        if (composer.shouldExecute(flags & 1, (flags & 0x2493) != 9362)) {
            if (resetDefault != 0) {
                // A defaulted onReset resolves to DEFAULT_UPDATE, which leaves the view unchanged.
                currentReset = DEFAULT_UPDATE;
            }
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            // The embedded view is a child view of the host; its focus interop, the view's focus
            // target, is chained to the modifier by its setter (EmbeddedViewSetter kind 2).
            Modifier materialized = ModifierOps.materialize(composer, modifier);
            Density densityValue = (Density) composer.consume(AndroidLocals.density);
            LayoutDirection direction = (LayoutDirection) composer.consume(AndroidLocals.layoutDirection);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            LifecycleOwner lifecycleOwner = (LifecycleOwner) composer.consume(LifecycleLocals.owner);
            SavedStateRegistryOwner registryOwner = (SavedStateRegistryOwner) composer.consume(LifecycleLocals.savedStateRegistryOwner);
            composer.startReplaceGroup(1314774735);
            int factoryFlags = flags & 0xe;
            int factoryKey = Long.hashCode(composer.compoundKeyHash);
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            CompositionContextImpl parentContext = rememberPlayerState(composer);
            Registry saveableRegistry = (Registry) composer.consume(AndroidLocals.saveableStateRegistry);
            View view = (View) composer.consume(AndroidLocals.localView);
            boolean contextChanged = composer.changedInstance(context);
            boolean factoryChanged;
            // The caller's code 4 alone counts as changed. composer.changed(factory) is consulted only
            // when the group is 0, meaning no information; (x & 0xe) ^ 6 exceeds 4 only for 0
            // among the low codes.
            if ((factoryFlags & 0xe ^ 6) > 4 && composer.changed(factory) || (factoryFlags & 6) == 4) {
                factoryChanged = true;
            } else {
                factoryChanged = false;
            }
            // The non-short-circuit | evaluates every changed call on each composition, so each
            // one keeps its place in the composer's sequence of remembered comparison values.
            boolean invalid = contextChanged | factoryChanged | composer.changedInstance(parentContext) | composer.changedInstance(saveableRegistry) | composer.changed(factoryKey) | composer.changedInstance(view);
            Object cached = composer.rememberedValue();
            if (invalid || cached == ComposerEmpty.EMPTY) {
                cached = new EmbeddedViewFactory(context, factory, parentContext, saveableRegistry, factoryKey, view, 0);
                composer.updateRememberedValue(cached);
            }
            // The cached value is the node factory. createNode calls it only when inserting; on
            // later compositions the existing node is reused.
            Function0 nodeFactory = (Function0) cached;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(LayoutNodeProps.SET_LOCALS, composer, locals);
            ComposerSetter.set(new EmbeddedViewSetter(2), composer, materialized);
            ComposerSetter.set(new EmbeddedViewSetter(3), composer, densityValue);
            ComposerSetter.set(new EmbeddedViewSetter(4), composer, lifecycleOwner);
            ComposerSetter.set(new EmbeddedViewSetter(5), composer, registryOwner);
            ComposerSetter.set(new EmbeddedViewSetter(6), composer, direction);
            Integer compositeKey = hashCode;
            ComposerSetter.set(LayoutNodeProps.SET_KEY_HASH, composer, compositeKey);
            ComposerSetter.set(new EmbeddedViewSetter(0), composer, currentReset);
            ComposerSetter.set(new EmbeddedViewSetter(1), composer, update);
            // The first endGroup closes the view node, and the second closes the replace group
            // opened before the Android locals were read.
            composer.endGroup(true);
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            {
                final var restart0 = factory;
                final var restart1 = modifier;
                final var restart2 = update;
                // Captures the resolved onReset with the original defaults, so a restart resolves
                // a defaulted onReset to DEFAULT_UPDATE again.
                final var restart3 = currentReset;
                final var restart4 = changed;
                final var restart5 = defaults;
                restartScope.updateBlock = (c, force) -> {
                    renderToolbar(restart0, restart1, restart2, restart3, (Composer) c, restart4 | 1, restart5);
                    return Unit.INSTANCE;
                };
            }
        }
    }

    /**
     * Consumes an HRD parameter block: an entry count (coded value plus one), 8 bits, then two
     * coded values and a flag per entry, then 20 trailing bits. Example: a coded count of 0 reads
     * one entry.
     */
    public static void skipHrdParameters(ParsableNalUnitBitArray reader) {
        int count = reader.readUnsignedExpGolombCodedInt() + 1;
        reader.skipBits(8);
        for (int index = 0; index < count; index++) {
            reader.readUnsignedExpGolombCodedInt();
            reader.readUnsignedExpGolombCodedInt();
            reader.skipBit();
        }
        reader.skipBits(20);
    }

    /**
     * Builds a float animation state at value 0 that is not running, with both times
     * Long.MIN_VALUE. Velocity is the given one, or 0 when defaults & 2 is set. withFloatValue
     * copies states of this same shape.
     */
    public static Scheduler createDefaultZb(int defaults, float velocity) {
        float resolvedVelocity = (defaults & 2) != 0 ? 0.0F : velocity;
        return new Scheduler(Converters.FLOAT, Float.valueOf(0.0F), new FloatVector1(resolvedVelocity), Long.MIN_VALUE, Long.MIN_VALUE, false);
    }

    /**
     * Asks the core whether a stream URL is allowed. The URL is UTF-8 encoded into a new
     * RustBuffer and a null optional string is lowered for the second argument. Any nonzero byte
     * result means true.
     */
    public static final boolean isEmpStreamUrlAllowed(String url) {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        UniffiLib lib = UniffiLib.INSTANCE;
        ByteBuffer encoded = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, url);
        RustBufferAllocator companion = RustBuffer.Companion;
        long length = encoded.limit();
        companion.getClass();
        RustBuffer.ByValue urlBuffer = RustBufferAllocator.allocRustBuffer(length);
        UniffiHelpers.copyBufferInto(urlBuffer, encoded);
        byte allowed = lib.uniffi_music_and_more_core_fn_func_emp_stream_url_allowed(urlBuffer,
                StringConverter3.INSTANCE.lower(null), status);
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        return allowed != 0;
    }

    /**
     * Draws the search field's close control. With a query its press runs onClick; on an empty but
     * focused field its press removes focus; with neither, nothing is drawn.
     */
    public static final void renderSearchClear(String query, SearchFocusState fieldState, String clearLabel, String closeLabel, Function0 onClick, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-214914933);
        // Every slot is compared here whatever the caller's bits say, unlike methods that first
        // check whether changed already holds a code.
        int dirty = changed | (composer.changed(query) ? 4 : 2) | (composer.changedInstance(fieldState) ? 32 : 16) | (composer.changed(clearLabel) ? 256 : 128) | (composer.changed(closeLabel) ? 2048 : 1024)
                | (composer.changedInstance(onClick) ? 16384 : 8192) | (composer.changed(modifier) ? 131072 : 65536);
        RestartScope restartScope;
        Function2 restart;
        // Example: all six slots unchanged give 2 + 16 + 128 + 1024 + 8192 + 65536 = 74898, which
        // equals the masked value, so with bit 0 clear the body is skipped.
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            TextStyleFactory scope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            Theme theme = scope.textMeasurer;
            boolean hasQuery;
            if (query.length() > 0) {
                hasQuery = true;
            } else {
                hasQuery = false;
            }
            // With an empty query and no focus, the restart group is closed and the method returns
            // without emitting a node. The restart lambda is still registered, so the control
            // appears once the query or the focus changes.
            if (!hasQuery && !(Boolean) fieldState.focused.getValue()) {
                restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restart = (c, force) -> {
                        renderSearchClear(query, fieldState, clearLabel, closeLabel, onClick, modifier, (Composer) c, changed | 1);
                        return Unit.INSTANCE;
                    };
                    restartScope.updateBlock = restart;
                    return;
                }
                return;
            }
            // clearLabel with a query and closeLabel without one; it goes to clickableModifier
            // with the press action.
            String description = hasQuery ? clearLabel : closeLabel;
            // (dirty & 0xe000) == 16384 is onClick's slot (4) reading the changed code, so a new
            // onClick rebuilds the press lambda.
            boolean clickChanged = (dirty & 0xe000) == 16384 | composer.changed(hasQuery) | composer.changedInstance(fieldState);
            Object cached = composer.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            if (clickChanged || cached == empty) {
                // With a query the click clears it; on a focused empty field it gives up the focus.
                cached = (Function0) () -> {
                    if (hasQuery) {
                        onClick.invoke();
                    } else {
                        fieldState.setFocused(false);
                    }
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(cached);
            }
            Function0 clickAction = (Function0) cached;
            Modifier tagged = AudioHomeUiUtils.testTag(modifier, "search-clear");
            CornerShape circle = ShapeDefaults.DEFAULT;
            boolean actionChanged = composer.changed(clickAction);
            // A second lambda forwards to clickAction. It is rebuilt whenever clickAction changes,
            // so the clickable always holds the current action.
            Object dismissSlot = composer.rememberedValue();
            if (actionChanged || dismissSlot == empty) {
                dismissSlot = (Function0) clickAction::invoke;
                composer.updateRememberedValue(dismissSlot);
            }
            Modifier clickable = AsyncImageKt.clickableModifier(tagged, circle, false, false, null, description, null, null, null, (Function0) dismissSlot, composer, 0, 0, 8158);
            MeasurePolicy policy = TransitionDefaults.getSpec(LayoutNodeProps.CENTER, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, clickable);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutTreeNode.FACTORY);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(LayoutNodeProps.SET_MEASURE_POLICY, composer, policy);
            ComposerSetter.set(LayoutNodeProps.SET_LOCALS, composer, locals);
            Integer compositeKey = hashCode;
            ComposerSetter.set(LayoutNodeProps.SET_KEY_HASH, composer, compositeKey);
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter.set(LayoutNodeProps.SET_MODIFIER, composer, materialized);
            IconWidgets.icon("M19 6.4 17.6 5 12 10.6 6.4 5 5 6.4 10.6 12 5 17.6 6.4 19 12 13.4 17.6 19 19 17.6 13.4 12z",
                    ColorUtils.fromArgb(theme.palette.textSecondary), scope.normalizeFloat(36.0F) - scope.normalizeFloat(8.0F) * 2.0F, null, null, composer, 6, 24);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        restartScope = composer.endRestartGroup();
        if (restartScope == null) {
            return;
        }
        restart = (c, force) -> {
            renderSearchClear(query, fieldState, clearLabel, closeLabel, onClick, modifier, (Composer) c, changed | 1);
            return Unit.INSTANCE;
        };
        restartScope.updateBlock = restart;
    }

    /**
     * Recomputed when labelRes, context or configuration changes. Returns null when LocaleContexts.isDistinctLabel rejects
     * the localized text against the fallback string, so callers must handle null.
     */
    public static final String resolveLocalizedString(IconRes icon, Composer composer) {
        Context context = (Context) composer.consume(AndroidLocals.localContext);
        Configuration configuration = (Configuration) composer.consume(AndroidLocals.localConfiguration);
        int labelRes = icon.labelRes;
        // Non-short-circuit | evaluates all three changed calls on every composition, keeping
        // their places in the composer's comparison sequence.
        boolean contextChanged = composer.changed(labelRes) | composer.changed(context);
        boolean invalid = composer.changed(configuration) | contextChanged;
        Object cached = composer.rememberedValue();
        if (invalid || cached == ComposerEmpty.EMPTY) {
            context.getClass();
            String localized = context.getString(labelRes);
            localized.getClass();
            // english is true when the first locale's language code is "en";
            // LocaleContexts.isDistinctLabel decides with it.
            boolean english = Intrinsics.areEqual(context.getResources().getConfiguration().getLocales().get(0).getLanguage(), "en");
            String fallback = LocaleContexts.fallbackContext(context).getString(labelRes);
            fallback.getClass();
            if (LocaleContexts.isDistinctLabel(localized, fallback, english)) {
                cached = localized;
            } else {
                cached = null;
            }
            composer.updateRememberedValue(cached);
        }
        return (String) cached;
    }

    /**
     * Draws one search result card. The core computes the card's inner frames once per layout
     * change, and placeInCard turns each frame into card-relative pixels. The card is a top-start
     * box holding the image box (async image and veil), the title, an optional subtitle, and a
     * play icon filling the space right of the title.
     */
    public static final void renderSearchResults(SearchResultItem item, boolean squareImage, boolean showIndicator, Modifier modifier, BrowseGridLayout layout, Function0 onItemPress, Composer composer, int changed) {
        composer.startRestartGroup(-714571993);
        int dirty = changed | (composer.changed(item) ? 4 : 2) | (composer.changed(squareImage) ? 32 : 16) | (composer.changed(showIndicator) ? 256 : 128) | (composer.changed(modifier) ? 2048 : 1024)
                | (composer.changed(layout) ? 16384 : 8192) | (composer.changedInstance(onItemPress) ? 131072 : 65536);
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            TextStyleFactory scope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            Theme theme = scope.textMeasurer;
            float density = scope.density;
            int layoutFlags = dirty & 0xe000;
            // layoutFlags equal to 16384 means the layout's slot (4) reads changed, which forces
            // the frames to be recomputed.
            int layoutChanged = layoutFlags == 16384 ? 1 : 0;
            Object cached = composer.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            if (layoutChanged != 0 || cached == empty) {
                GridSpec spec = layout.request;
                Size2 size = layout.grid;
                size.getClass();
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_browse_grid_search_result(FfiRecordConverter.INSTANCE.lower(spec),
                        Size2Converter.INSTANCE.lower(size), 0.0F, 0, status);
                CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
                cached = (SearchResult) FfiConverterRectQuad.INSTANCE.lift(value);
                composer.updateRememberedValue(cached);
            }
            SearchResult frames = (SearchResult) cached;
            PixelRect card = layout.getOffsetFrame(frames.row);
            // The placer depends on the card frame from frames.row, so it is rebuilt when the
            // layout or the card changes.
            boolean cardChanged = layoutFlags == 16384 | composer.changed(card);
            Object placerSlot = composer.rememberedValue();
            if (cardChanged || placerSlot == empty) {
                placerSlot = new CardFrame(layout, card);
                composer.updateRememberedValue(placerSlot);
            }
            Function1 placeInCard = (Function1) placerSlot;
            PixelRect image = (PixelRect) placeInCard.invoke(frames.art);
            PixelRect title = (PixelRect) placeInCard.invoke(frames.title);
            PixelRect subtitle = (PixelRect) placeInCard.invoke(frames.subtitle);
            AhThemeTile searchStyle = theme.tile;
            Palette palette = theme.palette;
            int primaryText = palette.textPrimary;
            float corner = scope.normalizeFloat(searchStyle.radius);
            CornerShape imageShape = squareImage ? ShapeDefaults.DEFAULT : ShapeDefaults.fromRadius(corner);
            // Converts card.left from px to dp for the start padding. The bottom padding is the
            // scaled inset's height minus the card height, also in dp.
            float left = Integer.valueOf(card.left).floatValue() / density;
            float bottomInset = layout.request.resultBottomInset;
            // Chain order: start and bottom padding, the card's size in dp, a fade to 0.68 alpha
            // when the item is disabled, then a clickable with corners of normalizeFloat(40) that
            // is enabled only for enabled items.
            Modifier clickable = AsyncImageKt.clickableModifier(backgroundModifier(Sizing.size(Padding.paddingEach(modifier, left, 0.0F, 0.0F,
                    Integer.valueOf(PixelRect.scaled(layout.config.unitConverter, 0.0F, 0.0F, 0.0F, bottomInset).getHeight() - card.getHeight()).floatValue() / density, 6),
                    Integer.valueOf(card.getWidth()).floatValue() / density, Integer.valueOf(card.getHeight()).floatValue() / density),
                    item.enabled ? 1.0F : 0.68F, null, 0x800), ShapeDefaults.fromRadius(scope.normalizeFloat(40)), item.enabled, true, null, null, null, null, null, onItemPress, composer, 3072,
                    dirty >> 3 & 0xe000, 8184);
            TimeMapper topStart = LayoutNodeProps.TOP_START;
            MeasurePolicy policy = TransitionDefaults.getSpec(topStart, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, clickable);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            Function0 nodeFactory = LayoutTreeNode.FACTORY;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetter setPolicy = LayoutNodeProps.SET_MEASURE_POLICY;
            ComposerSetter.set(setPolicy, composer, policy);
            ComposerSetter setLocals = LayoutNodeProps.SET_LOCALS;
            ComposerSetter.set(setLocals, composer, locals);
            Integer compositeKey = hashCode;
            ComposerSetter setKey = LayoutNodeProps.SET_KEY_HASH;
            ComposerSetter.set(setKey, composer, compositeKey);
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter setModifier = LayoutNodeProps.SET_MODIFIER;
            ComposerSetter.set(setModifier, composer, materialized);
            Modifier base = EmptyModifier.INSTANCE;
            Modifier imageModifier = placeAt(base, scope, image);
            MeasurePolicy imagePolicy = TransitionDefaults.getSpec(topStart, false);
            int imageKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap imageLocals = composer.currentCompositionLocalMap();
            Modifier imageMaterialized = ModifierOps.materialize(composer, imageModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setPolicy, composer, imagePolicy);
            ComposerSetter.set(setLocals, composer, imageLocals);
            ComposerSetter.set(setKey, composer, imageKey);
            ComposerSetter.set(setModifier, composer, imageMaterialized);
            String imageUrl = item.imageUrl;
            int imageWidth = image.getWidth();
            Modifier fillSize = Sizing.FILL_SIZE;
            AsyncImageKt.AsyncImage(imageUrl, imageWidth, fillSize, imageShape, ColorUtils.fromArgb(-10853256), false, null, true, false, ColorUtils.fromArgb(theme.page.browseBg), null, null, composer, 12583296, 0,
                    3424);
            AsyncImageKt.VeilToggle(showIndicator, imageShape, fillSize, composer, dirty >> 6 & 0xe | 0x180);
            composer.endGroup(true);
            renderText(item.title, scope.getTextStyle(searchStyle.title, primaryText), placeAt(base, scope, title), null, 0, 0, composer, 0, 0x38);
            // The empty and non-empty subtitle branches use different replace group keys, so
            // adding or removing a subtitle swaps the group instead of shifting the slots after
            // it.
            if (item.subtitle.length() > 0) {
                composer.startReplaceGroup(645402360);
                renderText(item.subtitle, scope.getTextStyle(searchStyle.subtitle, palette.textSecondary), placeAt(base, scope, subtitle), null, 0, 0, composer, 0, 0x38);
            } else {
                composer.startReplaceGroup(-1467279711);
            }
            composer.endGroup(false);
            // The play icon's box spans from the title's right edge to the card's width over the
            // card's full height, with the icon centred in it.
            Modifier playModifier = placeAt(base, scope, new PixelRect(title.right, 0, card.getWidth(), card.getHeight()));
            MeasurePolicy playPolicy = TransitionDefaults.getSpec(LayoutNodeProps.CENTER, false);
            int playKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap playLocals = composer.currentCompositionLocalMap();
            Modifier playMaterialized = ModifierOps.materialize(composer, playModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setPolicy, composer, playPolicy);
            ComposerSetter.set(setLocals, composer, playLocals);
            ComposerSetter.set(setKey, composer, playKey);
            ComposerSetter.set(setModifier, composer, playMaterialized);
            IconWidgets.icon("M7 4.5v15a1 1 0 0 0 1.5.86l12.5-7.5a1 1 0 0 0 0-1.72L8.5 3.64A1 1 0 0 0 7 4.5z", ColorUtils.fromArgb(primaryText),
                    scope.normalizeFloat(20.0F), null, null, composer, 6, 24);
            composer.endGroup(true);
            // Closes the play box and then the card node.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            {
                final var restart0 = item;
                final var restart1 = squareImage;
                final var restart2 = showIndicator;
                final var restart3 = modifier;
                final var restart4 = layout;
                final var restart5 = onItemPress;
                final var restart6 = changed;
                restartScope.updateBlock = (c, force) -> {
                    renderSearchResults(restart0, restart1, restart2, restart3, restart4, restart5, (Composer) c, restart6 | 1);
                    return Unit.INSTANCE;
                };
            }
        }
    }

    /**
     * Emits the subtitle's cues as CuesWithTiming from options.startTimeUs onward and splits the
     * span that contains the start time. With outputAllCues, the spans before the start are
     * emitted afterwards.
     */
    public static void emitSegmentsInRange(Subtitle subtitle, SubtitleParser.OutputOptions options, Consumer output) {
        long startTime = options.startTimeUs;
        int index = 0;
        int firstIndex;
        // This value is Long.MIN_VALUE + 1, media3's C.TIME_UNSET, meaning no start time, so
        // output begins at the first event.
        if (startTime == -9223372036854775807L) {
            firstIndex = 0;
        } else {
            firstIndex = subtitle.getNextEventTimeIndex(startTime);
            // -1 from getNextEventTimeIndex is treated as past the last event.
            if (firstIndex == -1) {
                firstIndex = subtitle.getEventTimeCount();
            }
            // A start time falling exactly on an event steps back to include that event whole. Its
            // time then equals startTime, so no split is made below.
            if (firstIndex > 0 && subtitle.getEventTime(firstIndex - 1) == startTime) {
                firstIndex--;
            }
        }
        int splitSegment;
        // Example: events at 0, 4000 and 9000 with start 2000: firstIndex is 1, and cues at 2000
        // emit [2000, 4000). Events 1 and 2 follow; with outputAllCues the head [0, 2000) is
        // emitted last.
        if (startTime != -9223372036854775807L && firstIndex < subtitle.getEventTimeCount()) {
            List cues = subtitle.getCues(startTime);
            long nextTime = subtitle.getEventTime(firstIndex);
            if (!cues.isEmpty()) {
                long requestedStart = options.startTimeUs;
                if (requestedStart < nextTime) {
                    output.accept(new CuesWithTiming(cues, requestedStart, nextTime - requestedStart));
                    splitSegment = 1;
                } else {
                    splitSegment = 0;
                }
            } else {
                splitSegment = 0;
            }
        } else {
            splitSegment = 0;
        }
        for (int segment = firstIndex; segment < subtitle.getEventTimeCount(); segment++) {
            emitSegment(subtitle, segment, output);
        }
        // With outputAllCues the output wraps, and the events before the start follow. A split span
        // goes out as its tail first and its head, from its own event time up to startTime, last.
        if (options.outputAllCues) {
            if (splitSegment != 0) {
                // Steps back to the split event so the loop below stops before it; the split
                // event's head is emitted separately afterwards.
                firstIndex--;
            }
            for (; index < firstIndex; index++) {
                emitSegment(subtitle, index, output);
            }
            if (splitSegment != 0) {
                output.accept(new CuesWithTiming(subtitle.getCues(startTime), subtitle.getEventTime(firstIndex), startTime - subtitle.getEventTime(firstIndex)));
            }
        }
    }

    /**
     * Draws a focusable button box. A remembered interaction source and focused flag feed a
     * FlowCollectEffect keyed on the source, and when focused a fill in the button's shape is
     * drawn with the placeholder tint. The same interaction source is given to the clickable.
     */
    public static final void renderSearchBar(PayloadB button, String label, Function0 onClick, Function3 content, Composer composer, int changed) {
        OutlineShape shape = button.shape;
        label.getClass();
        onClick.getClass();
        composer.startRestartGroup(2141322117);
        // button's slot is compared only when the caller left it empty; label is always compared.
        int dirty = ((changed & 6) == 0 ? (composer.changed(button) ? 4 : 2) | changed : changed) | (composer.changed(label) ? 32 : 16);
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        // Mask 0x493 covers bit 0 and slots 0 to 2. Equality with 1170 (0x492) means all three are
        // unchanged, so the body is skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            TextStyleFactory scope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            Object cached = composer.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            if (cached == empty) {
                cached = new SuspendingBuffer();
                composer.updateRememberedValue(cached);
            }
            SuspendingBuffer interactionSource = (SuspendingBuffer) cached;
            Object focusedSlot = composer.rememberedValue();
            if (focusedSlot == empty) {
                focusedSlot = MutableStateFactory.createState(Boolean.FALSE);
                composer.updateRememberedValue(focusedSlot);
            }
            MutableValue focused = (MutableValue) focusedSlot;
            boolean scopeChanged = composer.changed(scope);
            Object effectSlot = composer.rememberedValue();
            if (scopeChanged || effectSlot == empty) {
                effectSlot = new FlowCollectEffect(interactionSource, focused, null, 2);
                composer.updateRememberedValue(effectSlot);
            }
            Functions.launchedEffect1((Function2) effectSlot, composer, interactionSource);
            boolean indicationChanged = composer.changed(scope) | composer.changed(shape);
            Object indicationSlot = composer.rememberedValue();
            if (indicationChanged || indicationSlot == empty) {
                indicationSlot = AsyncImageKt.CreateState(scope, shape);
                composer.updateRememberedValue(indicationSlot);
            }
            ImageModifierState indication = (ImageModifierState) indicationSlot;
            Integer focusColor = (Integer) composer.consume(AsyncImageKt.LocalPlaceholderTint);
            Modifier base = EmptyModifier.INSTANCE;
            // The runtime draws no indication (as in clickableModifier); the focused fill is drawn here.
            Modifier decoration = base.then(((Boolean) focused.getValue()).booleanValue() && focusColor != null
                    ? Items.background(base, ColorUtils.fromArgb(focusColor.intValue()), shape) : base);
            NowPlayingKt.renderBox(button, AsyncImageKt.clickableModifier(base, button.shape, false, false, null, label, interactionSource, null, null, onClick, composer, dirty << 15 & 0x380000 | 0x30000006,
                    dirty << 6 & 0xe000 | 6, 7390), false, decoration, content, composer, dirty & 0xe | 0x6000, 4);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            {
                final var restartChanged = changed;
                final var restart0 = button;
                final var restart1 = label;
                final var restart2 = onClick;
                final var restart3 = content;
                restartScope.updateBlock = (c, force) -> {
                    renderSearchBar(restart0, restart1, restart2, restart3, (Composer) c, restartChanged | 1);
                    return Unit.INSTANCE;
                };
            }
        }
    }

    // Strips emulation prevention bytes (0x000003) in place and returns the new length.
    public static int unescapeNalUnit(byte[] data, int limit) {
        int unescapedLength;
        // Works in two passes under the lock. The first records every 00 00 03 position in the
        // shared scratch array; the second compacts the data by copying each run and rewriting the
        // two zeros while dropping the 03.
        synchronized (SCRATCH_LOCK) {
            int position = 0;
            int escapeCount = 0;
            while (position < limit) {
                while (true) {
                    // A match needs three bytes, so scanning stops two bytes short of limit.
                    // Setting position to limit there also ends the outer loop.
                    if (position < limit - 2) {
                        if (data[position] != 0 || data[position + 1] != 0 || data[position + 2] != 3) {
                            position++;
                            continue;
                        }
                    } else {
                        position = limit;
                    }
                    if (position < limit) {
                        int[] positions = CoroutineLauncher.scratchEscapePositions;
                        // Doubling keeps reallocations rare. The grown array replaces the static
                        // field, so later calls start with the larger size.
                        if (positions.length <= escapeCount) {
                            positions = Arrays.copyOf(positions, positions.length * 2);
                            CoroutineLauncher.scratchEscapePositions = positions;
                        }
                        int nextCount = escapeCount + 1;
                        positions[escapeCount] = position;
                        // Scanning resumes after the 03, so 00 00 03 00 00 03 yields two matches
                        // and a removed 03 is never taken as the start of another pattern.
                        position += 3;
                        escapeCount = nextCount;
                    }
                    break;
                }
            }
            unescapedLength = limit - escapeCount;
            int writePosition = 0;
            int readPosition = 0;
            // Example: 65 00 00 03 01 with limit 5 has one escape at 1 and a result length of 4.
            // Byte 65 is copied, 00 00 written at 1 and 2, reading resumes at 4, and the tail
            // moves 01 to index 3, giving 65 00 00 01.
            for (int index = 0; index < escapeCount; index++) {
                int copyLength = CoroutineLauncher.scratchEscapePositions[index] - readPosition;
                System.arraycopy(data, readPosition, data, writePosition, copyLength);
                int zeroPosition = writePosition + copyLength;
                data[zeroPosition] = 0;
                writePosition = zeroPosition + 2;
                data[zeroPosition + 1] = 0;
                readPosition += copyLength + 3;
            }
            // Moves the remaining tail. Bytes past the returned length keep their old values, so
            // callers must use the returned length rather than data.length.
            System.arraycopy(data, readPosition, data, writePosition, unescapedLength - writePosition);
        }
        return unescapedLength;
    }

    /**
     * Draws a centred column with the title and, when onAction is not null, a pill button below it
     * whose content is a ShuffleRetryAction lambda.
     */
    public static final void renderHeader(String title, Function0 onAction, Composer composer, int changed) {
        composer.startRestartGroup(1116598755);
        int dirty = (composer.changed(title) ? 4 : 2) | changed;
        int flags = (changed & 0x180) == 0 ? dirty | (composer.changedInstance(onAction) ? 256 : 128) : dirty;
        if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
            TextStyleFactory scope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            Theme theme = scope.textMeasurer;
            AhThemePage surface = theme.page;
            Modifier fillWidth = Sizing.FILL_WIDTH;
            AhThemeType typography = theme.type;
            Palette palette = theme.palette;
            Modifier padded = Padding.paddingEach(fillWidth, scope.normalizeFloat(surface.margin), 0.0F, scope.normalizeFloat(surface.margin), 0.0F, 10);
            HorizontalBias horizontal = LayoutNodeProps.centerHorizontally;
            ColumnMeasurePolicy policy = ColumnMeasurePolicy.columnMeasurePolicy(Arrangements.TOP, horizontal, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, padded);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutTreeNode.FACTORY);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(LayoutNodeProps.SET_MEASURE_POLICY, composer, policy);
            ComposerSetter.set(LayoutNodeProps.SET_LOCALS, composer, locals);
            Integer compositeKey = hashCode;
            ComposerSetter.set(LayoutNodeProps.SET_KEY_HASH, composer, compositeKey);
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter.set(LayoutNodeProps.SET_MODIFIER, composer, materialized);
            // Defaults 36 (bits 4 and 0x20) replace the modifier and minLines, while maxLines 3 is
            // kept. flags & 0xe passes the title's slot on as renderText's text slot.
            renderText(title, scope.getTextStyle(typography.body, palette.textSecondary), null, new TextAlignValue(3), 3, 0, composer, flags & 0xe | 0x6000, 36);
            composer.startReplaceGroup(-122084614);
            composer.endGroup(false);
            // The two branches use different group keys, so switching between having and lacking
            // an action replaces the group instead of misreading its slots.
            if (onAction != null) {
                composer.startReplaceGroup(-121776256);
                long buttonColor = ColorUtils.fromArgb(-16748559);
                CornerShape pill = ShapeDefaults.fromRadius(scope.normalizeFloat(9999.0F));
                PaddingValues padding = new PaddingValues(scope.normalizeFloat(20.0F), 0.0F, scope.normalizeFloat(20.0F), 0.0F);
                float topPadding = scope.normalizeFloat(16.0F);
                // Defaults 68 sets bit 4, so the false passed for enabled becomes true. Bits 8 and
                // 0x10 are clear, so the given colour and pill shape are used. flags >> 6 & 0xe
                // passes onAction's slot on as onClick's, and 0xc00000 marks content as unchanged.
                renderSurface(onAction, Sizing.height(Padding.paddingEach(EmptyModifier.INSTANCE, 0.0F, topPadding, 0.0F, 0.0F, 13), scope.normalizeFloat(40.0F)), false, new Color(buttonColor), pill, padding,
                        ComposableLambdas.composableLambda(196860649, new ShuffleRetryAction(scope, theme, 0), composer), composer, flags >> 6 & 0xe | 0xc00000, 68);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-121357911);
                composer.endGroup(false);
            }
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            {
                final var restart0 = title;
                final var restart1 = onAction;
                final var restart2 = changed;
                restartScope.updateBlock = (c, force) -> {
                    renderHeader(restart0, restart1, (Composer) c, restart2 | 1);
                    return Unit.INSTANCE;
                };
            }
        }
    }

    public static final Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        // Passes through to kotlinx BuildersKt.withContext. It may return COROUTINE_SUSPENDED and
        // resume the caller through continuation later.
        return BuildersKt.withContext(context, block, continuation);
    }

    /**
     * Draws a centred column with a search icon, the title and, when subtitle is not null, the
     * subtitle in caption style.
     */
    public static final void renderSearchRow(String title, String subtitle, Composer composer, int changed) {
        composer.startRestartGroup(1555012101);
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(subtitle) ? 32 : 16);
        // Mask 0x13 covers bit 0 and slots 0 and 1. Equality with 18 means title and subtitle are
        // unchanged, so the body is skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            TextStyleFactory scope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            Theme theme = scope.textMeasurer;
            Palette palette = theme.palette;
            AhThemeType typography = theme.type;
            float padding = theme.page.margin;
            Modifier padded = Padding.paddingEach(Sizing.FILL_WIDTH, scope.normalizeFloat(padding), 0.0F, scope.normalizeFloat(padding), 0.0F, 10);
            HorizontalBias horizontal = LayoutNodeProps.centerHorizontally;
            ColumnMeasurePolicy policy = ColumnMeasurePolicy.columnMeasurePolicy(Arrangements.TOP, horizontal, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, padded);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutTreeNode.FACTORY);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(LayoutNodeProps.SET_MEASURE_POLICY, composer, policy);
            ComposerSetter.set(LayoutNodeProps.SET_LOCALS, composer, locals);
            Integer compositeKey = hashCode;
            ComposerSetter.set(LayoutNodeProps.SET_KEY_HASH, composer, compositeKey);
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter.set(LayoutNodeProps.SET_MODIFIER, composer, materialized);
            IconWidgets.icon("M15.5 14h-.8l-.3-.3A6.5 6.5 0 1 0 9.5 16a6.5 6.5 0 0 0 4.2-1.6l.3.3v.8l5 5 1.5-1.5zm-6 0A4.5 4.5 0 1 1 14 9.5 4.5 4.5 0 0 1 9.5 14z",
                    ColorUtils.fromArgb(-16748559), scope.normalizeFloat(32.0F), null, null, composer, 6, 24);
            ComposeTextStyle titleStyle = scope.getTextStyle(typography.title, palette.textPrimary);
            float titleTop = scope.normalizeFloat(12.0F);
            Modifier base = EmptyModifier.INSTANCE;
            // Defaults 48 (0x10 and 0x20) replace the maxLines 0 passed here with
            // Integer.MAX_VALUE and minLines with 1. The subtitle call below uses defaults 32, so
            // it keeps maxLines 3.
            renderText(title, titleStyle, Padding.paddingEach(base, 0.0F, titleTop, 0.0F, 0.0F, 13), new TextAlignValue(3), 0, 0, composer, dirty & 0xe, 48);
            // The null and non-null subtitle branches use keys that differ by one, so each keeps
            // its own group.
            if (subtitle == null) {
                composer.startReplaceGroup(1032605048);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1032605049);
                renderText(subtitle, scope.getTextStyle(typography.caption, palette.textSecondary), Padding.paddingEach(base, 0.0F, scope.normalizeFloat(4.0F), 0.0F, 0.0F, 13), new TextAlignValue(3), 3, 0, composer, 24576, 32);
                composer.endGroup(false);
            }
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            {
                final var restart0 = title;
                final var restart1 = subtitle;
                final var restart2 = changed;
                restartScope.updateBlock = (c, force) -> {
                    renderSearchRow(restart0, restart1, (Composer) c, restart2 | 1);
                    return Unit.INSTANCE;
                };
            }
        }
    }

    /**
     * Builds a lazy column of category headers and result cards from data.groups. A header label
     * map and the content lambda are remembered and rebuilt only when their inputs change, so
     * recomposition with the same data reuses both.
     */
    public static final void renderSearchResultsList(SearchResultsData data, SearchCategoryTitles titles, String screenKey, BrowseGridLayout layout, Function1 focusRequesterFor, boolean hasFilters, Function2 onResultClick, Composer composer, int changed) {
        composer.startRestartGroup(501172206);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(data) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // When bit 0x40 of changed is set, titles is compared by identity (changedInstance);
            // otherwise it is compared with changed.
            dirty |= ((changed & 0x40) == 0 ? composer.changed(titles) : composer.changedInstance(titles)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(screenKey) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(layout) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(focusRequesterFor) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(hasFilters) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changedInstance(onResultClick) ? 1048576 : 524288;
        }
        boolean fallback = false;
        // Mask 0x92493 covers bit 0 and slots 0 to 6. Equality with 599186 (0x92492) means all
        // seven are unchanged, so the body is skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x92493) != 599186)) {
            TextStyleFactory scope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            Theme theme = scope.textMeasurer;
            float padding = scope.normalizeFloat(theme.page.margin);
            // titles counts as changed when its slot reads 32 or, with bit 0x40 set, when
            // comparing it now reports a change. Either way, together with a changed group list,
            // the map is rebuilt.
            boolean titlesChanged = composer.changed(data.groups) | ((dirty & 0x70) == 32 || (dirty & 0x40) != 0 && composer.changed(titles));
            Object cached = composer.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            if (titlesChanged || cached == empty) {
                Iterable categories = data.groups;
                // The capacity has a floor of 16, and LinkedHashMap keeps categories in data
                // order. A repeated title overwrites the earlier label but keeps its first
                // position, and a null label is stored as null.
                int expected = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(categories, 10));
                int capacity = expected < 16 ? 16 : expected;
                Map titleMap = new LinkedHashMap<>(capacity);
                for (SearchSection category : (Iterable<SearchSection>) categories) {
                    String key = category.title;
                    titleMap.put(key, titles.categoryLabel(key));
                }
                composer.updateRememberedValue(titleMap);
                cached = titleMap;
            }
            Map titleMap = (Map) cached;
            TextStyleFactory listScope = layout.config;
            float bottomPadding = layout.request.listBottomPadding;
            // The list's bottom padding converts listBottomPadding to px through the layout's unit
            // converter and then to dp at the screen density.
            PaddingValues contentPadding = new PaddingValues(0.0F, 0.0F, 0.0F, Integer.valueOf(listScope.unitConverter.scalePx(bottomPadding)).floatValue() / scope.density);
            boolean contentChanged = (dirty & 0xe) == 4 | composer.changedInstance(titleMap) | composer.changed(scope) | composer.changedInstance(theme) | composer.changed(padding) | (0x70000 & dirty) == 131072
                    | (dirty & 0x380) == 256 | (0xe000 & dirty) == 16384 | (dirty & 0x1c00) == 2048
                    | ((dirty & 0x380000) == 1048576 ? true : fallback);
            Object contentSlot = composer.rememberedValue();
            if (contentChanged || contentSlot == empty) {
                // Each category: its title (from titleMap) as a header item, then its results as cards (each
                // with the focus modifier focusRequesterFor gives its key); a card's press hands the result
                // and its category to onResultClick.
                Function1 listContent = listArg -> {
                    ListScope list = (ListScope) listArg;
                    for (SearchSection section : (Iterable<SearchSection>) data.groups) {
                        String sectionTitle = (String) titleMap.get(section.title);
                        // A category whose label is null gets no header, but its results are still
                        // listed.
                        if (sectionTitle != null) {
                            // Item keys join screenKey and the category title, and cards add the
                            // result id. Example: screen "s", category "songs" and id "7" give
                            // "s:songs:7", and the header key is "s:songs".
                            list.item(screenKey + ":" + section.title, null, (Function3) (itemScope, c, flags) -> {
                                renderText(sectionTitle, scope.getTextStyle(theme.type.heading, theme.palette.textPrimary),
                                        Padding.paddingHorizontalVertical(EmptyModifier.INSTANCE, padding, 0.0F), null, 1, 1, (Composer) c, 0, 0);
                                return Unit.INSTANCE;
                            });
                        }
                        for (Object entry : section.items) {
                            SearchResultItem result = (SearchResultItem) entry;
                            String resultKey = screenKey + ":" + section.title + ":" + result.id;
                            list.item(resultKey, null, (Function3) (itemScope, c, flags) -> {
                                // squareImage is true for every category whose isArtist is false,
                                // and the indicator is always off in this list.
                                renderSearchResults(result, !section.isArtist, false, (Modifier) focusRequesterFor.invoke(resultKey), layout,
                                        () -> onResultClick.invoke(result, section.title), (Composer) c, 0);
                                return Unit.INSTANCE;
                            });
                        }
                    }
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(listContent);
                contentSlot = listContent;
            }
            Functions.lazyColumn(null, null, contentPadding, null, null, null, false, null, (Function1) contentSlot, composer, 0, 507);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            {
                final var restart0 = data;
                final var restart1 = titles;
                final var restart2 = screenKey;
                final var restart3 = layout;
                final var restart4 = focusRequesterFor;
                final var restart5 = hasFilters;
                final var restart6 = onResultClick;
                final var restart7 = changed;
                restartScope.updateBlock = (c, force) -> {
                    renderSearchResultsList(restart0, restart1, restart2, restart3, restart4, restart5, restart6, (Composer) c, restart7 | 1);
                    return Unit.INSTANCE;
                };
            }
        }
    }

    /**
     * Shows the chips in a lazy row, spaced normalizeFloat(8) apart and centred vertically.
     * FilterChips supplies the items and is rebuilt when filters, selected, onSelect, scope or
     * theme changes.
     */
    public static final void renderFilterChips(List filters, String selected, Modifier modifier, Function1 onSelect, Composer composer, int changed) {
        composer.startRestartGroup(-23360906);
        int dirty = changed | (composer.changed(filters) ? 4 : 2) | (composer.changed(selected) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128) | (composer.changedInstance(onSelect) ? 2048 : 1024);
        boolean fallback = false;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            TextStyleFactory scope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            Theme theme = scope.textMeasurer;
            float spacing = scope.normalizeFloat(8.0F);
            HorizontalArrangement arrangement = Arrangements.spacedBy(spacing);
            VerticalAlignment vertical = LayoutNodeProps.centerVertically;
            boolean contentChanged = (dirty & 0xe) == 4 | (dirty & 0x70) == 32 | ((dirty & 0x1c00) == 2048 ? true : fallback) | composer.changed(scope) | composer.changedInstance(theme);
            Object cached = composer.rememberedValue();
            if (contentChanged || cached == ComposerEmpty.EMPTY) {
                FilterChips chipContent = new FilterChips(filters, selected, onSelect, scope, theme, 3);
                composer.updateRememberedValue(chipContent);
                cached = chipContent;
            }
            // dirty >> 6 & 0xe moves the modifier's slot (2) into lazyRow's first slot, and
            // 0x30000 marks another slot as unchanged.
            Functions.lazyRow(modifier, null, null, arrangement, vertical, null, false, null, (Function1) cached, composer, dirty >> 6 & 0xe | 0x30000, 462);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            {
                final var restartChanged = changed;
                final var restart0 = filters;
                final var restart1 = selected;
                final var restart2 = modifier;
                final var restart3 = onSelect;
                restartScope.updateBlock = (c, force) -> {
                    renderFilterChips(restart0, restart1, restart2, restart3, (Composer) c, restartChanged | 1);
                    return Unit.INSTANCE;
                };
            }
        }
    }

    /**
     * Hosts the search EditText inside renderToolbar. factory builds and configures the view,
     * update syncs focus and the soft keyboard with fieldState, and reset applies page-set query
     * revisions and the outline.
     */
    public static final void renderDrawableBadge(String query, long queryRevision, SearchSink sink, SearchFocusState fieldState, Modifier modifier, String placeholder, Function0 onSearch, Composer composer, int changed) {
        composer.startRestartGroup(1917820113);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(query) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(queryRevision) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(sink) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(fieldState) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(modifier) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(placeholder) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(onSearch) ? 1048576 : 524288;
        }
        boolean fallback = false;
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            int toolbarFlags = dirty >> 9;
            // The factory and text watcher outlive single compositions, so they read fieldState,
            // query, sink, onSearch and the screen flag through these holders at call time, not as
            // values captured when the factory was built.
            MutableValue fieldStateHolder = MutableStateFactory.rememberUpdated(fieldState, composer);
            TextStyleFactory scope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            Theme theme = scope.textMeasurer;
            AhDeviceClass spacing = scope.unitConverter;
            boolean compact = AsyncImageKt.isLargeScreen(composer);
            boolean scopeChanged = composer.changed(scope);
            Object cached = composer.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            if (scopeChanged || cached == empty) {
                GradientDrawable drawable = new GradientDrawable();
                cached = drawable;
                // The very large radius rounds the ends of the field. The stroke takes the theme
                // border width scaled to px, but never below 1: a width that scales to 0 px is
                // drawn 1 px wide.
                drawable.setCornerRadius(spacing.scalePx(9999.0F));
                int strokeWidth = spacing.scalePx(theme.border.width);
                drawable.setStroke(strokeWidth < 1 ? 1 : strokeWidth, theme.border.color);
                composer.updateRememberedValue(cached);
            }
            GradientDrawable drawable = (GradientDrawable) cached;
            MutableValue compactHolder = MutableStateFactory.rememberUpdated(compact, composer);
            int queryFlags = dirty & 0xe;
            MutableValue queryHolder = MutableStateFactory.rememberUpdated(query, composer);
            MutableValue sinkHolder = MutableStateFactory.rememberUpdated(sink, composer);
            MutableValue searchHolder = MutableStateFactory.rememberUpdated(onSearch, composer);
            Object revisionSlot = composer.rememberedValue();
            if (revisionSlot == empty) {
                // Created once per slot and handed to each new reset lambda, so the last seen revision
                // outlives every rebuilt reset lambda.
                long[] lastRevision = {0L};
                composer.updateRememberedValue(lastRevision);
                revisionSlot = lastRevision;
            }
            long[] lastRevision = (long[]) revisionSlot;
            boolean factoryChanged = composer.changed(fieldStateHolder) | composer.changed(sinkHolder) | (dirty & 0x70000) == 131072 | composer.changedInstance(theme) | composer.changed(scope) | composer.changed(compactHolder) | composer.changedInstance(drawable)
                    | composer.changed(queryHolder) | composer.changed(searchHolder) | composer.changedInstance(fieldState);
            Object factorySlot = composer.rememberedValue();
            if (factoryChanged || factorySlot == empty) {
                // The field: one line showing the query, placeholder as its hint, in the theme's
                // input text style. Each edit goes to the page's view model as typed text; the
                // keyboard's search action gives up the field's focus and runs the current onSearch.
                Function1 factory = context -> {
                    SearchEditText field = new SearchEditText((Context) context, fieldStateHolder, sinkHolder);
                    TextStyle style = theme.input.text;
                    field.setSingleLine(true);
                    // IME_ACTION_SEARCH puts a search key on the keyboard, and
                    // IME_FLAG_NO_EXTRACT_UI keeps the full-screen extract editor from replacing
                    // the UI.
                    field.setImeOptions(EditorInfo.IME_ACTION_SEARCH | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
                    field.setHint(placeholder);
                    field.setHintTextColor(theme.palette.textSecondary);
                    field.setTextColor(theme.palette.textPrimary);
                    // Text size is set in px from the theme's input style through the unit
                    // converter, so it matches the rest of the scaled UI.
                    field.setTextSize(TypedValue.COMPLEX_UNIT_PX, scope.unitConverter.scaleValue(style));
                    field.setTypeface((Typeface) scope.typefaceProvider.invoke(style));
                    field.setBackground((Boolean) compactHolder.getValue() ? drawable : null);
                    // The text starts after the leading search icon: its 16 inset, its 20 size
                    // and the same inset again.
                    field.setPaddingRelative(spacing.scalePx(16.0F) * 2 + spacing.scalePx(20.0F), field.getPaddingTop(), field.getPaddingEnd(), field.getPaddingBottom());
                    // The initial text comes from the holder, so a factory rebuilt later still
                    // starts with the current query.
                    field.setText((String) queryHolder.getValue());
                    field.addTextChangedListener(new SearchTextWatcher(queryHolder, sinkHolder));
                    field.setOnEditorActionListener((view, actionId, event) -> {
                        // Other editor actions return false, leaving them to the platform's
                        // default handling.
                        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                            return false;
                        }
                        fieldState.setFocused(false);
                        ((Function0) searchHolder.getValue()).invoke();
                        return true;
                    });
                    return field;
                };
                composer.updateRememberedValue(factory);
                factorySlot = factory;
            }
            Function1 factory = (Function1) factorySlot;
            boolean updateChanged = composer.changed(sinkHolder) | composer.changedInstance(fieldState);
            Object updateSlot = composer.rememberedValue();
            if (updateChanged || updateSlot == empty) {
                // Each update: back on the open keyboard gives up the field's focus, and the field
                // takes or gives up the view focus (with the soft keyboard) as fieldState says.
                updateSlot = (Function1) view -> {
                    SearchEditText field = (SearchEditText) view;
                    InputMethodManager manager = (InputMethodManager) field.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    fieldState.clearAction = () -> {
                        fieldState.setFocused(false);
                        return Unit.INSTANCE;
                    };
                    boolean focused = (Boolean) fieldState.focused.getValue();
                    // Focus and keyboard change only on a mismatch, so repeated updates with the
                    // same state do nothing. Example: focused true with the view unfocused calls
                    // requestFocus and then showSoftInput.
                    if (focused && !field.isFocused()) {
                        field.requestFocus();
                        manager.showSoftInput(field, 0);
                    } else if (!focused && field.isFocused()) {
                        field.clearFocus();
                        manager.hideSoftInputFromWindow(field.getWindowToken(), 0);
                    }
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(updateSlot);
            }
            Function1 update = (Function1) updateSlot;
            boolean resetChanged = (dirty & 0x70) == 32 | composer.changedInstance(lastRevision) | (queryFlags == 4 ? true : fallback) | composer.changed(compact) | composer.changedInstance(drawable);
            Object resetSlot = composer.rememberedValue();
            if (resetChanged || resetSlot == empty) {
                // A query of a newer revision than the field last showed (set by the page, not
                // typed) replaces the field's text; the outline shows on large screens only.
                Function1 reset = view -> {
                    SearchEditText field = (SearchEditText) view;
                    // Example: lastRevision 4 and queryRevision 5, with the field showing "ab" and
                    // query "abc": the text becomes "abc" with the cursor at 3. Another call at
                    // revision 5 changes nothing, even from a rebuilt reset lambda.
                    if (lastRevision[0] != queryRevision) {
                        lastRevision[0] = queryRevision;
                        if (!field.getText().toString().equals(query)) {
                            field.setText(query);
                            field.setSelection(query.length());
                        }
                    }
                    field.setBackground(compact ? drawable : null);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(reset);
                resetSlot = reset;
            }
            // dirty >> 9 & 0x70 moves the modifier's slot (4 here) into renderToolbar's slot 1.
            renderToolbar(factory, modifier, update, (Function1) resetSlot, composer, toolbarFlags & 0x70, 4);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            {
                final var restart0 = query;
                final var restart1 = queryRevision;
                final var restart2 = sink;
                final var restart3 = fieldState;
                final var restart4 = modifier;
                final var restart5 = placeholder;
                final var restart6 = onSearch;
                final var restart7 = changed;
                restartScope.updateBlock = (c, force) -> {
                    renderDrawableBadge(restart0, restart1, restart2, restart3, restart4, restart5, restart6, (Composer) c, restart7 | 1);
                    return Unit.INSTANCE;
                };
            }
        }
    }

    /**
     * Places the hint text in a frame the core computes for the current screen size, offset by
     * headerHeight through FramePlacement's measure step.
     */
    public static final void renderSearchHint(BrowseGridLayout layout, int headerHeight, String hint, Composer composer, int changed) {
        composer.startRestartGroup(8548793);
        int dirty = changed | (composer.changed(layout) ? 4 : 2) | (composer.changed(headerHeight) ? 32 : 16) | (composer.changed(hint) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            TextStyleFactory scope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            int layoutChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object cached = composer.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            if (layoutChanged != 0 || cached == empty) {
                GridSpec spec = layout.request;
                // scope.maxLines and scope.minLines, converted with pxToDp, are the two Size2
                // dimensions passed to the core.
                Size2 size = new Size2(scope.unitConverter.pxToDp(scope.maxLines), scope.unitConverter.pxToDp(scope.minLines));
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_browse_search_hint(FfiRecordConverter.INSTANCE.lower(spec),
                        Size2Converter.INSTANCE.lower(size), status);
                CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
                cached = layout.getOffsetFrame((Rect2) RectConverter2.INSTANCE.lift(value));
                composer.updateRememberedValue(cached);
            }
            PixelRect hintFrame = (PixelRect) cached;
            Modifier fillSize = Sizing.FILL_SIZE;
            // FramePlacement is rebuilt when headerHeight's slot (1) reads changed or the hint
            // frame differs.
            boolean placementChanged = (dirty & 0x70) == 32 | composer.changed(hintFrame);
            Object placementSlot = composer.rememberedValue();
            if (placementChanged || placementSlot == empty) {
                placementSlot = new FramePlacement(hintFrame, headerHeight, 0);
                composer.updateRememberedValue(placementSlot);
            }
            Modifier placed = withClickAction(fillSize, (Function3) placementSlot);
            MeasurePolicy policy = TransitionDefaults.getSpec(LayoutNodeProps.TOP_START, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, placed);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutTreeNode.FACTORY);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(LayoutNodeProps.SET_MEASURE_POLICY, composer, policy);
            ComposerSetter.set(LayoutNodeProps.SET_LOCALS, composer, locals);
            Integer compositeKey = hashCode;
            ComposerSetter.set(LayoutNodeProps.SET_KEY_HASH, composer, compositeKey);
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter.set(LayoutNodeProps.SET_MODIFIER, composer, materialized);
            Theme theme = scope.textMeasurer;
            // dirty >> 6 & 0xe moves hint's slot (2) into renderText's text slot. Defaults 32
            // gives minLines 1, while maxLines 2 is kept.
            renderText(hint, scope.getTextStyle(theme.type.body, theme.palette.textSecondary), AudioHomeUiUtils.testTag(Sizing.FILL_WIDTH, "search-hint"), new TextAlignValue(3), 2, 0, composer, dirty >> 6 & 0xe | 0x6180, 32);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            {
                final var restart0 = layout;
                final var restart1 = headerHeight;
                final var restart2 = hint;
                final var restart3 = changed;
                restartScope.updateBlock = (c, force) -> {
                    renderSearchHint(restart0, restart1, restart2, (Composer) c, restart3 | 1);
                    return Unit.INSTANCE;
                };
            }
        }
    }

    /**
     * Draws three placeholder rows, each a 40-unit square and a 260 by 16 bar separated by a
     * 12-unit spacer, in the theme's container colour.
     */
    public static final void renderLoadingRows(Modifier modifier, Composer composer, int changed) {
        ComposerSetter setModifier = LayoutNodeProps.SET_MODIFIER;
        ComposerSetter setKey = LayoutNodeProps.SET_KEY_HASH;
        ComposerSetter setLocals = LayoutNodeProps.SET_LOCALS;
        ComposerSetter setPolicy = LayoutNodeProps.SET_MEASURE_POLICY;
        composer.startRestartGroup(84086835);
        // With one parameter, only bit 0 and slot 0 are tested; 2 means the modifier is unchanged.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            TextStyleFactory scope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            Theme theme = scope.textMeasurer;
            Modifier padded = Padding.paddingEach(modifier, scope.normalizeFloat(theme.page.margin), 0.0F, 0.0F, 0.0F, 14);
            ColumnMeasurePolicy policy = ColumnMeasurePolicy.columnMeasurePolicy(Arrangements.TOP, LayoutNodeProps.start, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, padded);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            Function0 nodeFactory = LayoutTreeNode.FACTORY;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setPolicy, composer, policy);
            ComposerSetter.set(setLocals, composer, locals);
            ComposerSetter.set(setKey, composer, hashCode);
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter.set(setModifier, composer, materialized);
            composer.startReplaceGroup(-344301073);
            // The row count is fixed at three, and all three rows sit inside one replace group.
            for (int row = 0; row < 3; row++) {
                float verticalPadding = scope.normalizeFloat(8.0F);
                Modifier base = EmptyModifier.INSTANCE;
                Modifier rowModifier = Padding.paddingHorizontalVertical(base, 0.0F, verticalPadding);
                VerticalAlignment vertical = LayoutNodeProps.centerVertically;
                RowMeasurePolicy rowPolicy = RowMeasurePolicy.rowMeasurePolicy(Arrangements.START, vertical, composer, 48);
                int rowKey = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
                Modifier rowMaterialized = ModifierOps.materialize(composer, rowModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposerSetter.set(setPolicy, composer, rowPolicy);
                ComposerSetter.set(setLocals, composer, rowLocals);
                ComposerSetter.set(setKey, composer, rowKey);
                ComposerSetter.updateKeyHash(composer);
                ComposerSetter.set(setModifier, composer, rowMaterialized);
                Layout2.Layout(Items.background(Padding.size(base, scope.normalizeFloat(40.0F)), ColorUtils.fromArgb(theme.palette.container), ShapeDefaults.fromRadius(scope.normalizeFloat(theme.tile.radius))), composer, 0);
                TransitionDefaults.Layout(Sizing.width(base, scope.normalizeFloat(12.0F)), composer, 0);
                Layout2.Layout(Items.background(Sizing.size(base, scope.normalizeFloat(260.0F), scope.normalizeFloat(16.0F)), ColorUtils.fromArgb(theme.palette.container), ShapeDefaults.fromRadius(scope.normalizeFloat(6.0F))), composer, 0);
                composer.endGroup(true);
            }
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            {
                final var restart0 = modifier;
                final var restart1 = changed;
                restartScope.updateBlock = (c, force) -> {
                    renderLoadingRows(restart0, (Composer) c, restart1 | 1);
                    return Unit.INSTANCE;
                };
            }
        }
    }

    /**
     * Entry point of the search page. It collects the view model's state flow as state, remembers
     * a SearchSink wrapping the view model, and passes the current SearchResultsData to
     * renderSearchContent.
     */
    public static final void renderSearchScreen(SearchPageViewModel viewModel, String screenKey, FocusNavigator navigator, Composer composer, int changed) {
        viewModel.getClass();
        composer.startRestartGroup(205402930);
        int dirty;
        if ((changed & 6) == 0) {
            // When bit 8 of changed is set, viewModel is compared by identity; otherwise it is
            // compared with changed.
            dirty = (((changed & 8) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(screenKey) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(navigator) ? 256 : 128;
        }
        int unchanged = 0;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // Reading state.getValue() below in this scope schedules recomposition on each new
            // value the flow emits.
            IntStateRef state = StateFlows.collectAsState(viewModel.getStateFlow(), composer, 0, 7);
            int viewModelChanged = (dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.changed(viewModel) ? 1 : unchanged;
            Object cached = composer.rememberedValue();
            if (viewModelChanged != 0 || cached == ComposerEmpty.EMPTY) {
                cached = new SearchSink(viewModel);
                composer.updateRememberedValue(cached);
            }
            SearchSink sink = (SearchSink) cached;
            // dirty << 3 & 0x1f80 moves screenKey's and navigator's slots (1 and 2) into
            // renderSearchContent's slots 2 and 3. The data and sink slots are left 0, so that
            // method compares them itself.
            renderSearchContent((SearchResultsData) state.getValue(), sink, screenKey, navigator, composer, dirty << 3 & 0x1f80);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            {
                final var restart0 = viewModel;
                final var restart1 = screenKey;
                final var restart2 = navigator;
                final var restart3 = changed;
                restartScope.updateBlock = (c, force) -> {
                    renderSearchScreen(restart0, restart1, restart2, (Composer) c, restart3 | 1);
                    return Unit.INSTANCE;
                };
            }
        }
    }

    public static final void renderSearchContent(SearchResultsData data, SearchSink sink, String screenKey, FocusNavigator navigator, Composer composer, int changed) {
        ComposerSetter setModifier = LayoutNodeProps.SET_MODIFIER;
        ComposerSetter setKey = LayoutNodeProps.SET_KEY_HASH;
        ComposerSetter setLocals = LayoutNodeProps.SET_LOCALS;
        ComposerSetter setPolicy = LayoutNodeProps.SET_MEASURE_POLICY;
        // Lays out the whole search page. A full-size column with the page background and a tap
        // handler holds a header box sized to chipLayout.height, containing the field, search
        // icon, clear control and optional chips. Below it is one body chosen from the effective
        // SearchKind.
        data.getClass();
        String query = data.query;
        SearchKind kind = data.kind;
        sink.getClass();
        composer.startRestartGroup(1387314689);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(data) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(sink) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(screenKey) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(navigator) ? 2048 : 1024;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            TextStyleFactory scope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            Theme theme = scope.textMeasurer;
            AhThemePage surface = theme.page;
            AhDeviceClass spacing = scope.unitConverter;
            scope.normalizeFloat(surface.margin);
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            boolean contextChanged = composer.changed(context);
            Object cached = composer.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            // Titles are rebuilt only when the context changes. Several remembered labels below
            // are keyed on titles and follow it.
            if (contextChanged || cached == empty) {
                cached = new SearchCategoryTitles(context);
                composer.updateRememberedValue(cached);
            }
            SearchCategoryTitles titles = (SearchCategoryTitles) cached;
            Object fieldSlot = composer.rememberedValue();
            if (fieldSlot == empty) {
                fieldSlot = new SearchFocusState();
                composer.updateRememberedValue(fieldSlot);
            }
            SearchFocusState fieldState = (SearchFocusState) fieldSlot;
            // The refocus count, or 0 without a navigator. Keying the effect on it reruns the
            // effect each time the count changes.
            Integer refocusKey = navigator != null ? navigator.refocusCount.getIntValue() : 0;
            int sinkFlags = dirty & 0x70;
            boolean sinkChanged = sinkFlags == 32 | composer.changedInstance(fieldState);
            int navigatorFlags = dirty & 0x1c00;
            boolean effectChanged = sinkChanged | navigatorFlags == 2048;
            Object effectSlot = composer.rememberedValue();
            if (effectChanged || effectSlot == empty) {
                // On each refocus request, or on entry when the page raises the keyboard, the field
                // takes the focus.
                effectSlot = (Function2) (effectScope, continuation) -> {
                    // Both checks run inside the effect, so the keyboard flag is read when the
                    // effect runs, not when the page is composed.
                    if (navigator != null && (navigator.refocusCount.getIntValue() > 0 || sink.viewModel.getShouldRaiseKeyboard())) {
                        fieldState.setFocused(true);
                        navigator.focusRequester.requestFocus();
                    }
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(effectSlot);
            }
            Functions.launchedEffect1((Function2) effectSlot, composer, refocusKey);
            boolean scopeChanged = composer.changed(scope);
            Object layoutSlot = composer.rememberedValue();
            if (scopeChanged || layoutSlot == empty) {
                // The layout is rebuilt only when scope changes, from the grid spec of the
                // device's UI profile.
                GridSpec spec = ComposeHelpersKt.getUiProfile(spacing.deviceId).grid;
                layoutSlot = new BrowseGridLayout(scope, spec);
                composer.updateRememberedValue(layoutSlot);
            }
            BrowseGridLayout layout = (BrowseGridLayout) layoutSlot;
            boolean placeholderChanged = composer.changed(titles);
            Object placeholderSlot = composer.rememberedValue();
            if (placeholderChanged || placeholderSlot == empty) {
                // getLocalizedString can return null, and the plain placeholder resource is the
                // fallback then.
                String placeholder = titles.getLocalizedString(R.string.search_placeholder_v2);
                if (placeholder == null) {
                    placeholder = titles.context.getString(R.string.search_placeholder);
                    placeholder.getClass();
                }
                placeholderSlot = placeholder;
                composer.updateRememberedValue(placeholderSlot);
            }
            String placeholder = (String) placeholderSlot;
            boolean clearChanged = composer.changed(titles);
            Object clearSlot = composer.rememberedValue();
            if (clearChanged || clearSlot == empty) {
                // Unlike the placeholder, this label has no fallback and may be null when passed
                // to renderSearchClear.
                clearSlot = titles.getLocalizedString(R.string.search_clear);
                composer.updateRememberedValue(clearSlot);
            }
            String clearLabel = (String) clearSlot;
            boolean framesChanged = composer.changed(layout);
            Object framesSlot = composer.rememberedValue();
            if (framesChanged || framesSlot == empty) {
                // Field and clear frames come from the core's search-bar layout and are recomputed
                // only when the layout changes.
                RectPair barFrames = CoreBindingsKt.browseGridSearch(layout.request, layout.grid);
                PixelRect fieldFrame = layout.getOffsetFrame(barFrames.first);
                PixelRect clearFrame = layout.getOffsetFrame(barFrames.second);
                kotlin.Pair framePair = new kotlin.Pair(fieldFrame, clearFrame);
                composer.updateRememberedValue(framePair);
                framesSlot = framePair;
            }
            Object[] keys = new Object[3];
            keys[0] = fieldState;
            kotlin.Pair framePair = (kotlin.Pair) framesSlot;
            PixelRect fieldFrame = (PixelRect) framePair.getFirst();
            keys[1] = fieldFrame;
            PixelRect clearFrame = (PixelRect) framePair.getSecond();
            keys[2] = clearFrame;
            Modifier background = Items.background(Sizing.FILL_SIZE, ColorUtils.fromArgb(surface.browseBg), CornerShape.NONE);
            SearchTapHandler pointerHandler = new SearchTapHandler(fieldState, fieldFrame, clearFrame);
            // pointerInput restarts its handler whenever any of the three keys changes, so the tap
            // handler always sees the current field state and frames.
            Modifier columnModifier = PointerInputs.pointerInput(background, java.util.Arrays.asList(keys), pointerHandler);
            ColumnMeasurePolicy columnPolicy = ColumnMeasurePolicy.columnMeasurePolicy(Arrangements.TOP, LayoutNodeProps.start, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier columnMaterialized = ModifierOps.materialize(composer, columnModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            Function0 nodeFactory = LayoutTreeNode.FACTORY;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setPolicy, composer, columnPolicy);
            ComposerSetter.set(setLocals, composer, locals);
            ComposerSetter.set(setKey, composer, hashCode);
            ComposerSetter.set(setModifier, composer, columnMaterialized);
            boolean closeChanged = composer.changed(titles);
            Object closeSlot = composer.rememberedValue();
            if (closeChanged || closeSlot == empty) {
                closeSlot = titles.getLocalizedString(R.string.search_close_keyboard);
                composer.updateRememberedValue(closeSlot);
            }
            String closeLabel = (String) closeSlot;
            Modifier base = EmptyModifier.INSTANCE;
            Modifier focusModifier;
            if (navigator == null) {
                focusModifier = base;
            } else {
                focusModifier = FocusRequesterElement.focusRequester(base, navigator.focusRequester);
            }
            // 0x40 sets the titles slot's top bit for renderSearchResultsList, which then compares
            // titles by identity.
            int listFlags = dirty & 0xe | 0x40;
            String allLabel = AndroidLocals.stringResource(R.string.search_filter_all, composer);
            Iterable filters = data.filters;
            // The kind is compared by ordinal. All four changed calls run on every composition.
            boolean filtersChanged = composer.changed(kind.ordinal()) | composer.changed(filters) | composer.changed(titles) | composer.changed(allLabel);
            Object filtersSlot = composer.rememberedValue();
            if (filtersChanged || filtersSlot == empty) {
                List available;
                // Only RESULTS shows chips, and filters without a category label are dropped.
                // Example: filters [a, b, x] with x unlabeled give [a, b], which then become chips
                // [all, a, b].
                if (kind == SearchKind.RESULTS) {
                    ArrayList known = new ArrayList<>();
                    available = known;
                    for (Object filter : filters) {
                        if (titles.categoryLabel((String) filter) != null) {
                            known.add(filter);
                        }
                    }
                } else {
                    available = kotlin.collections.CollectionsKt.emptyList();
                }
                // Chips appear only with two or more filters. A null key is prepended for the all
                // chip and labeled allLabel. Example: filters [a, b] give chips [all, a, b]; a
                // single filter gives the empty list.
                if (available.size() > 1) {
                    List withAll = kotlin.collections.CollectionsKt.plus((java.util.Collection) kotlin.collections.CollectionsKt.listOf((Object) null), (Iterable) available);
                    int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(withAll, 10);
                    ArrayList chips = new ArrayList<>(capacity);
                    int size = withAll.size();
                    int index = 0;
                    while (index < size) {
                        Object entry = withAll.get(index);
                        index++;
                        String filterKey = (String) entry;
                        String chipLabel;
                        if (filterKey == null) {
                            chipLabel = allLabel;
                        } else {
                            chipLabel = titles.categoryLabel(filterKey);
                            if (chipLabel == null) {
                                chipLabel = "";
                            }
                        }
                        chips.add(new kotlin.Pair(filterKey, chipLabel));
                    }
                    filtersSlot = kotlinx.collections.immutable.ExtensionsKt.toImmutableList(chips);
                } else {
                    filtersSlot = kotlinx.collections.immutable.ExtensionsKt.persistentListOf();
                }
                composer.updateRememberedValue(filtersSlot);
            }
            List chipList = (List) filtersSlot;
            boolean hasChips = !chipList.isEmpty();
            boolean scopeChangedAgain = composer.changed(scope);
            // Keyed only on whether chips exist and on scope, not on their content. A change of
            // chips that keeps the list non-empty reuses the header height.
            boolean chipLayoutChanged = composer.changed(hasChips) | scopeChangedAgain;
            Object chipLayoutSlot = composer.rememberedValue();
            if (chipLayoutChanged || chipLayoutSlot == empty) {
                GridSpec spec = layout.request;
                float screenWidth = spacing.pxToDp(scope.maxLines);
                float screenHeight = spacing.pxToDp(scope.minLines);
                Size2 size = new Size2(screenWidth, screenHeight);
                boolean noChips = chipList.isEmpty();
                RectPair barFrames = CoreBindingsKt.browseGridSearch(spec, size);
                if (!noChips) {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_browse_grid_search_chips(FfiRecordConverter.INSTANCE.lower(spec),
                            Size2Converter.INSTANCE.lower(size), status);
                    CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
                    Rect2 chipsFrame = (Rect2) RectConverter2.INSTANCE.lift(value);
                    float chipsX = chipsFrame.x;
                    float chipsHeight = chipsFrame.height;
                    float chipsY = chipsFrame.y;
                    PixelRect chipsRect = PixelRect.scaled(spacing, chipsX, chipsY, chipsX + chipsFrame.width, chipsY + chipsHeight);
                    // With chips, the header ends at the chip frame's bottom plus spec.chipGap,
                    // scaled. Example: chipsY 60, height 32 and gap 8 give scalePx(100).
                    int headerHeight = spacing.scalePx(chipsY + chipsHeight + spec.chipGap);
                    chipLayoutSlot = new ChipLayout(chipsRect, headerHeight);
                } else {
                    Rect2 field = barFrames.first;
                    int fieldBottom = PixelRect.scaled(spacing, field.x, field.y, field.x + field.width, field.y + field.height).bottom;
                    Rect2 clearButton = barFrames.second;
                    int maxBottom = Math.max(fieldBottom, PixelRect.scaled(spacing, clearButton.x, clearButton.y, clearButton.x + clearButton.width, clearButton.y + clearButton.height).bottom);
                    // Without chips, the header ends at the lower bottom of the field and clear
                    // frames plus scalePx(12). Example: bottoms of 120 and 128 px with scalePx(12)
                    // = 24 give 152.
                    int headerHeight = spacing.scalePx(12.0F) + maxBottom;
                    chipLayoutSlot = new ChipLayout(null, headerHeight);
                }
                composer.updateRememberedValue(chipLayoutSlot);
            }
            ChipLayout chipLayout = (ChipLayout) chipLayoutSlot;
            Modifier fillWidth = Sizing.FILL_WIDTH;
            int headerHeight = chipLayout.height;
            Modifier headerModifier = Sizing.height(fillWidth, Integer.valueOf(headerHeight).floatValue() / scope.density);
            TimeMapper topStart = LayoutNodeProps.TOP_START;
            MeasurePolicy headerPolicy = TransitionDefaults.getSpec(topStart, false);
            int headerKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap headerLocals = composer.currentCompositionLocalMap();
            Modifier headerMaterialized = ModifierOps.materialize(composer, headerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setPolicy, composer, headerPolicy);
            ComposerSetter.set(setLocals, composer, headerLocals);
            ComposerSetter.set(setKey, composer, headerKey);
            ComposerSetter.set(setModifier, composer, headerMaterialized);
            Modifier fieldModifier = placeAt(base, scope, fieldFrame);
            MeasurePolicy fieldPolicy = TransitionDefaults.getSpec(topStart, false);
            int fieldKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap fieldLocals = composer.currentCompositionLocalMap();
            Modifier fieldMaterialized = ModifierOps.materialize(composer, fieldModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setPolicy, composer, fieldPolicy);
            ComposerSetter.set(setLocals, composer, fieldLocals);
            ComposerSetter.set(setKey, composer, fieldKey);
            ComposerSetter.set(setModifier, composer, fieldMaterialized);
            long queryRevision = data.queryRevision;
            Modifier inputModifier = focusModifier.then(Sizing.FILL_SIZE);
            // Code 2048 means the navigator's slot (3) reads changed, which rebuilds the search
            // action.
            int navigatorChanged = navigatorFlags == 2048 ? 1 : 0;
            Object searchSlot = composer.rememberedValue();
            if (navigatorChanged != 0 || searchSlot == empty) {
                // The keyboard's search action hands the focus back to the page's items.
                searchSlot = (Function0) () -> {
                    if (navigator != null) {
                        navigator.updateFocus();
                    }
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(searchSlot);
            }
            // dirty << 3 & 0x380 moves sink's slot (1) into renderDrawableBadge's sink slot (2).
            renderDrawableBadge(query, queryRevision, sink, fieldState, inputModifier, placeholder, (Function0) searchSlot, composer, dirty << 3 & 0x380);
            long iconColor = ColorUtils.fromArgb(theme.palette.textSecondary);
            float iconSize = scope.normalizeFloat(20.0F);
            TimeMapper centerStart = LayoutNodeProps.CENTER_START;
            // The icon sits at the start of the field box, with the 16-unit inset and 20-unit size
            // that the field's text padding leaves room for.
            IconWidgets.icon("M15.5 14h-.8l-.3-.3A6.5 6.5 0 1 0 9.5 16a6.5 6.5 0 0 0 4.2-1.6l.3.3v.8l5 5 1.5-1.5zm-6 0A4.5 4.5 0 1 1 14 9.5 4.5 4.5 0 0 1 9.5 14z",
                    iconColor, iconSize, Padding.paddingEach(BoxScopeImpl.INSTANCE.align(centerStart), scope.normalizeFloat(16.0F), 0.0F, 0.0F, 0.0F, 14), null, composer, 6, 16);
            // Closes the field box; the clear control and chips below are siblings of it inside
            // the header.
            composer.endGroup(true);
            int clearSinkChanged = sinkFlags == 32 ? 1 : 0;
            Object clearActionSlot = composer.rememberedValue();
            if (clearSinkChanged != 0 || clearActionSlot == empty) {
                // A reference to the view model's clear(), rebuilt when sink's slot reads changed,
                // and used as the clear control's onClick.
                EntitlementLookup clearAction = new EntitlementLookup(0, sink.viewModel, SearchPageViewModel.class, "clear", "clear()V", 0, 0);
                composer.updateRememberedValue(clearAction);
                clearActionSlot = clearAction;
            }
            renderSearchClear(query, fieldState, clearLabel, closeLabel, (Function0) clearActionSlot, placeAt(base, scope, clearFrame), composer, 0);
            PixelRect chipsRect = chipLayout.chips;
            if (chipsRect == null) {
                composer.startReplaceGroup(1871229230);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1871229231);
                String selectedFilter = data.selectedFilter;
                // The chips are shifted left by layout.startOffset.
                Modifier chipsModifier = placeAt(base, scope, chipsRect.translate(-layout.startOffset, 0));
                int selectSinkChanged = sinkFlags == 32 ? 1 : 0;
                Object selectSlot = composer.rememberedValue();
                if (selectSinkChanged != 0 || selectSlot == empty) {
                    // A reference to sink.selectFilter(String), used as the chips' onSelect and
                    // rebuilt when sink changes.
                    selectSlot = new FilterDispatcher(1, sink, SearchSink.class, "selectFilter", "selectFilter(Ljava/lang/String;)V", 0, 4);
                    composer.updateRememberedValue(selectSlot);
                }
                renderFilterChips(chipList, selectedFilter, chipsModifier, (Function1) selectSlot, composer, 0);
                composer.endGroup(false);
            }
            // Closes the header box; the body chosen below is the column's next child.
            composer.endGroup(true);
            // An empty query is always treated as IDLE. The branches key on ordinal, so reordering
            // the SearchKind constants changes what each state renders. An ordinal above 5 ends
            // in NoWhenBranchMatchedException before the restart scope is set.
            int ordinal = (query.length() == 0 ? SearchKind.IDLE : kind).ordinal();
            // Each body has its own replace group key. Ordinal 0 shows the hint only when the
            // query is empty and otherwise emits an empty group; 1 shows the loading rows; 2 the
            // results list; 3 the no-results header; 4 and 5 the status area with a retry.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                if (ordinal != 5) {
                                    composer.startReplaceGroup(-903981074);
                                    composer.endGroup(false);
                                    throw new NoWhenBranchMatchedException();
                                }
                                composer.startReplaceGroup(-903943357);
                                // A kind past the core's five shows as the error, with its retry.
                                renderStatusArea(layout, headerHeight, ComposableLambdas.composableLambda(-763965921, new LambdaDispatch(19, sink.viewModel), composer), composer, 384);
                                composer.endGroup(false);
                            } else {
                                composer.startReplaceGroup(-903948311);
                                renderStatusArea(layout, headerHeight, ComposableLambdas.composableLambda(-763965921, new LambdaDispatch(19, sink.viewModel), composer), composer, 384);
                                composer.endGroup(false);
                            }
                        } else {
                            composer.startReplaceGroup(-903954258);
                            // No results: the query, and the selected category where one is.
                            Function2 emptyContent = (c, flags) -> {
                                Composer emptyComposer = (Composer) c;
                                if (emptyComposer.shouldExecute(((Integer) flags) & 1, (((Integer) flags) & 3) != 2)) {
                                    // Uses the category form only when a filter is selected and
                                    // has a label. Example: query "jazz" with a labeled filter
                                    // formats search_no_results_in with the query and then the
                                    // label.
                                    String category = data.selectedFilter != null ? titles.categoryLabel(data.selectedFilter) : null;
                                    String message = category != null
                                            ? String.format(AndroidLocals.stringResource(R.string.search_no_results_in, emptyComposer), data.query, category)
                                            : String.format(AndroidLocals.stringResource(R.string.search_no_results, emptyComposer), data.query);
                                    renderHeader(message, null, emptyComposer, 0);
                                } else {
                                    emptyComposer.skipToGroupEnd();
                                }
                                return Unit.INSTANCE;
                            };
                            renderStatusArea(layout, headerHeight, ComposableLambdas.composableLambda(-1066853312, emptyContent, composer), composer, 384);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.startReplaceGroup(-903970285);
                        int navigatorBits = dirty >> 9;
                        Object requestersSlot = composer.rememberedValue();
                        // The requester map is created once per slot and never rebuilt, so focus
                        // items persist across recompositions and layout changes.
                        if (requestersSlot == empty) {
                            requestersSlot = new HashMap<>();
                            composer.updateRememberedValue(requestersSlot);
                        }
                        HashMap requesters = (HashMap) requestersSlot;
                        // The navigator's slot comes from dirty >> 9. Code 4 counts as changed,
                        // and only a zero slot asks the composer.
                        int requesterChanged = (navigatorBits & 0xe ^ 6) > 4 && composer.changed(navigator) || (navigatorBits & 6) == 4 ? 1 : 0;
                        Object requesterSlot = composer.rememberedValue();
                        if (requesterChanged != 0 || requesterSlot == empty) {
                            if (navigator == null) {
                                // Without a navigator a result gets no focus modifier. With one, the
                                // items come from requesters, a HashMap kept in its own slot across
                                // recompositions.
                                requesterSlot = (Function1) key -> EmptyModifier.INSTANCE;
                            } else {
                                // A result's node is the focus target of its key's item (one per key); its focus
                                // makes that item the navigator's current one (ActionRunner 19).
                                requesterSlot = (Function1) key -> {
                                    FocusItem item = (FocusItem) requesters.get(key);
                                    // The item is created on the first request for a key and
                                    // reused for later ones, so a card keeps its focus item across
                                    // recompositions.
                                    if (item == null) {
                                        item = new FocusItem((String) key);
                                        requesters.put(key, item);
                                    }
                                    return FocusItem.attach(EmptyModifier.INSTANCE, item, new ActionRunner(navigator, (String) key, requesters, 19));
                                };
                            }
                            composer.updateRememberedValue(requesterSlot);
                        }
                        Function1 focusRequesterFor = (Function1) requesterSlot;
                        boolean hasFilters = !chipList.isEmpty();
                        boolean clickChanged = composer.changedInstance(fieldState) | sinkFlags == 32;
                        Object clickSlot = composer.rememberedValue();
                        if (clickChanged || clickSlot == empty) {
                            // A result's press gives up the field's focus (and the keyboard with it); the
                            // page's view model has no member that opens a result.
                            clickSlot = (Function2) (result, category) -> {
                                fieldState.setFocused(false);
                                return Unit.INSTANCE;
                            };
                            composer.updateRememberedValue(clickSlot);
                        }
                        // Adds the screenKey slot to listFlags, which already holds the data slot
                        // and the titles identity bit.
                        renderSearchResultsList(data, titles, screenKey, layout, focusRequesterFor, hasFilters, (Function2) clickSlot, composer, listFlags | dirty & 0x380);
                        composer.endGroup(false);
                    }
                } else {
                    composer.startReplaceGroup(-903973398);
                    renderLoadingRows(AudioHomeUiUtils.testTag(base, "search-loading"), composer, 6);
                    composer.endGroup(false);
                }
            } else {
                composer.startReplaceGroup(-903976555);
                if (query.length() == 0) {
                    composer.startReplaceGroup(-903975749);
                    renderSearchHint(layout, headerHeight, placeholder, composer, 0);
                } else {
                    composer.startReplaceGroup(2041557451);
                }
                composer.endGroup(false);
                composer.endGroup(false);
            }
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            {
                final var restartChanged = changed;
                final var restart0 = data;
                final var restart1 = sink;
                final var restart2 = screenKey;
                final var restart3 = navigator;
                restartScope.updateBlock = (c, force) -> {
                    renderSearchContent(restart0, restart1, restart2, restart3, (Composer) c, restartChanged | 1);
                    return Unit.INSTANCE;
                };
            }
        }
    }

    /**
     * Centres content in a status box. Horizontally the centre is the first status frame's centre;
     * vertically it is midway between the first frame's top and the fifth frame's bottom.
     */
    public static final void renderStatusArea(BrowseGridLayout layout, int headerHeight, Function2 content, Composer composer, int changed) {
        composer.startRestartGroup(-199537301);
        int dirty = (composer.changed(layout) ? 4 : 2) | changed | (composer.changed(headerHeight) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            int layoutChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object cached = composer.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            if (layoutChanged != 0 || cached == empty) {
                FiveRectRecord frames = layout.getStatusOnPage(0, 1, false);
                PixelRect first = layout.getOffsetFrame(frames.first);
                PixelRect last = layout.getOffsetFrame(frames.fifth);
                Rect2 firstFrame = frames.first;
                float firstX = firstFrame.x;
                float centerX = firstFrame.width / 2.0F + firstX;
                AhDeviceClass spacing = layout.config.unitConverter;
                // Converts the frame centre with sizeScale and scale and removes startOffset.
                // Example: frame x 100 and width 40 give centre 120; with sizeScale 1, scale 2 and
                // startOffset 30 that is 210 px.
                float offsetX = centerX * spacing.sizeScale * spacing.scale - layout.startOffset;
                float offsetY = (first.top + last.bottom) / 2.0F;
                long xBits = Float.floatToRawIntBits(offsetX);
                // Packs x into the high 32 bits and y into the low 32, with the same layout as
                // dragEventPosition.
                long packed = Float.floatToRawIntBits(offsetY) & 0xffffffffL | xBits << 32;
                PackedOffset center = new PackedOffset(packed);
                composer.updateRememberedValue(center);
                cached = center;
            }
            long center = ((PackedOffset) cached).packedValue;
            Modifier fillSize = Sizing.FILL_SIZE;
            // CenterPlacement is rebuilt when headerHeight's slot (1) reads changed or the packed
            // centre differs.
            boolean placementChanged = (dirty & 0x70) == 32 | composer.changed(center);
            Object placementSlot = composer.rememberedValue();
            if (placementChanged || placementSlot == empty) {
                placementSlot = new CenterPlacement(headerHeight, center);
                composer.updateRememberedValue(placementSlot);
            }
            Modifier placed = withClickAction(fillSize, (Function3) placementSlot);
            TimeMapper topStart = LayoutNodeProps.TOP_START;
            MeasurePolicy policy = TransitionDefaults.getSpec(topStart, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, placed);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            Function0 nodeFactory = LayoutTreeNode.FACTORY;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetter setPolicy = LayoutNodeProps.SET_MEASURE_POLICY;
            ComposerSetter.set(setPolicy, composer, policy);
            ComposerSetter setLocals = LayoutNodeProps.SET_LOCALS;
            ComposerSetter.set(setLocals, composer, locals);
            Integer compositeKey = hashCode;
            ComposerSetter setKey = LayoutNodeProps.SET_KEY_HASH;
            ComposerSetter.set(setKey, composer, compositeKey);
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter setModifier = LayoutNodeProps.SET_MODIFIER;
            ComposerSetter.set(setModifier, composer, materialized);
            TextStyleFactory scope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            // The status box is as wide as layout.frame, converted from px to dp.
            Number statusHeight = layout.frame.getWidth();
            scope.getClass();
            float statusHeightDp = statusHeight.floatValue() / scope.density;
            Modifier statusModifier = AudioHomeUiUtils.testTag(Sizing.width(EmptyModifier.INSTANCE, statusHeightDp), "search-status");
            MeasurePolicy statusPolicy = TransitionDefaults.getSpec(topStart, false);
            int statusKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap statusLocals = composer.currentCompositionLocalMap();
            Modifier statusMaterialized = ModifierOps.materialize(composer, statusModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setPolicy, composer, statusPolicy);
            ComposerSetter.set(setLocals, composer, statusLocals);
            ComposerSetter.set(setKey, composer, statusKey);
            ComposerSetter.set(setModifier, composer, statusMaterialized);
            content.invoke(composer, 6);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            {
                final var restart0 = layout;
                final var restart1 = headerHeight;
                final var restart2 = content;
                final var restart3 = changed;
                restartScope.updateBlock = (c, force) -> {
                    renderStatusArea(restart0, restart1, restart2, (Composer) c, restart3 | 1);
                    return Unit.INSTANCE;
                };
            }
        }
    }

    /**
     * Remembers a SubcomposeLayoutState per slot and hands it on. dirty << 3 & 0x3f0 moves the
     * modifier and measure slots to slots 1 and 2 there, leaving the state's slot 0 for that
     * method to compare.
     */
    public static final void renderSubcomposition(Modifier modifier, Function2 measure, Composer composer, int changed) {
        composer.startRestartGroup(-1298353104);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(measure) ? 32 : 16;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Object cached = composer.rememberedValue();
            if (cached == ComposerEmpty.EMPTY) {
                cached = new SubcomposeLayoutState();
                composer.updateRememberedValue(cached);
            }
            renderSubcompositionWithState((SubcomposeLayoutState) cached, modifier, measure, composer, dirty << 3 & 0x3f0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            {
                final var restart0 = modifier;
                final var restart1 = measure;
                final var restart2 = changed;
                restartScope.updateBlock = (c, force) -> {
                    renderSubcomposition(restart0, restart1, (Composer) c, restart2 | 1);
                    return Unit.INSTANCE;
                };
            }
        }
    }

    /**
     * Creates or reuses the layout node and hands it the state, the parent composition context
     * from rememberPlayerState, the measure function, the locals, the modifier and the key hash.
     */
    public static final void renderSubcompositionWithState(SubcomposeLayoutState state, Modifier modifier, Function2 measure, Composer composer, int changed) {
        composer.startRestartGroup(-511989831);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(measure) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionContextImpl parentContext = rememberPlayerState(composer);
            Modifier materialized = ModifierOps.materialize(composer, modifier);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutTreeNode.FACTORY);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(state.setRoot, composer, state);
            ComposerSetter.set(state.setCompositionContext, composer, parentContext);
            ComposerSetter.set(state.setMeasurePolicy, composer, measure);
            ComposerSetter.set(LayoutNodeProps.SET_LOCALS, composer, locals);
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter.set(LayoutNodeProps.SET_MODIFIER, composer, materialized);
            Integer compositeKey = hashCode;
            ComposerSetter.set(LayoutNodeProps.SET_KEY_HASH, composer, compositeKey);
            composer.endGroup(true);
            // The side effect is composed only when the composer is not skipping.
            if (!composer.getSkipping()) {
                composer.startReplaceGroup(-1259245908);
                boolean stateChanged = composer.changedInstance(state);
                Object cached = composer.rememberedValue();
                if (stateChanged || cached == ComposerEmpty.EMPTY) {
                    // The remembered action is rebuilt when the state instance changes, and it
                    // runs forceRecomposeChildren as a side effect after each composition that
                    // reaches this branch.
                    cached = (Function0) state::forceRecomposeChildren;
                    composer.updateRememberedValue(cached);
                }
                Functions.sideEffect((Function0) cached, composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1259187287);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            {
                final var restart0 = state;
                final var restart1 = modifier;
                final var restart2 = measure;
                final var restart3 = changed;
                restartScope.updateBlock = (c, force) -> {
                    renderSubcompositionWithState(restart0, restart1, restart2, (Composer) c, restart3 | 1);
                    return Unit.INSTANCE;
                };
            }
        }
    }

    /**
     * Draws a box with a background colour in shape, passed through backgroundModifier at alpha 1
     * with that shape and clipping on. content is composed in the box scope.
     */
    public static final void renderSurfaceBox(long color, CornerShape shape, Modifier modifier, Function3 content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-2046179795);
        int dirty = changed | (composer.changed(color) ? 4 : 2) | (composer.changed(shape) ? 32 : 16);
        int modifierDefault = defaults & 4;
        // With bit 4 of defaults the modifier is not compared and resolves to
        // EmptyModifier.INSTANCE; 0xc00 marks content's slot as unchanged.
        int flags = (modifierDefault != 0 ? dirty | 0x180 : dirty | (composer.changed(modifier) ? 256 : 128)) | 0xc00;
        Modifier currentModifier;
        if (composer.shouldExecute(flags & 1, (flags & 0x2493) != 9362)) {
            Modifier base = EmptyModifier.INSTANCE;
            if (modifierDefault != 0) {
                currentModifier = base;
            } else {
                currentModifier = modifier;
            }
            Modifier surface = backgroundModifier(Items.background(currentModifier.then(Float.compare(0.0F, 0.0F) > 0 ? Shadows.shadow(0.0F, shape) : base), color, shape), 1.0F, shape, 0);
            MeasurePolicy policy = TransitionDefaults.getSpec(LayoutNodeProps.TOP_START, true);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, surface);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutTreeNode.FACTORY);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(LayoutNodeProps.SET_MEASURE_POLICY, composer, policy);
            ComposerSetter.set(LayoutNodeProps.SET_LOCALS, composer, locals);
            Integer compositeKey = hashCode;
            ComposerSetter.set(LayoutNodeProps.SET_KEY_HASH, composer, compositeKey);
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter.set(LayoutNodeProps.SET_MODIFIER, composer, materialized);
            Integer contentChanged = 54;
            content.invoke(BoxScopeImpl.INSTANCE, composer, contentChanged);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
            currentModifier = modifier;
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            {
                final var restart0 = color;
                final var restart1 = shape;
                final var restart2 = currentModifier;
                final var restart3 = content;
                final var restart4 = changed;
                final var restart5 = defaults;
                restartScope.updateBlock = (c, force) -> {
                    renderSurfaceBox(restart0, restart1, restart2, restart3, (Composer) c, restart4 | 1, restart5);
                    return Unit.INSTANCE;
                };
            }
        }
    }

    public static final void renderAnnotatedText(AnnotatedString text, ComposeTextStyle style, Modifier modifier, int maxLines, int minLines, Composer composer, int changed) {
        composer.startRestartGroup(1789894470);
        int dirty = changed | (composer.changed(text) ? 4 : 2) | (composer.changed(style) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128) | 0xc00
                | (composer.changed(maxLines) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            // The text is drawn as one run: a span's background colour boxes all of it.
            Modifier boxed = modifier;
            // Only text.getText() reaches BasicText, so span styles affect drawing only through
            // the background boxes added here.
            for (Object span : (java.util.List) text.getSpanStyles()) {
                Object item = ((AnnotatedString.Range) span).getItem();
                // Each span whose item is a ColorRef with a nonzero background adds one
                // square-cornered background to the modifier, and several such spans stack in
                // order.
                if (item instanceof ColorRef && ((ColorRef) item).background != 0L) {
                    boxed = Items.background(boxed, ((ColorRef) item).background, ShapeDefaults.fromRadius(0.0f));
                }
            }
            BasicText.text(text.getText(), boxed, style, minLines, false, maxLines, 0, null, composer, dirty & 0xe | dirty >> 3 & 0x70 | 0x6000 | dirty << 6 & 0x380000, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            {
                final var restart0 = text;
                final var restart1 = style;
                final var restart2 = modifier;
                final var restart3 = maxLines;
                final var restart4 = minLines;
                final var restart5 = changed;
                restartScope.updateBlock = (c, force) -> {
                    renderAnnotatedText(restart0, restart1, restart2, restart3, restart4, (Composer) c, restart5 | 1);
                    return Unit.INSTANCE;
                };
            }
        }
    }

    public static final void renderText(String text, ComposeTextStyle style, Modifier modifier, TextAlignValue alignment, int maxLines, int minLines, Composer composer, int changed, int defaults) {
        text.getClass();
        composer.startRestartGroup(-242091896);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(style) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            currentModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            currentModifier = modifier;
            dirty |= composer.changed(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        int alignmentDefault = defaults & 8;
        TextAlignValue currentAlignment;
        if (alignmentDefault != 0) {
            dirty |= 0xc00;
            currentAlignment = alignment;
        } else if ((changed & 0xc00) == 0) {
            currentAlignment = alignment;
            dirty |= composer.changed(alignment) ? 2048 : 1024;
        } else {
            currentAlignment = alignment;
        }
        // Example: defaults 48 (0x10 and 0x20) with maxLines 0 draws with Integer.MAX_VALUE lines
        // and minLines 1, and neither slot is compared.
        int maxLinesDefault = defaults & 0x10;
        if (maxLinesDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(maxLines) ? 16384 : 8192;
        }
        int minLinesDefault = defaults & 0x20;
        if (minLinesDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(minLines) ? 131072 : 65536;
        }
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            // Defaults resolve to modifier EmptyModifier.INSTANCE, alignment null (style left unchanged), maxLines
            // Integer.MAX_VALUE and minLines 1. These are bits 4, 8, 0x10 and 0x20 of defaults.
            if (modifierDefault != 0) {
                currentModifier = EmptyModifier.INSTANCE;
            }
            if (alignmentDefault != 0) {
                currentAlignment = null;
            }
            if (maxLinesDefault != 0) {
                maxLines = Integer.MAX_VALUE;
            }
            minLines = minLinesDefault != 0 ? 1 : minLines;
            ComposeTextStyle resolvedStyle = currentAlignment != null ? ComposeTextStyle.a(style, 0L, 0L, null, currentAlignment.a, 0L, 0, 16744447) : style;
            int shifted = dirty >> 3;
            BasicText.text(text, currentModifier, resolvedStyle, minLines, false, maxLines, 0, null, composer, dirty & 0xe | shifted & 0x70 | shifted & 0xe000 | dirty << 6 & 0x380000, 936);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart lambda captures the resolved modifier and alignment with the original
        // defaults, so a restart resolves them the same way.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            {
                final var restart0 = text;
                final var restart1 = style;
                final var restart2 = currentModifier;
                final var restart3 = currentAlignment;
                final var restart4 = maxLines;
                final var restart5 = minLines;
                final var restart6 = changed;
                final var restart7 = defaults;
                restartScope.updateBlock = (c, force) -> {
                    renderText(restart0, restart1, restart2, restart3, restart4, restart5, (Composer) c, restart6 | 1, restart7);
                    return Unit.INSTANCE;
                };
            }
        }
    }

    /**
     * For each page action (up, down, left, right) the node's semantics define, adds the matching
     * platform accessibility action with its label.
     */
    public static final void addPageScrollActions(AccessibilityNodeInfoCompat info, SemanticsNode node) {
        TrackInfo3 semantics = node.getConfig();
        MutableScatterMap config = semantics.props;
        AccessibilityKey roleKey = SemanticsProperties.role;
        Object roleValue = semantics.props.get(roleKey);
        Role role = (Role) (roleValue == null ? null : roleValue);
        // Page actions are added only when the node is enabled and the role is absent or its value
        // is not 8. Each of the four actions is added only when its semantics entry exists.
        if (!node.getConfig().contains(SemanticsProperties.disabled) && (role == null || role.value != 8)) {
            Object pageUpValue = config.get(SemanticsActions.INSTANCE.getPageUp());
            AccessibilityAction pageUp = (AccessibilityAction) (pageUpValue == null ? null : pageUpValue);
            if (pageUp != null) {
                // Uses the platform's standard page action ids, so accessibility services receive
                // the usual page-up action with the node's own label.
                info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(android.R.id.accessibilityActionPageUp, pageUp.getLabel()));
            }
            Object pageDownValue = config.get(SemanticsActions.INSTANCE.getPageDown());
            AccessibilityAction pageDown = (AccessibilityAction) (pageDownValue == null ? null : pageDownValue);
            if (pageDown != null) {
                info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(android.R.id.accessibilityActionPageDown, pageDown.getLabel()));
            }
            Object pageLeftValue = config.get(SemanticsActions.INSTANCE.getPageLeft());
            AccessibilityAction pageLeft = (AccessibilityAction) (pageLeftValue == null ? null : pageLeftValue);
            if (pageLeft != null) {
                info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(android.R.id.accessibilityActionPageLeft, pageLeft.getLabel()));
            }
            Object pageRightValue = config.get(SemanticsActions.INSTANCE.getPageRight());
            AccessibilityAction pageRight = (AccessibilityAction) (pageRightValue == null ? null : pageRightValue);
            if (pageRight != null) {
                info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(android.R.id.accessibilityActionPageRight, pageRight.getLabel()));
            }
        }
    }

    public static final AnimatedFloatState animateFloat(InfiniteAnimationOwner transition, float initialValue, float targetValue, AnimSpec animationSpec, String label, Composer composer, int changed) {
        Float initial = initialValue;
        Float target = targetValue;
        int flags = changed & 0x3fe | 0x38000;
        Object cached = composer.rememberedValue();
        Object empty = ComposerEmpty.EMPTY;
        if (cached == empty) {
            cached = new AnimatedFloatState(transition, initial, target, animationSpec);
            composer.updateRememberedValue(cached);
        }
        // AnimatedFloatState is created only on the first call for this slot. Later initial, target and
        // spec values reach it only through the SwitchRunnable update, which is rebuilt when any of them
        // changes.
        // The dispose lambda is rebuilt when transition changes.
        AnimatedFloatState animation = (AnimatedFloatState) cached;
        // initial and target count as changed when their slot reads changed (32, 256) or, when the
        // slot is unknown, when changedInstance says so. The spec is always compared by identity.
        // Example: changed 0 compares both values with changedInstance.
        boolean valuesChanged = ((flags & 0x70 ^ 0x30) > 32 && composer.changedInstance(initial) || (flags & 0x30) == 32)
                | ((flags & 0x380 ^ 0x180) > 256 && composer.changedInstance(target) || (flags & 0x180) == 256) | composer.changedInstance(animationSpec);
        Object updateSlot = composer.rememberedValue();
        if (valuesChanged || updateSlot == empty) {
            SwitchRunnable update = new SwitchRunnable(initial, animation, target, animationSpec, 3);
            composer.updateRememberedValue(update);
            updateSlot = update;
        }
        // Runs the update after each successful composition, so the latest initial, target and
        // spec values reach the animation.
        Functions.sideEffect((Function0) updateSlot, composer);
        boolean transitionChanged = composer.changedInstance(transition);
        Object disposeSlot = composer.rememberedValue();
        if (transitionChanged || disposeSlot == empty) {
            // The animation runs with the transition while it is in the composition.
            disposeSlot = (Function1) scope -> {
                transition.add(animation);
                return new DisposeHandler() {
                    @Override
                    public void onDispose() {
                        transition.remove(animation);
                    }
                };
            };
            composer.updateRememberedValue(disposeSlot);
        }
        // Keyed on the animation, so the add and remove pair runs once for its lifetime unless the
        // animation itself is replaced.
        Effects.disposableEffect(animation, (Function1) disposeSlot, composer);
        return animation;
    }

    /**
     * Adds no context to the scope's and starts with CoroutineStart.DEFAULT.
     */
    public static Deferred launchAsync(CoroutineScope scope, Function2 block) {
        return BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    /**
     * Validates a half-open range from fromIndex to toIndex against size. Out-of-bounds ends throw
     * IndexOutOfBoundsException, and a reversed range throws IllegalArgumentException. Example:
     * (2, 5, 4) fails the size check, (3, 2, 4) fails the order check, and (2, 2, 4) is an empty
     * range that passes.
     */
    public static void checkRangeIndexes(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException(new StringBuilder("fromIndex: ").append(fromIndex).append(", toIndex: ").append(toIndex).append(", size: ").append(size)
                    .toString());
        }
        if (fromIndex <= toIndex) {
            return;
        }
        throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
