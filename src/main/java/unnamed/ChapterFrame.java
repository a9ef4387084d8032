/*
 * Holds one chapter frame, tagged "CHAP" through the LabelItem parent, with an id, index, count,
 * start and end times, and nested subframes. It travels through Android Parcels: the Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, with the subframes
 * written as a length followed by each element. CREATOR is the Parcelable.Creator the platform
 * uses to rebuild instances.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.media3.common.util.Util;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ChapterFrame extends LabelItem {
    public static final Parcelable.Creator<ChapterFrame> CREATOR = new CreatorFactory(6);
    public final String chapterId;
    public final int index;
    public final int count;
    public final long startTime;
    public final long endTime;
    public final LabelItem[] subFrames;

    public ChapterFrame(Parcel parcel) {
        super("CHAP");
        String readString = parcel.readString();
        int i = Util.SDK_INT;
        this.chapterId = readString;
        this.index = parcel.readInt();
        this.count = parcel.readInt();
        this.startTime = parcel.readLong();
        this.endTime = parcel.readLong();
        // Reads must follow the write order exactly; the length read here sizes the array before
        // each subframe is read back with LabelItem's class loader.
        int subFrameCount = parcel.readInt();
        this.subFrames = new LabelItem[subFrameCount];
        for (int i2 = 0; i2 < subFrameCount; i2++) {
            this.subFrames[i2] = (LabelItem) parcel.readParcelable(LabelItem.class.getClassLoader());
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ChapterFrame chapterFrame = (ChapterFrame) obj;
        // chapterId may be null on either side, and subframes compare element by element.
        return this.index == chapterFrame.index && this.count == chapterFrame.count && this.startTime == chapterFrame.startTime && this.endTime == chapterFrame.endTime && Util.areEqual(this.chapterId, chapterFrame.chapterId) && Arrays.equals(this.subFrames, chapterFrame.subFrames);
    }

    public final int hashCode() {
        // Longs are cut to their low 32 bits, so a startTime of 0x100000005 adds 5; subFrames are
        // left out, which still gives equal frames equal hashes.
        int i = (((((((527 + this.index) * 31) + this.count) * 31) + ((int) this.startTime)) * 31) + ((int) this.endTime)) * 31;
        String str = this.chapterId;
        return i + (str != null ? str.hashCode() : 0);
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.chapterId);
        parcel.writeInt(this.index);
        parcel.writeInt(this.count);
        parcel.writeLong(this.startTime);
        parcel.writeLong(this.endTime);
        LabelItem[] labelItemArr = this.subFrames;
        parcel.writeInt(labelItemArr.length);
        for (LabelItem labelItem : labelItemArr) {
            parcel.writeParcelable(labelItem, 0);
        }
    }

    public ChapterFrame(String chapterId, int index, int count, long startTime, long endTime, LabelItem[] subFrames) {
        super("CHAP");
        this.chapterId = chapterId;
        this.index = index;
        this.count = count;
        this.startTime = startTime;
        this.endTime = endTime;
        this.subFrames = subFrames;
    }
}
