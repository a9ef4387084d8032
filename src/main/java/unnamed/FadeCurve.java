/*
 * Blends between a start and an end value over a fixed window that begins at an offset, both given
 * in whole seconds and kept in microseconds. The window's progress is clamped and passed through
 * an easing function. The slope is a one-millisecond finite difference of that blend.
 */
package unnamed;

public final class FadeCurve implements FloatCurve {

  public final int durationSeconds;
  public final long durationUs;
  public final long startUs;
  public final EasingFunction easing;

  public FadeCurve(
      int durationSeconds, int offsetSeconds, EasingFunction easing) {
    this.durationSeconds = durationSeconds;
    this.easing = easing;
    // The multiply is done in long so large durations don't overflow int; 3,000 s gives
    // 3,000,000,000 µs, above the int range.
    this.durationUs = 1_000_000L * (long) durationSeconds;
    this.startUs = 1_000_000L * (long) offsetSeconds;
  }

  @Override
  public float interpolate(
      long currentTimeUs, float startValue, float endValue, float defaultValue) {
    long elapsedUs = currentTimeUs - startUs;
    if (elapsedUs < 0L) {
      elapsedUs = 0L;
    }
    long clampedElapsedUs = elapsedUs > durationUs ? durationUs : elapsedUs;
    // A zero duration would divide by zero, so it jumps straight to full progress. Otherwise, with
    // offset 1 s and duration 2 s, a time of 2,000,000 µs gives an elapsed time of 1,000,000 µs
    // and a progress of 0.5.
    float progress =
        durationSeconds == 0
            ? 1f
            : (float) clampedElapsedUs / durationUs;
    float easedProgress = easing.apply(progress);
    // An eased progress e gives end*e + start*(1-e), so with start 0, end 10 and e 0.25 the result
    // is 2.5.
    return (endValue * easedProgress)
        + (startValue * (1f - easedProgress));
  }

  @Override
  public float slope(
      long currentTimeUs, float startValue, float endValue, float defaultValue) {
    long elapsedUs = currentTimeUs - startUs;
    if (elapsedUs < 0L) {
      elapsedUs = 0L;
    }
    long clampedElapsedUs = durationUs;
    if (elapsedUs <= clampedElapsedUs) {
      clampedElapsedUs = elapsedUs;
    }
    // An elapsed time of zero covers every time at or before the start and every zero duration,
    // and these return defaultValue.
    if (clampedElapsedUs == 0) {
      return defaultValue;
    }
    // This is a backward difference over 1,000 µs, and the factor 1e3 turns it into change per
    // second: a rise from 4.0 to 4.5 gives 500. Past the end, the elapsed time is clamped, so the
    // last millisecond of the window is measured.
    float v0 =
        interpolate(startUs + clampedElapsedUs - 1_000L, startValue, endValue, defaultValue);
    float v1 = interpolate(startUs + clampedElapsedUs, startValue, endValue, defaultValue);
    return (v1 - v0) * 1e3f;
  }

  @Override
  public long getEndTimeUs(float startValue, float endValue, float defaultValue) {
    return startUs + durationUs;
  }
}
