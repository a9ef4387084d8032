/*
 * Gathers the shared wire and record steps as stateless static methods, many of them thin names
 * that pass straight through to one shared step, so changing that step changes every name that
 * calls it. Readers take arrays the caller sized from a length already read. Writers put an i32
 * length or count before the payload. Size helpers sum the bound a converter allocates, and the
 * hash and text helpers fold one field at a time into a record's hashCode or toString. The order
 * that matters is the caller's: a prefix goes before its payload, and fields fold in the same
 * order each time.
 */
package unnamed;

import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.Lifter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Small steps the converters share: strings and lists on the wire (big-endian, an i32 length or
 * count first), size sums, and the hash and text folds of the records.
 */
public final class UniffiHelpers {

    /**
     * Private so the class is never instantiated; every member is static.
     */
    private UniffiHelpers() {
    }

    // The ordinal of a kind numbered from 1 (1 gives 0, 2 gives 1 ...).
    public static int ordinalOf(int kind) {
        // There is no check: kind 0 gives -1, so callers must pass kinds from 1 up.
        return kind - 1;
    }

    // ---- reading: the length was read by the caller, which sized the array from it

    public static String readString(ByteBuffer buf, byte[] target, byte[] bytes, Charset charset) {
        // Fills target from the buffer's position and moves that position on by target.length,
        // throwing BufferUnderflowException if fewer bytes remain; the text is then decoded from
        // bytes with the given charset.
        buf.get(target);
        return new String(bytes, charset);
    }

    /**
     * Reads exactly as readString does, and so does readBytesToString below.
     */
    public static String decode(ByteBuffer buf, byte[] target, byte[] bytes, Charset charset) {
        return readString(buf, target, bytes, charset);
    }

    public static String readBytesToString(ByteBuffer buf, byte[] target, byte[] bytes, Charset charset) {
        return readString(buf, target, bytes, charset);
    }

    public static boolean readBoolean(ByteBuffer buf) {
        // Consumes one byte; any non-zero byte reads as true, not only 1.
        return buf.get() != 0;
    }

    // ---- writing: an encoded string goes as its byte count, then its bytes

    public static void writeBuffers(ByteBuffer encoded, ByteBuffer buf, ByteBuffer bytes) {
        // The prefix is encoded.limit(), a byte count rather than a char count: a UTF-8 encoding
        // of "é" is one char but has a limit of 2. put then copies every remaining byte of bytes,
        // moving both buffers' positions.
        buf.putInt(encoded.limit());
        buf.put(bytes);
    }

    public static void putEncoded(ByteBuffer encoded, ByteBuffer buf, ByteBuffer bytes) {
        // This name and the four after it all write through writeBuffers unchanged.
        writeBuffers(encoded, buf, bytes);
    }

    public static void writeEncoded(ByteBuffer encoded, ByteBuffer buf, ByteBuffer bytes) {
        writeBuffers(encoded, buf, bytes);
    }

    public static void writeSized(ByteBuffer encoded, ByteBuffer buf, ByteBuffer bytes) {
        writeBuffers(encoded, buf, bytes);
    }

    public static void writeSizedBuffer(ByteBuffer encoded, ByteBuffer buf, ByteBuffer bytes) {
        writeBuffers(encoded, buf, bytes);
    }

    public static void putSizedBytes(ByteBuffer encoded, ByteBuffer buf, ByteBuffer bytes) {
        writeBuffers(encoded, buf, bytes);
    }

    // A top-level string buffer holds only the bytes: the allocation's length is the string's.
    public static void copyBufferInto(RustBuffer.ByValue rbuf, ByteBuffer bytes) {
        // put throws BufferOverflowException when bytes holds more than the view has room for, so
        // the allocation must first be sized to the string's byte count.
        rbuf.asByteBuffer().put(bytes);
    }

    public static void copyInto(RustBuffer.ByValue rbuf, ByteBuffer bytes) {
        copyBufferInto(rbuf, bytes);
    }

    // Lists go as an i32 count, then their elements; these write the count and hand back the
    // elements to write.
    public static Iterator writeListIterator(Collection list, ByteBuffer buf) {
        // The count goes out before the iterator is handed back, so the caller must then write
        // exactly list.size() elements in iteration order, or the reader misreads everything after
        // them. An empty list writes 0 and returns an empty iterator.
        buf.putInt(list.size());
        return list.iterator();
    }

    public static Iterator writeSizeIterator(Collection list, ByteBuffer buf) {
        // The four names from here on all pass straight to writeListIterator.
        return writeListIterator(list, buf);
    }

    public static Iterator putSizeIterator(Collection list, ByteBuffer buf) {
        return writeListIterator(list, buf);
    }

    public static Iterator putSizeAndIterate(Collection list, ByteBuffer buf) {
        return writeListIterator(list, buf);
    }

    public static Iterator writeSizeAndIterate(Collection list, ByteBuffer buf) {
        return writeListIterator(list, buf);
    }

    public static int writeListSize(Collection list, ByteBuffer buf) {
        // Returns the count it wrote, so the caller can loop by index instead of by iterator.
        int size = list.size();
        buf.putInt(size);
        return size;
    }

    public static int writeSize(Collection list, ByteBuffer buf) {
        return writeListSize(list, buf);
    }

    public static int putSize(Collection list, ByteBuffer buf) {
        return writeListSize(list, buf);
    }

    // ---- allocation sizes: a string is bounded by length * perChar + its prefix

    public static void addLongElement(long size, List sizes) {
        // Boxes the size and appends it; sizes must accept add, so an unmodifiable list throws
        // UnsupportedOperationException.
        sizes.add(Long.valueOf(size));
    }

    public static void addLong(long size, List sizes) {
        addLongElement(size, sizes);
    }

    public static void addSize(long size, List sizes) {
        addLongElement(size, sizes);
    }

    public static long linearCombine4(int length, long perChar, long prefix, long base) {
        // length is widened to long before the multiply, so a large length cannot overflow int
        // here. Example: length 5, perChar 3, prefix 4 and base 10 give 15 + 4 + 10 = 29.
        return length * perChar + prefix + base;
    }

    public static long linearCombine5(int length, long perChar, long prefix, long base, long extra) {
        // The same sum with one more addend: those inputs with extra 8 give 37.
        return length * perChar + prefix + base + extra;
    }

    public static long addStringSize(int length, long perChar, long prefix, long base) {
        // addStringSize, addScaledLength, addScaledSize, scaledSum and stringSizePlus all return
        // linearCombine4 of the same arguments.
        return linearCombine4(length, perChar, prefix, base);
    }

    public static long addScaledLength(int length, long perChar, long prefix, long base) {
        return linearCombine4(length, perChar, prefix, base);
    }

    public static long addScaledSize(int length, long perChar, long prefix, long base) {
        return linearCombine4(length, perChar, prefix, base);
    }

    public static long scaledSum(int length, long perChar, long prefix, long base) {
        return linearCombine4(length, perChar, prefix, base);
    }

    public static long stringSizePlus(int length, long perChar, long prefix, long base) {
        return linearCombine4(length, perChar, prefix, base);
    }

    public static long addStringSizePlus(int length, long perChar, long prefix, long base, long extra) {
        // This name and the three after it return linearCombine5 of the same arguments.
        return linearCombine5(length, perChar, prefix, base, extra);
    }

    public static long addStringSizeWithExtra(int length, long perChar, long prefix, long base, long extra) {
        return linearCombine5(length, perChar, prefix, base, extra);
    }

    public static long addScaledSizeAndExtra(int length, long perChar, long prefix, long base, long extra) {
        return linearCombine5(length, perChar, prefix, base, extra);
    }

    public static long scaledSumPlus(int length, long perChar, long prefix, long base, long extra) {
        return linearCombine5(length, perChar, prefix, base, extra);
    }

    public static void checkCallStatus(Lifter errorHandler, UniffiRustCallStatus status) {
        // Hands the status to the core bindings' check, with errorHandler as the lifter it uses
        // for errors.
        CoreBindingsKt.checkCallStatus(errorHandler, status);
    }

    public static IllegalStateException createChecked(String message) {
        // Builds the exception without throwing it; the caller decides whether to throw.
        return new IllegalStateException(message);
    }

    // ---- record hashes: the running hash plus the field's, times the multiplier

    public static int hashCombineWith(int hash, int multiplier, Object value) {
        // Objects.hashCode gives 0 for a null value, so a null field still folds in. Example: hash
        // 0, multiplier 31 and value "a" (hash 97) give (97 + 0) * 31 = 3007. The sum wraps on
        // overflow, as int arithmetic does.
        return (Objects.hashCode(value) + hash) * multiplier;
    }

    public static int hashCombineString(int hash, int multiplier, Object value) {
        return hashCombineWith(hash, multiplier, value);
    }

    public static int hashString(int hash, int multiplier, Object value) {
        return hashCombineWith(hash, multiplier, value);
    }

    public static int combineHash(int hash, int multiplier, Object value) {
        return hashCombineWith(hash, multiplier, value);
    }

    public static int hashCombineObject(Object value, int hash, int multiplier) {
        // The same fold, with the value moved to the first parameter.
        return hashCombineWith(hash, multiplier, value);
    }

    // ---- record texts

    public static String concatStrings(String a, Object b, String c, Object d, String e) {
        // String concatenation prints a null b or d as "null" rather than failing.
        return a + b + c + d + e;
    }

    public static String concat(String a, Object b, String c, Object d, String e) {
        return concatStrings(a, b, c, d, e);
    }

    public static StringBuilder newConcatBuilder(String a, Object b, String c, Object d, String e) {
        // Unlike concatStrings, a null a throws NullPointerException from the StringBuilder
        // constructor; later nulls append as "null".
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder concatBuilder(String a, Object b, String c, Object d, String e) {
        return newConcatBuilder(a, b, c, d, e);
    }

    public static StringBuilder startBuilder(String a, Object b, String c, Object d, String e) {
        return newConcatBuilder(a, b, c, d, e);
    }

    public static void appendPairValues(StringBuilder sb, Object a, String b, Object c, String d) {
        // Appends onto the caller's builder in place, starting with a value rather than a label.
        sb.append(a).append(b).append(c).append(d);
    }

    public static void appendParts(StringBuilder sb, Object a, String b, Object c, String d) {
        appendPairValues(sb, a, b, c, d);
    }

    public static void appendStrings(StringBuilder sb, Object a, String b, Object c, String d) {
        appendPairValues(sb, a, b, c, d);
    }

    public static void appendPair(StringBuilder sb, String a, Object b, String c, Object d) {
        // The mirror of appendPairValues: label first, then value.
        sb.append(a).append(b).append(c).append(d);
    }

    public static void appendFloatPair(StringBuilder sb, float a, String b, float c, String d) {
        // Floats append as Float.toString gives them, so 1f shows as 1.0.
        sb.append(a).append(b).append(c).append(d);
    }

    public static String appendFloatAndString(StringBuilder sb, float value, String end) {
        // Ends the text and returns the whole builder's content; the builder still holds it
        // afterwards.
        return sb.append(value).append(end).toString();
    }

    public static String appendTwoStrings(StringBuilder sb, Object value, String end) {
        // Closes a record's text; appendStringAndBuild and closeAndBuild both call this one.
        return sb.append(value).append(end).toString();
    }

    public static String appendStringAndBuild(StringBuilder sb, Object value, String end) {
        return appendTwoStrings(sb, value, end);
    }

    public static String closeAndBuild(StringBuilder sb, Object value, String end) {
        return appendTwoStrings(sb, value, end);
    }

    public static String formatLabeled(int index, int size, String indexLabel, String sizeLabel) {
        // Example: index 2, size 5, with labels "index=" and ", size=", gives "index=2, size=5".
        return indexLabel + index + sizeLabel + size;
    }
}
