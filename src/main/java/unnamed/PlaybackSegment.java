/*
 * Clip range with a speed divisor that can be compared, hashed and written to a Parcel. Equality
 * and hashing both use exactly the start, end and divisor fields.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.common.util.Assertions;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;
import java.util.Objects;

/**
 * Describes a segment to clip.
 */
public final class PlaybackSegment implements Parcelable {
	public static final Parcelable.Creator<PlaybackSegment> CREATOR = new ParcelableCreator(27);
	public final long endTimeMs;
	public final long startTimeMs;
	public final int speedDivisor;

	public PlaybackSegment(int speedDivisor, long startTimeMs, long endTimeMs) {
		// Throws IllegalArgumentException unless the start is strictly before the end, so an empty
		// or reversed segment cannot be built; a start of 1000 with an end of 1000 is rejected.
		Assertions.checkArgument(startTimeMs < endTimeMs);
		this.startTimeMs = startTimeMs;
		this.endTimeMs = endTimeMs;
		this.speedDivisor = speedDivisor;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Requires exactly this class, so null or any other type is unequal.
		if (obj == null || PlaybackSegment.class != obj.getClass()) {
			return false;
		}
		PlaybackSegment other = (PlaybackSegment) obj;
		return this.startTimeMs == other.startTimeMs && this.endTimeMs == other.endTimeMs && this.speedDivisor == other.speedDivisor;
	}

	@Override
	public final int hashCode() {
		return Objects.hash(this.startTimeMs, this.endTimeMs, this.speedDivisor);
	}

	@Override
	public final String toString() {
		int i = Util.SDK_INT;
		Locale locale = Locale.US;
		return "Segment: startTimeMs=" + this.startTimeMs + ", endTimeMs=" + this.endTimeMs + ", speedDivisor=" + this.speedDivisor;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int i) {
		// Fields are written start, end, then divisor; whatever reads the Parcel back has to take
		// them in this order.
		parcel.writeLong(this.startTimeMs);
		parcel.writeLong(this.endTimeMs);
		parcel.writeInt(this.speedDivisor);
	}
}
