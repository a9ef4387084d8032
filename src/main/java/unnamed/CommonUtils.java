/*
 * Static helpers used across the program: step functions for chained hash codes, string-building
 * shortcuts, a resource closer that switches on the argument's type, a charset encoding wrapper,
 * and log writers. Every hash helper computes (hash of value + accumulator) * multiplier, so calls
 * can be chained field by field, but where the value argument sits differs between them.
 * encodeWithAction relies on sneakyThrow to let checked encoding exceptions escape without being
 * declared or wrapped.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.extractor.TrackOutput;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import kotlin.coroutines.Continuation;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class CommonUtils {

    /**
     * Shared zero-length array; since it has no elements, the same instance can be handed out to
     * every caller.
     */
    public static final Continuation[] EMPTY_CONTINUATIONS = new Continuation[0];

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, so hashBoolean(0, 31, true) returns
     * 1231 * 31 = 38161; int overflow simply wraps.
     */
    public static int hashBoolean(int accumulator, int multiplier, boolean value) {
        return (Boolean.hashCode(value) + accumulator) * multiplier;
    }

    public static int hashFloat(float value, int accumulator, int multiplier) {
        return (Float.hashCode(value) + accumulator) * multiplier;
    }

    /**
     * Integer.hashCode is the value itself, so hashInt(5, 1, 31) returns (5 + 1) * 31 = 186.
     */
    public static int hashInt(int value, int accumulator, int multiplier) {
        return (Integer.hashCode(value) + accumulator) * multiplier;
    }

    /** The accumulator comes first here, then the multiplier and the value (null hashes to 0). */
    public static int hashObject(int accumulator, int multiplier, Object value) {
        return (java.util.Objects.hashCode(value) + accumulator) * multiplier;
    }

    /**
     * Uses the list's element-based hashCode, so lists with equal contents give equal results; a
     * null list throws NullPointerException.
     */
    public static int hashList(ArrayList list, int accumulator, int multiplier) {
        return (list.hashCode() + accumulator) * multiplier;
    }

    /**
     * Long.hashCode folds the upper and lower 32 bits together with XOR before the accumulator is
     * added.
     */
    public static int hashLong(int accumulator, int multiplier, long value) {
        return (Long.hashCode(value) + accumulator) * multiplier;
    }

    /**
     * Appends to the caller's builder and returns the builder's whole content, including anything
     * appended before this call.
     */
    public static String appendBooleanAndString(StringBuilder sb, boolean z, String str) {
        sb.append(z);
        sb.append(str);
        return sb.toString();
    }

    /**
     * Mutates the passed builder in place and returns nothing, so callers read the result from
     * their own builder.
     */
    public static void appendBooleans(StringBuilder sb, boolean z, String str, boolean z2, String str2) {
        sb.append(z);
        sb.append(str);
        sb.append(z2);
        sb.append(str2);
    }

    public static void appendValues(StringBuilder sb, Object a, String str, Object b, String str2) {
        sb.append(a);
        sb.append(str);
        sb.append(b);
        sb.append(str2);
    }

    public static void appendMixed(StringBuilder sb, int i, String str, int i2, String str2) {
        sb.append(i);
        sb.append(str);
        sb.append(i2);
        sb.append(str2);
    }

    public static StringBuilder buildFloatPair(String str, float f, String str2, float f2, String str3) {
        return new StringBuilder(str).append(f).append(str2).append(f2).append(str3);
    }

    public static StringBuilder buildIntPair(String str, int i, String str2, int i2, String str3) {
        return new StringBuilder(str).append(i).append(str2).append(i2).append(str3);
    }

    /**
     * The string comes first in the output even though it is the second argument, so concatInt(3,
     * "n=") gives "n=3".
     */
    public static String concatInt(int i, String str) {
        return new StringBuilder(str).append(i).toString();
    }

    /**
     * Puts the int between the two strings, so concatIntAndString(2, "a", "b") gives "a2b".
     */
    public static String concatIntAndString(int i, String str, String str2) {
        return new StringBuilder(str).append(i).append(str2).toString();
    }

    public static String concatMixed(String str, int i, String str2, int i2, String str3) {
        return new StringBuilder(str).append(i).append(str2).append(i2).append(str3).toString();
    }

    public static String concatStrings(String str, String str2) {
        return new StringBuilder(str).append(str2).toString();
    }

    public static String concatThree(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3).toString();
    }

    /**
     * Releases a resource through the first branch whose runtime type matches; a null argument
     * matches no branch and reaches Assert.throwUnsupported.
     */
    public static void closeResource(AutoCloseable autoCloseable) throws Exception {
        if (autoCloseable instanceof AutoCloseable) {
            autoCloseable.close();
            return;
        }
        if (autoCloseable instanceof ExecutorService) {
            ExecutorService executorService = (ExecutorService) autoCloseable;
            // The shared common pool is left running; for any other executor this branch blocks
            // until the executor has terminated.
            if (executorService != ForkJoinPool.commonPool()) {
                boolean isTerminated = executorService.isTerminated();
                if (!isTerminated) {
                    executorService.shutdown();
                    boolean interrupted = false;
                    while (!isTerminated) {
                        try {
                            // Waits in one-day slices and keeps looping until termination is
                            // confirmed, rather than giving up after a timeout.
                            isTerminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                            if (!interrupted) {
                                // The first interrupt escalates to shutdownNow; later interrupts
                                // only keep the wait going.
                                executorService.shutdownNow();
                                interrupted = true;
                            }
                        }
                    }
                    if (interrupted) {
                        // Restores the interrupt status that the wait loop swallowed, so the
                        // caller can still see it.
                        Thread.currentThread().interrupt();
                    }
                }
            }
            return;
        }
        if (autoCloseable instanceof TypedArray) {
            ((TypedArray) autoCloseable).recycle();
            return;
        }
        if (autoCloseable instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) autoCloseable).release();
        } else if (autoCloseable instanceof MediaDrm) {
            ((MediaDrm) autoCloseable).release();
        } else {
            Assert.throwUnsupported();
        }
    }

    /**
     * Builds a fresh Format from the builder's current settings on each call and hands it to the
     * output.
     */
    public static void bindTo(Format.Builder builder, TrackOutput output) {
        output.format(builder.build());
    }

    public static ByteBuffer encodeWithAction(CharsetEncoder charsetEncoder, CodingErrorAction codingErrorAction, String str) {
        try {
            // The chosen action stays set on the encoder after this call, so it also affects the
            // encoder's later uses.
            charsetEncoder.onMalformedInput(codingErrorAction);
            return charsetEncoder.encode(CharBuffer.wrap(str));
        } catch (Throwable thrown) {
            // sneakyThrow never returns, and the throw keyword only satisfies the return
            // requirement, so a CharacterCodingException reaches the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    public static void checkAll(int i, int i2, int i3, int i4, int i5) {
        intToHighLong(i);
        intToHighLong(i2);
        intToHighLong(i3);
        intToHighLong(i4);
        intToHighLong(i5);
    }

    private static long intToHighLong(int value) {
        return (long) value << 32;
    }

    /**
     * Logs the prefix followed by the message at warning level through android.util.Log, under the
     * tag given as the last argument.
     */
    public static void logWarning(String prefix, String message, String tag) {
        Log.w(tag, new StringBuilder(prefix).append(message).toString());
    }

    public static void logMessage(String prefix, String message, String tag) {
        // Same argument order as logWarning, but through media3's Log.
        androidx.media3.common.util.Log.w(tag, new StringBuilder(prefix).append(message).toString());
    }

    /**
     * Appends the code after the prefix, so reportError(7, "code ", "T") logs "code 7" as a
     * warning under tag T.
     */
    public static void reportError(int code, String prefix, String tag) {
        androidx.media3.common.util.Log.w(tag, new StringBuilder(prefix).append(code).toString());
    }

    // rethrows checked exceptions (such as encoder failures) without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased, so this cast checks nothing at runtime and any Throwable,
        // checked or not, is thrown as it is.
        throw (T) thrown;
    }
}
