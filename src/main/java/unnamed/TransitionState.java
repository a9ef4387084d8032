/*
 * Per-animation state record. It holds the current value and a running flag as observable
 * MutableValue states, together with the type mapping, an animation vector, the key, start and
 * frame times, and a completion callback. isRunning starts TRUE.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class TransitionState {
    public final MutableValue currentValue;
    public final TwoWayMapping type;
    public final MutableValue isRunning;
    public final Object key;
    public final long startTime;
    public AnimationVector animationSpec;
    public long lastFrameTime;
    public long elapsedTime;
    public final Function0 onFinished;

    public TransitionState(Object initialValue, TwoWayMapping type, AnimationVector anchorDetector, long lastFrameTime, Object key, long startTime, Function0 event) {
        this.type = type;
        this.key = key;
        this.startTime = startTime;
        this.onFinished = event;
        this.currentValue = MutableStateFactory.createState(initialValue);
        this.animationSpec = Functions.copyOfList(anchorDetector);
        this.lastFrameTime = lastFrameTime;
        this.elapsedTime = Long.MIN_VALUE;
        this.isRunning = MutableStateFactory.createState(Boolean.TRUE);
    }

    /**
     * Clears the running flag before invoking onFinished, so the callback already observes
     * isRunning as false.
     */
    public final void finish() {
        this.isRunning.setValue(Boolean.FALSE);
        this.onFinished.invoke();
    }
}
