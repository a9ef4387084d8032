/*
 * Wraps Math.max(int, int) as a Kotlin Function2 through the shared MAX instance. invoke() unboxes
 * both arguments with intValue, which truncates them, and boxes the larger one; for example, 3 and
 * 7.9 give 7.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function2;

public final class IntMaxFunction extends FunctionReferenceImpl implements Function2 {
    /**
     * Shared reference to Math.max(int, int).
     */
    public static final IntMaxFunction MAX = new IntMaxFunction(2, Math.class, "max", "max(II)I", 1);

    @Override
    public final Object invoke(Object first, Object second) {
        int a = ((Number) first).intValue();
        int b = ((Number) second).intValue();

        return Integer.valueOf(Math.max(a, b));
    }

    public IntMaxFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
