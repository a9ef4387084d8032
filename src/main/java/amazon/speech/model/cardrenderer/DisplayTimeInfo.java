/*
 * Holds when and for how long a card is shown, as an offset, a duration and a time unit, and
 * carries these between processes as an Android Parcelable. CREATOR rebuilds instances through the
 * parcel constructor, which must read the fields in the order writeToParcel writes them. equals
 * and hashCode both cover all three fields.
 */
package amazon.speech.model.cardrenderer;

import amazon.speech.model.utils.EqualsHelper;

import android.os.Parcel;
import android.os.Parcelable;

public class DisplayTimeInfo implements Parcelable {
  public static final Creator<DisplayTimeInfo> CREATOR = new Creator<DisplayTimeInfo>() {
    @Override
    public DisplayTimeInfo createFromParcel(Parcel in) {
      return new DisplayTimeInfo(in);
    }

    @Override
    public DisplayTimeInfo[] newArray(int size) {
      return new DisplayTimeInfo[size];
    }
  };

  private final long displayOffset;
  private final long displayDuration;
  private final TimeUnit timeUnit;

  @Override
  public final boolean equals(final Object obj) {
    if (!(obj instanceof DisplayTimeInfo)) {
      return false;
    } else {
      final DisplayTimeInfo other = (DisplayTimeInfo) obj;
      return EqualsHelper.areEqual(other.displayDuration, displayDuration)
          && EqualsHelper.areEqual(other.displayOffset, displayOffset)
          && EqualsHelper.areEqual(other.timeUnit, timeUnit);
    }
  }

  @Override
  public final int hashCode() {
    // Starts at zero and multiplies by 33 before adding each field, and a null unit is skipped, so
    // it adds nothing to the hash.
    int hashCode = 0;
    hashCode *= 33;
    hashCode += Long.valueOf(displayDuration).hashCode();
    hashCode *= 33;
    hashCode += Long.valueOf(displayOffset).hashCode();
    if (timeUnit != null) {
      hashCode *= 33;
      hashCode += timeUnit.hashCode();
    }

    return hashCode;
  }

  @Override
  public final String toString() {
    return getClass().getSimpleName()
        + "[ diplayOffset = "
        + displayOffset
        + ", displayDuration = "
        + displayDuration
        + ", timeUnit = "
        + timeUnit
        + "]";
  }
  /**
   * Reads the offset, the duration and then the unit ordinal, matching writeToParcel, and swapping
   * any two reads corrupts the values.
   */
  DisplayTimeInfo(Parcel in) {
    displayOffset = in.readLong();
    displayDuration = in.readLong();
    int tmpTimeUnit = in.readInt();
    // An ordinal of -1 marks a null unit, and any other value indexes the enum constants, so
    // reordering the enum changes which unit is decoded.
    timeUnit = tmpTimeUnit == -1 ? null : TimeUnit.values()[tmpTimeUnit];
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(displayOffset);
    dest.writeLong(displayDuration);
    // Writes -1 for a null unit so the reader can restore null.
    dest.writeInt((timeUnit == null ? -1 : timeUnit.ordinal()));
  }
}
