package unnamed;

/**
 * Copies a running animation frame into the state that outlives it.
 */
public final class AnimationUtils {
    private AnimationUtils() {
    }

    /**
     * The state takes the frame's value, velocity, frame time and running flag.
     */
    public static void updateState(TransitionState frame, Scheduler state) {
        state.valueState.setValue(frame.currentValue.getValue());
        state.vector = Functions.copyOfList(frame.animationSpec);
        state.frameTime = frame.lastFrameTime;
        state.finishedTime = frame.elapsedTime;
        state.running = (Boolean) frame.isRunning.getValue();
    }
}
