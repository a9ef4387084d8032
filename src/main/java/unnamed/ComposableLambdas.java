package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * composableLambda: the content lambda a composable hands on. Within a composition it is the one
 * remembered at the call site, whose block is replaced by each composition's (with its current
 * captures); the groups that ran the block run again when it is replaced, as the caller marks the
 * lambda itself as unchanged. Outside a composition the block is handed on as it is.
 */
public abstract class ComposableLambdas {
    @SuppressWarnings("unchecked")
    public static <T> T composableLambda(int key, Object block, Composer composer) {
        if (composer == null || !(block instanceof Function2 || block instanceof Function3 || block instanceof Function4)) {
            return (T) block;
        }
        composer.startReplaceGroup(key);
        Object remembered = composer.rememberedValue();
        if (remembered instanceof Tracked) {
            ((Tracked) remembered).current = block;
            ((Tracked) remembered).read.setValue(block);
        } else {
            remembered = new Tracked(key, block);
            composer.updateRememberedValue(remembered);
        }
        composer.endGroup(false);
        return (T) remembered;
    }

    /** composableLambdaInstance: the same, for content built outside a composition (a lazy list's items). */
    @SuppressWarnings("unchecked")
    public static <T> T composableLambdaInstance(int key, boolean tracked, Object block) {
        return (T) block;
    }

    /** A call site's lambda: runs its current block in a restart group that reads the block. */
    static final class Tracked implements ComposableBlock, Function3, Function4 {
        final int key;
        Object current;
        /** Holds the current block too: the groups that read it run again when it is replaced. */
        final MutableValue read;

        Tracked(int key, Object block) {
            this.key = key;
            this.current = block;
            this.read = new MutableValue(block);
        }

        @Override
        public Object invoke(Object c, Object changed) {
            return run(c, changed);
        }

        @Override
        public Object invoke(Object p1, Object c, Object changed) {
            return run(p1, c, changed);
        }

        @Override
        public Object invoke(Object p1, Object p2, Object c, Object changed) {
            return run(p1, p2, c, changed);
        }

        /** The block with args (the composer and the changed flags last) in this lambda's group. */
        private Object run(Object... args) {
            if (!(args[args.length - 2] instanceof Composer)) {
                return call(current, args);
            }
            Composer composer = ((Composer) args[args.length - 2]).startRestartGroup(key);
            Object result = call(current, args);
            // read after the block, whose run clears the reads of this group
            read.getValue();
            RestartScope scope = composer.endRestartGroup();
            if (scope != null) {
                scope.updateBlock = (nc, force) -> {
                    Object[] again = args.clone();
                    again[again.length - 2] = nc;
                    again[again.length - 1] = (Integer) args[args.length - 1] | 1;
                    return run(again);
                };
            }
            return result;
        }

        private static Object call(Object block, Object[] args) {
            switch (args.length) {
                case 2:
                    return ((Function2) block).invoke(args[0], args[1]);
                case 3:
                    return ((Function3) block).invoke(args[0], args[1], args[2]);
                default:
                    return ((Function4) block).invoke(args[0], args[1], args[2], args[3]);
            }
        }
    }
}
