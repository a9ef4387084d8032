/*
 * Serves as the Parcelable.Creator for three metadata frame classes chosen by kind: 6 chapter, 7
 * chapter table, 8 comment. createFromParcel builds a frame of that class from the parcel, and
 * newArray makes an array of the same class. Both methods switch on the same mapping.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One creator for several Parcelable metadata frames; kind picks the class that createFromParcel
 * reads and newArray builds: 6 chapter, 7 chapter table, 8 comment.
 */
public final class CreatorFactory implements Parcelable.Creator {
    public final int kind;

    public CreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        switch (this.kind) {
            case 6:
                return new ChapterFrame(source);
            case 7:
                return new ChapterTableFrame(source);
            case 8:
                return new CommentFrame(source);
            // Any other kind is only rejected here, when a frame or an array is first asked for;
            // the constructor accepts it.
            default:
                throw new IllegalArgumentException("No parcelable of kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 6:
                return new ChapterFrame[size];
            case 7:
                return new ChapterTableFrame[size];
            case 8:
                return new CommentFrame[size];
            default:
                throw new IllegalArgumentException("No parcelable of kind " + this.kind);
        }
    }
}
