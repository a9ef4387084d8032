/*
 * Advances a damped spring toward target by elapsedMillis, using the closed-form solution for the
 * damping ratio in damping and the natural frequency omega, and returns the new position and
 * velocity packed into one long.
 */
package unnamed;

public final class SpringSimulation {
    public float target;
    public double omega;
    public float damping;

    public final long updateSpring(float current, float velocity, long elapsedMillis) {
        double displacement = current - this.target;
        // Time is converted to seconds, so omega is per second; 16 ms becomes 0.016.
        double elapsedSeconds = elapsedMillis / 1000.0;

        double newX;
        double newV;
        float d = this.damping;
        double D = (double) d * d - 1.0;
        double c = -d * this.omega;

        if (d > 1.0f) {
            // Overdamped
            double sqrtD = Math.sqrt(D) * this.omega;
            double r1 = c + sqrtD;
            double r2 = c - sqrtD;

            // c1 and c2 are solved so that x(0) = c1 + c2 and v(0) = c1 * r2 + c2 * r1.
            double c2 = ((displacement * r2) - velocity) / (r2 - r1);
            double c1 = displacement - c2;

            newX = c1 * Math.exp(r2 * elapsedSeconds) + c2 * Math.exp(r1 * elapsedSeconds);
            newV = (c1 * r2 * Math.exp(r2 * elapsedSeconds)) + (c2 * r1 * Math.exp(r1 * elapsedSeconds));

        } else if (d == 1.0f) {
            // Critically damped
            double c1 = this.omega * displacement + velocity;
            double c2 = displacement;

            newX = Math.exp(-this.omega * elapsedSeconds) * (c2 + c1 * elapsedSeconds);
            newV = Math.exp(-this.omega * elapsedSeconds) * c1 - (Math.exp(-this.omega * elapsedSeconds) * (c2 + c1 * elapsedSeconds) * this.omega);

        } else {
            // Underdamped
            double sqrtED = Math.sqrt(1.0 - (double) d * d) * this.omega;
            // sqrtED is the damped angular frequency; c1 is chosen so the derivative at t = 0
            // equals the input velocity.
            double c1 = (-c * displacement + velocity) * (1.0 / sqrtED);
            double c2 = displacement;
            double angle = sqrtED * elapsedSeconds;
            double decay = Math.exp(elapsedSeconds * c);

            newX = (Math.sin(angle) * c1 + Math.cos(angle) * c2) * decay;
            newV = (Math.cos(angle) * (sqrtED * c1) + Math.sin(angle) * (-sqrtED * c2)) * decay + c * newX;
        }

        float finalX = (float) (newX + this.target);
        float finalV = (float) newV;

        // Position goes into the high 32 bits, velocity into the low 32 bits
        int intBitsX = Float.floatToRawIntBits(finalX);
        int intBitsV = Float.floatToRawIntBits(finalV);

        long extendedX = (long) intBitsX;
        long extendedV = (long) intBitsV;

        // Masking the low half stops a negative velocity's sign-extended bits from overwriting the
        // position bits.
        long packedResult = (extendedX << 32) | (extendedV & 0xFFFFFFFFL);

        return packedResult;
    }
}
