/*
 * Represents one line of lyrics with start and end offsets, its text and a list of ExplicitWord
 * spans, and carries it across processes as a Parcelable. The parcel constructor reads the fields
 * in the order writeToParcel writes them and uses ExplicitWord.CREATOR for the typed list. equals
 * and hashCode cover all four fields.
 */
package amazon.speech.model.cardrenderer;

import amazon.speech.model.utils.EqualsHelper;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class LyricLine implements Parcelable {
  public static final Creator<LyricLine> CREATOR =
      new Creator<LyricLine>() {
        @Override
        public LyricLine createFromParcel(Parcel in) {
          return new LyricLine(in);
        }

        @Override
        public LyricLine[] newArray(int size) {
          return new LyricLine[size];
        }
      };

  private final long startOffset;
  private final long endOffset;
  private final ArrayList<ExplicitWord> words;
  private final String text;

    LyricLine(Parcel in) {
        startOffset = in.readLong();
        endOffset = in.readLong();
        // Rebuilds the word list through ExplicitWord.CREATOR, so this call must stay paired with
        // writeTypedList on the write side.
        words = in.createTypedArrayList(ExplicitWord.CREATOR);
        text = in.readString();
    }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    LyricLine lyricLine = (LyricLine) o;
    // True only when both offsets match and the text and words compare equal through EqualsHelper.
    return !(lyricLine.startOffset != startOffset
        || lyricLine.endOffset != endOffset
        || !EqualsHelper.areEqual(lyricLine.text, text)
        || !EqualsHelper.areEqual(lyricLine.words, words));
  }

  @Override
  public final int hashCode() {
    // Starts from 155 and, as in ExplicitWord, multiplies by 31 before adding each later field.
    int result = 155 + (Long.valueOf(startOffset).hashCode());
    result = 31 * result + (Long.valueOf(endOffset).hashCode());
    // A list hash combines its element hashes in order, so the same words in a different order
    // usually hash differently.
    result = 31 * result + words.hashCode();
    result = 31 * result + (text == null ? 0 : text.hashCode());
    return result;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(startOffset);
    dest.writeLong(endOffset);
    dest.writeTypedList(words);
    dest.writeString(text);
  }
}
