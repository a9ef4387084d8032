/*
 * Gives implementers a default duration in microseconds of hold plus fade seconds, so 2 and 1 give
 * 3,000,000; only the two getters affect the result.
 */
package unnamed;

public interface TimedStepDuration extends FlagSource {
    int getFadeSeconds();

    int getHoldSeconds();

    @Override // unnamed.FlagSource
    default long computeDurationUs(VectorValue view, VectorValue params, VectorValue animations) {
        int fadeSeconds = getFadeSeconds();
        return (getHoldSeconds() + fadeSeconds) * 1000000L;
    }
}
