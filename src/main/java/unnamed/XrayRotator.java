package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The X-Ray facts panel's rotation over count facts: the fact shown (index), when it was last
 * rotated (rotatedAt, the key the rotate effect restarts on) and whether rotation is paused.
 * onIdle is what the panel hands for its idle callback.
 */
public final class XrayRotator {
    public final int count;
    public final Function0 onIdle;
    public final IntState index = new IntState(0);
    public final LongState rotatedAt = new LongState(0L);
    public final MutableValue paused = MutableStateFactory.createState(Boolean.FALSE);

    public XrayRotator(int count, Function0 onIdle) {
        this.count = count;
        this.onIdle = onIdle;
    }
}
