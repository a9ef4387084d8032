/*
 * Holds a chapter table of contents entry (its id, root and ordered flags, child ids and nested
 * frames) and moves it through an Android Parcel. The Parcel constructor reads the values in the
 * same order writeToParcel writes them, so changing one side means changing the other.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.media3.common.util.Util;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/** Chapter table of contents ("CTOC") frame. */
public final class ChapterTableFrame extends LabelItem {

  public static final Parcelable.Creator<ChapterTableFrame> CREATOR = new CreatorFactory(7);

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(elementId);
    // Each flag is written as one byte, 1 or 0; reading treats any nonzero byte as true.
    dest.writeByte((byte) (isRoot ? 1 : 0));
    dest.writeByte((byte) (isOrdered ? 1 : 0));
    dest.writeStringArray(childElementIds);
    // The count goes first so the reading constructor can size the array before reading the frames
    // one by one.
    dest.writeInt(subFrames.length);
    for (LabelItem subFrame : subFrames) {
      dest.writeParcelable(subFrame, 0);
    }
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    ChapterTableFrame other = (ChapterTableFrame) obj;
    // The id is compared null-safely and the arrays element by element, so frames built from
    // distinct but equal arrays are equal.
    return isRoot == other.isRoot
        && isOrdered == other.isOrdered
        && Util.areEqual(elementId, other.elementId)
        && Arrays.equals(childElementIds, other.childElementIds)
        && Arrays.equals(subFrames, other.subFrames);
  }

  @Override
  public int hashCode() {
    // The arrays are left out of the hash; equal frames still hash alike because every hashed
    // field is also compared in equals.
    int result = 17;
    result = 31 * result + (isRoot ? 1 : 0);
    result = 31 * result + (isOrdered ? 1 : 0);
    result = 31 * result + (elementId != null ? elementId.hashCode() : 0);
    return result;
  }

  /** Identifier of this item. */
  public final String elementId;

  public final boolean isRoot;

  public final boolean isOrdered;

  /** Identifiers of the child items. */
  public final String[] childElementIds;

  public final LabelItem[] subFrames;

  public ChapterTableFrame(
      Parcel src) {
    super("CTOC");
    this.elementId = src.readString();
    this.isRoot = src.readByte() != 0;
    this.isOrdered = src.readByte() != 0;
    this.childElementIds = src.createStringArray();
    int subFrameCount = src.readInt();
    subFrames =
        new LabelItem[subFrameCount];
    for (int i = 0; i < subFrameCount; i++) {
      // Nested frames are read with LabelItem's class loader, matching the writeParcelable calls
      // made with flags 0.
      subFrames[i] =
          (LabelItem) src.readParcelable(LabelItem.class.getClassLoader());
    }
  }

  public ChapterTableFrame(
      String elementId,
      boolean isRoot,
      boolean isOrdered,
      String[] childElementIds,
      LabelItem[] subFrames) {
    super("CTOC");
    this.elementId = elementId;
    this.isRoot = isRoot;
    this.isOrdered = isOrdered;
    // The arrays are kept as passed, not copied, so later changes by the caller show through.
    this.childElementIds = childElementIds;
    this.subFrames = subFrames;
  }
}
