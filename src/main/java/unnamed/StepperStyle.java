package unnamed;

/**
 * Stepper text styles of a theme.
 */
public final class StepperStyle {
    public final TextStyle label;
    public final TextStyle value;

    public StepperStyle(TextStyle label, TextStyle value) {
        this.label = label;
        this.value = value;
    }
}
