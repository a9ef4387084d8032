/*
 * Two string helpers. replaceAll substitutes each non-overlapping literal occurrence of one string
 * with another. parseLong reads a signed base-10 long and returns null instead of throwing on
 * malformed or overflowing input.
 */
package unnamed;

import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public abstract class StringUtil {
    /**
     * Example: "a.b.c" with "." to "/" matches at 1 and 3 and gives "a/b/c". "aaa" with "aa" to
     * "b" gives "ba", because the search resumes after each match. An empty from inserts the
     * replacement around every character, so "ab" becomes "-a-b-".
     */
    public static String replaceAll(String string, String from, String to) {
        int index = StringsKt.indexOf(string, from, 0, false);
        // With no match, the input string itself is returned and no builder is made.
        if (index < 0) {
            return string;
        }
        int length = from.length();
        int step = 1;
        if (length >= 1) {
            step = length;
        }
        int remaining = string.length() - length;
        // The capacity fits exactly one replacement and the builder grows for more. A negative sum
        // can only come from int overflow and is reported as OutOfMemoryError.
        int capacity = to.length() + remaining;
        if (capacity < 0) {
            throw new OutOfMemoryError();
        }
        StringBuilder sb = new StringBuilder(capacity);
        int start = 0;
        while (true) {
            sb.append((CharSequence) string, start, index);
            sb.append(to);
            start = index + length;
            // The index reaches the string end only when from is empty, and then searching stops.
            // Later matches are at least step, so only -1 ends the loop through the index > 0
            // check.
            if (index < string.length()) {
                index = StringsKt.indexOf(string, from, index + step, false);
                if (index > 0) {
                    continue;
                }
            }
            sb.append((CharSequence) string, start, string.length());
            return sb.toString();
        }
    }

    /**
     * Example: for "-9223372036854775808" the last step has shifted equal to Long.MIN_VALUE plus
     * 8, which is not below limit plus 8, so Long.MIN_VALUE is returned. "9223372036854775808" has
     * the bound -Long.MAX_VALUE, fails that same check and returns null.
     */
    public static Long parseLong(String string) {
        CharsKt.checkRadix(10);
        int length = string.length();
        // Empty input returns null rather than 0.
        if (length != 0) {
            int index = 0;
            char first = string.charAt(0);
            long limit = -9223372036854775807L;
            int negative;
            // Only characters below '0' are tried as signs, and a lone '+' or '-' returns null. A
            // leading '-' lowers the limit to Long.MIN_VALUE, so one more magnitude fits than for
            // positive input.
            if (first < '0') {
                negative = 1;
                if (length == 1) {
                    return null;
                }
                if (first != '+') {
                    if (first != '-') {
                        return null;
                    }
                    limit = Long.MIN_VALUE;
                    index = 1;
                } else {
                    negative = 0;
                    index = 1;
                }
            } else {
                negative = 0;
            }
            // The value is accumulated as a negative number so Long.MIN_VALUE fits.
            long result = 0L;
            long limitForMultiply = -256204778801521550L;
            for (; index < length; index++) {
                // Character.digit also accepts non-ASCII decimal digits such as full-width ones,
                // so those parse as well.
                int digit = Character.digit((int) string.charAt(index), 10);
                if (digit < 0) {
                    return null;
                }
                // The first time the result drops below the starting bound, the bound narrows to
                // limit / 10 and is checked again. A result below the narrowed bound would
                // overflow when multiplied by 10, so it returns null.
                if (result < limitForMultiply) {
                    if (limitForMultiply != -256204778801521550L) {
                        return null;
                    }
                    limitForMultiply = limit / 10L;
                    if (result < limitForMultiply) {
                        return null;
                    }
                }
                long shifted = result * 10L;
                long digitValue = digit;
                // Comparing shifted with limit plus digit avoids computing a subtraction that
                // could overflow.
                if (shifted < limit + digitValue) {
                    return null;
                }
                result = shifted - digitValue;
            }
            // Negative input returns the accumulated value as is. Positive input is negated, which
            // cannot overflow because it was bounded by -Long.MAX_VALUE.
            if (negative != 0) {
                return result;
            }
            return -result;
        }
        return null;
    }
}
