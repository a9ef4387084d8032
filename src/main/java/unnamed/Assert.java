package unnamed;

import android.os.BadParcelableException;
import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;
import kotlin.NoWhenBranchMatchedException;

/**
 * Throw helpers shared by the generated code: each call throws, so a caller's following return is
 * never reached.
 */
public final class Assert {
    private Assert() {
    }

    // A state that must not occur (a destroyed handle, an overflowing call counter ...): IllegalStateException with the message.
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
    public static void illegalState() {
        throw new IllegalStateException();
    }
    public static void report(String message) {
        throw new IllegalStateException(message);
    }
    public static void warn(String message) {
        throw new IllegalStateException(message);
    }
    public static void failWith(String message) {
        throw new IllegalStateException(message);
    }
    public static void error(String message) {
        throw new IllegalStateException(message);
    }
    public static void stateError(String message) {
        throw new IllegalStateException(message);
    }
    public static void logWarning(String message) {
        throw new IllegalStateException(message);
    }
    public static void failState(String message) {
        throw new IllegalStateException(message);
    }
    public static void raise(String message) {
        throw new IllegalStateException(message);
    }
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }
    public static void failWithMessage(String message) {
        throw new IllegalStateException(message);
    }

    // A value that could not be read or converted: RuntimeException with the message and the cause.
    public static void fail(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
    public static void report(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
    public static void warn(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
    public static void failWith(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
    public static void logError(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
    public static void failWithCause(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
    public static void runtimeError(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
    public static void reportWithCause(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
    public static void reportFailure(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
    public static void errorWithCause(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
    public static void wrappedError(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
    public static void internalError(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    // A when over an enum or sealed value met no branch.
    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }
    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }
    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
    public static void unmatchedBranch() {
        throw new NoWhenBranchMatchedException();
    }
    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
    public static void noWhenBranch() {
        throw new NoWhenBranchMatchedException();
    }
    public static void noMatchingBranch() {
        throw new NoWhenBranchMatchedException();
    }
    public static void throwNoBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
    public static void throwNoWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
    public static void unexpectedBranch() {
        throw new NoWhenBranchMatchedException();
    }
    public static void unexpected() {
        throw new NoWhenBranchMatchedException();
    }
    public static void unexpectedCase() {
        throw new NoWhenBranchMatchedException();
    }
    public static void unexpectedState() {
        throw new NoWhenBranchMatchedException();
    }
    public static void reportUnknown() {
        throw new NoWhenBranchMatchedException();
    }

    // An iterator or list had no element to give.
    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }
    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    // A bad argument: IllegalArgumentException with the message.
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
    public static void failRequirement(String message) {
        throw new IllegalArgumentException(message);
    }
    public static void reportNull(String message) {
        throw new IllegalArgumentException(message);
    }

    // A bad argument without a message.
    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }
    public static void failArgument() {
        throw new IllegalArgumentException();
    }

    // An index out of range.
    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }
    public static void indexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    // A collection changed while it was iterated.
    public static void concurrentModification() {
        throw new ConcurrentModificationException();
    }
    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    // An operation the object does not support.
    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    // A parameter was missing: IllegalArgumentException naming it.
    public static void fail(String name, String problem) {
        throw new IllegalArgumentException(name + problem);
    }

    // A value read that has no meaning: IllegalStateException with the prefix and the value.
    public static void throwIllegalState(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }

    // A required value was null: NullPointerException with the message.
    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    // A key given twice: IllegalArgumentException with the key between the two message parts.
    public static void failWith(String prefix, Object value, String suffix) {
        throw new IllegalArgumentException(prefix + value + suffix);
    }

    // Checks that throw only when the condition or value fails.
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
    public static void notNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    // A parcelable's start plus its declared size passes Integer.MAX_VALUE.
    public static void parcelSizeOverflow() {
        throw new BadParcelableException("Overflow in the size of parcelable");
    }
}
