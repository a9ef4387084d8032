package unnamed;

/** A slider's position (valueState), set as the slider's value flow emits. */
public final class SliderState {
    public final FloatState valueState;

    public SliderState(float value) {
        this.valueState = new FloatState(value);
    }
}
