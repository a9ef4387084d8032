/*
 * Marks a word in text by a start and an end index, parcelled as two ints that are read back in
 * the order they are written.
 */
package amazon.speech.model.cardrenderer;

import android.os.Parcel;
import android.os.Parcelable;

public class ExplicitWord implements Parcelable {
  public static final Creator<ExplicitWord> CREATOR =
      new Creator<ExplicitWord>() {
        @Override
        public ExplicitWord createFromParcel(Parcel in) {
          return new ExplicitWord(in);
        }

        @Override
        public ExplicitWord[] newArray(int size) {
          return new ExplicitWord[size];
        }
      };

  private final int startIndex;
  private final int endIndex;

  /**
   * Reads the start before the end, mirroring writeToParcel.
   */
  ExplicitWord(Parcel in) {
    startIndex = in.readInt();
    endIndex = in.readInt();
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    // Comparing exact classes means a subclass instance never equals a plain ExplicitWord.
    if (o == null || getClass() != o.getClass()) return false;
    ExplicitWord that = (ExplicitWord) o;
    if (startIndex != that.startIndex) return false;
    return that.endIndex == endIndex;
  }

  @Override
  public final int hashCode() {
    // For example, start 2 and end 5 give (155 + 2) * 31 + 5 = 4872.
    int result = 155 + startIndex;
    result = 31 * result + endIndex;
    return result;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(startIndex);
    dest.writeInt(endIndex);
  }
}
