package unnamed;

/**
 * Theme spacing values: lg=16, md=12, sm=8, xl=24, xs=4, xxl=32 and xxs=1.
 */
public final class AhThemeSpace {
	/** The medium spacing (the Now Playing header's chip corner radius). */
	public final float md = 12.0f;

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof AhThemeSpace)) {
			return false;
		}
		// Every field is a constant, so any two instances are equal.
		return Float.compare(16.0f, 16.0f) == 0 && Float.compare(12.0f, 12.0f) == 0 && Float.compare(8.0f, 8.0f) == 0 && Float.compare(24.0f, 24.0f) == 0 && Float.compare(4.0f, 4.0f) == 0 && Float.compare(32.0f, 32.0f) == 0 && Float.compare(1.0f, 1.0f) == 0;
	}

	@Override
	public final int hashCode() {
		// Every instance has the same hash, which is consistent with equals.
		return Float.hashCode(1.0f) + CommonUtils.hashFloat(32.0f, CommonUtils.hashFloat(4.0f, CommonUtils.hashFloat(24.0f, CommonUtils.hashFloat(8.0f, CommonUtils.hashFloat(12.0f, Float.hashCode(16.0f) * 31, 31), 31), 31), 31), 31);
	}

	@Override
	public final String toString() {
		return "AhThemeSpace(lg=16.0, md=12.0, sm=8.0, xl=24.0, xs=4.0, xxl=32.0, xxs=1.0)";
	}
}
