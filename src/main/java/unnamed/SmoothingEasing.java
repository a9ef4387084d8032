/*
 * Distance function whose mode 0 always yields 0.0 and whose other modes pull the current position
 * back by a bounded amount.
 */
package unnamed;

public final class SmoothingEasing implements DistanceFunction {
    public final int mode;

    public static final SmoothingEasing ZERO = new SmoothingEasing(0);

    public SmoothingEasing(int i) {
        this.mode = i;
    }

    @Override
    public final float apply(float currentPosition, float panVelocity, float relaxedPosition) {
        switch (this.mode) {
            case 0:
                return 0.0f;
            default:
                float panAmount = Math.abs(panVelocity + currentPosition - currentPosition);
                float contributingAmount = relaxedPosition * 0.3f;
                float maxCurveDelta = 0.0f * panAmount;
                float localContributingAmount = contributingAmount - maxCurveDelta;
                boolean hasSpaceToCurve = panAmount <= relaxedPosition;
                // With current 10, velocity 1.5 and relaxed 2, panAmount is 1.5 and the
                // contribution is 0.6; because 2 - 0.6 = 1.4 is below 1.5, it becomes 0.5, giving
                // 9.5. With relaxed 10 and velocity 2, the contribution stays 3, giving 7.
                if (hasSpaceToCurve && (relaxedPosition - localContributingAmount) < panAmount) {
                    localContributingAmount = relaxedPosition - panAmount;
                }
                return currentPosition - localContributingAmount;
        }
    }
}
