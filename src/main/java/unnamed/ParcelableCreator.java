/*
 * Implements one Parcelable.Creator whose type number, fixed at construction, selects which of 29
 * classes it rebuilds from a Parcel and which array type newArray allocates. Any type number
 * outside 0 to 28 falls back to ParcelableFallback. Most types hand the Parcel to a constructor,
 * while others read primitive fields directly in the order the writer used. Types 5, 19, 20, 22
 * and 23 read a size-prefixed block: an int length that counts itself, then fields read only while
 * still inside that length, and a finally that moves the read position to the block's end.
 */
package unnamed;

import android.graphics.PointF;
import android.os.BadParcelableException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.os.IResultReceiver;

import androidx.versionedparcelable.ParcelImpl;

import java.util.ArrayList;

public final class ParcelableCreator implements Parcelable.Creator {
    /**
     * Set once in the constructor and read by both methods. The same number must map to matching
     * classes in createFromParcel and newArray.
     */
    public final int type;

    public ParcelableCreator(int i) {
        this.type = i;
    }

    /**
     * Reads from the current data position of source. Parcel data carries no field names, so every
     * direct read must follow exactly the order the writer used.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel source) {
        switch (this.type) {
            case 0:
                return new MediaMetadataCompat(source);
            case 1:
                return new MediaSessionCompat$QueueItem(source);
            case 2:
                // Only the wrapped Parcelable is read for this type. The Token is built around it
                // with null as its second argument.
                Parcelable parcelable = source.readParcelable(null);
                return new MediaSessionCompat$Token(parcelable, null);
            case 3:
                return new ParcelableSessionState(source);
            case 4:
                return new ParcelableMediaItem(source);
            case 5:
                ParcelableRequest parcelableRequest = new ParcelableRequest();
                // Records the position before the length int, so the block length is measured from
                // the start of the length field itself.
                int dataPosition = source.dataPosition();
                int readInt = source.readInt();
                try {
                    // A valid length is at least 4 because it includes the 4-byte length int.
                    // Anything smaller, including 0 or a negative value, is rejected before any
                    // field is read.
                    if (readInt < 4) {
                        throw new BadParcelableException("Parcelable too small");
                    }
                    // The field is read only if the block still has bytes after the length int, so
                    // a block of exactly 4 bytes leaves position null. A nonzero int flag means a
                    // PositionState follows; a zero flag means null.
                    if (source.dataPosition() - dataPosition < readInt) {
                        parcelableRequest.position = (PositionState) (source.readInt() != 0 ? PositionState.CREATOR.createFromParcel(source) : null);
                    }
                    return parcelableRequest;
                } finally {
                    // The finally always moves to the end of the block, skipping trailing fields
                    // this reader does not know. For example, a start of 100 and a length of 24
                    // puts the next read at 124. The check stops start plus length from wrapping
                    // past Integer.MAX_VALUE; when it would wrap, parcelSizeOverflow throws
                    // BadParcelableException.
                    if (dataPosition <= Integer.MAX_VALUE - readInt) {
                        source.setDataPosition(dataPosition + readInt);
                    } else {
                        Assert.parcelSizeOverflow();
                        return null;
                    }
                }
            case 6:
                return new bz1(source);
            case 7:
                return new pz1(source);
            case 8:
                return new qz1(source);
            case 9:
                return new ParcelImpl(source);
            case 10:
                return new ParcelableFloat(source.readFloat());
            case 11:
                return new ParcelableInt(source.readInt());
            case 12:
                return new ParcelableLong(source.readLong());
            case 13:
                ParcelableVolumeInfo parcelableVolumeInfo = new ParcelableVolumeInfo();
                // The five ints are assigned in the order l, n, o, p, m. Reordering these lines
                // would swap values between fields.
                parcelableVolumeInfo.l = source.readInt();
                parcelableVolumeInfo.n = source.readInt();
                parcelableVolumeInfo.o = source.readInt();
                parcelableVolumeInfo.p = source.readInt();
                parcelableVolumeInfo.m = source.readInt();
                return parcelableVolumeInfo;
            case 14:
                // Both rectangles are read with ParcelableRect's class loader so readParcelable
                // can resolve that class.
                ParcelableRect firstRect = (ParcelableRect) source.readParcelable(ParcelableRect.class.getClassLoader());
                ParcelableRect secondRect = (ParcelableRect) source.readParcelable(ParcelableRect.class.getClassLoader());
                String readString = source.readString();
                // Booleans are stored as bytes and only the lowest bit is tested, so a byte of 3
                // reads as true and 2 reads as false.
                boolean z = (source.readByte() & 1) != 0;
                float readFloat = source.readFloat();
                String readString2 = source.readString();
                ArrayList arrayList = new ArrayList();
                source.readList(arrayList, PointF.class.getClassLoader());
                // The remaining reads happen inside the argument list. Java evaluates arguments
                // left to right, so the parcel order is four floats, a boolean, a float, a string,
                // a boolean, a float and a boolean.
                return new ParcelableDisplayState(firstRect, secondRect, readString, z, readFloat, readString2, arrayList, source.readFloat(), source.readFloat(), source.readFloat(), source.readFloat(), (source.readByte() & 1) != 0, source.readFloat(), source.readString(), (source.readByte() & 1) != 0, source.readFloat(), (source.readByte() & 1) != 0);
            case 15:
                return new ParcelableEntry(source);
            case 16:
                return new PlaybackStateCompat(source);
            case 17:
                return new ParcelableRecord(source);
            case 18:
                return new PrivateCommand(source);
            case 19:
                ParcelableRecordGroup recordGroup = new ParcelableRecordGroup();
                int dataPosition2 = source.dataPosition();
                int readInt2 = source.readInt();
                try {
                    if (readInt2 < 4) {
                        throw new BadParcelableException("Parcelable too small");
                    }
                    // Each later field is read only while the cursor is still inside the block. A
                    // shorter block from a writer with fewer fields therefore leaves the remaining
                    // fields at their defaults instead of reading into the next object.
                    if (source.dataPosition() - dataPosition2 < readInt2) {
                        recordGroup.textRecord = (ParcelableTextRecord) (source.readInt() != 0 ? ParcelableTextRecord.CREATOR.createFromParcel(source) : null);
                        if (source.dataPosition() - dataPosition2 < readInt2) {
                            recordGroup.selectionHolder = (SelectionHolder) (source.readInt() != 0 ? SelectionHolder.CREATOR.createFromParcel(source) : null);
                            if (source.dataPosition() - dataPosition2 < readInt2) {
                                recordGroup.extra = (ParcelableExtra) (source.readInt() != 0 ? ParcelableExtra.CREATOR.createFromParcel(source) : null);
                            }
                        }
                    }
                    return recordGroup;
                } finally {
                    if (dataPosition2 <= Integer.MAX_VALUE - readInt2) {
                        source.setDataPosition(dataPosition2 + readInt2);
                    } else {
                        Assert.parcelSizeOverflow();
                        return null;
                    }
                }
            case 20:
                ParcelableTextRecord textRecord = new ParcelableTextRecord();
                int dataPosition3 = source.dataPosition();
                int readInt3 = source.readInt();
                try {
                    if (readInt3 < 4) {
                        throw new BadParcelableException("Parcelable too small");
                    }
                    // Up to eight strings are read, each behind the same in-block check. For
                    // example, a block that holds only the length and two strings stops after
                    // second, and third through eighth keep their defaults.
                    if (source.dataPosition() - dataPosition3 < readInt3) {
                        textRecord.first = source.readString();
                        if (source.dataPosition() - dataPosition3 < readInt3) {
                            textRecord.second = source.readString();
                            if (source.dataPosition() - dataPosition3 < readInt3) {
                                textRecord.third = source.readString();
                                if (source.dataPosition() - dataPosition3 < readInt3) {
                                    textRecord.fourth = source.readString();
                                    if (source.dataPosition() - dataPosition3 < readInt3) {
                                        textRecord.fifth = source.readString();
                                        if (source.dataPosition() - dataPosition3 < readInt3) {
                                            textRecord.sixth = source.readString();
                                            if (source.dataPosition() - dataPosition3 < readInt3) {
                                                textRecord.seventh = source.readString();
                                                if (source.dataPosition() - dataPosition3 < readInt3) {
                                                    textRecord.eighth = source.readString();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return textRecord;
                } finally {
                    if (dataPosition3 <= Integer.MAX_VALUE - readInt3) {
                        source.setDataPosition(dataPosition3 + readInt3);
                    } else {
                        Assert.parcelSizeOverflow();
                        return null;
                    }
                }
            case 21:
                // The int is read before the float, matching the constructor's argument order.
                return new RatingCompat(source.readInt(), source.readFloat());
            case 22:
                PositionState positionState = new PositionState();
                int dataPosition4 = source.dataPosition();
                int readInt4 = source.readInt();
                try {
                    if (readInt4 < 4) {
                        throw new BadParcelableException("Parcelable too small");
                    }
                    // Worked case: a block length of 12 covers the 4-byte length plus the 8-byte
                    // long. After readLong the offset is 12, the check 12 < 12 fails, and intValue
                    // keeps its default.
                    if (source.dataPosition() - dataPosition4 < readInt4) {
                        positionState.longValue = source.readLong();
                        if (source.dataPosition() - dataPosition4 < readInt4) {
                            positionState.intValue = source.readInt();
                        }
                    }
                    return positionState;
                } finally {
                    if (dataPosition4 <= Integer.MAX_VALUE - readInt4) {
                        source.setDataPosition(dataPosition4 + readInt4);
                    } else {
                        Assert.parcelSizeOverflow();
                        return null;
                    }
                }
            case 23:
                PositionHolder positionHolder = new PositionHolder();
                int dataPosition5 = source.dataPosition();
                int readInt5 = source.readInt();
                try {
                    if (readInt5 < 4) {
                        throw new BadParcelableException("Parcelable too small");
                    }
                    if (source.dataPosition() - dataPosition5 < readInt5) {
                        // Same flag-then-object pattern as type 5: a nonzero int means a
                        // PositionState follows, and zero leaves position null.
                        positionHolder.position = (PositionState) (source.readInt() != 0 ? PositionState.CREATOR.createFromParcel(source) : null);
                    }
                    return positionHolder;
                } finally {
                    if (dataPosition5 <= Integer.MAX_VALUE - readInt5) {
                        source.setDataPosition(dataPosition5 + readInt5);
                    } else {
                        Assert.parcelSizeOverflow();
                        return null;
                    }
                }
            case 24:
                // The four ints, read left to right, fill the constructor's four parameters in
                // order.
                return new ParcelableRect(source.readInt(), source.readInt(), source.readInt(), source.readInt());
            case 25:
                ParcelableResultHolder parcelableResultHolder = new ParcelableResultHolder();
                // A null binder leaves receiver null. Otherwise, an IResultReceiver returned by
                // queryLocalInterface, for a binder in this process, is used directly, and any
                // other binder is wrapped in a BinderResultReceiver that keeps the raw binder.
                IBinder readStrongBinder = source.readStrongBinder();
                int stubId = ResultReceiverStub.id;
                IResultReceiver receiver = null;
                if (readStrongBinder != null) {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(IResultReceiver.DESCRIPTOR);
                    if (queryLocalInterface == null || !(queryLocalInterface instanceof IResultReceiver)) {
                        BinderResultReceiver binderResultReceiver = new BinderResultReceiver();
                        receiver = binderResultReceiver;
                        binderResultReceiver.binder = readStrongBinder;
                    } else {
                        receiver = (IResultReceiver) queryLocalInterface;
                    }
                }
                parcelableResultHolder.receiver = receiver;
                return parcelableResultHolder;
            case 26:
                ArrayList arrayList2 = new ArrayList();
                // The list is read with PlaybackSegment's class loader so elements of that class
                // can be resolved.
                source.readList(arrayList2, PlaybackSegment.class.getClassLoader());
                return new ParcelableList(arrayList2);
            case 27:
                // The parcel holds two longs and then an int, yet the constructor takes the int
                // first. The longs are read into locals before the call so the parcel order is
                // kept.
                long readLong = source.readLong();
                long readLong2 = source.readLong();
                return new PlaybackSegment(source.readInt(), readLong, readLong2);
            case 28:
                return new ParcelableSettings(source);
            // Any unlisted type, including a negative number, builds ParcelableFallback from the
            // parcel.
            default:
                return new ParcelableFallback(source);
        }
    }

    /**
     * Allocates an array of the class that createFromParcel builds for the same type, with every
     * slot null. size is passed straight through, so a negative size throws
     * NegativeArraySizeException.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new MediaMetadataCompat[size];
            case 1:
                return new MediaSessionCompat$QueueItem[size];
            case 2:
                return new MediaSessionCompat$Token[size];
            case 3:
                return new ParcelableSessionState[size];
            case 4:
                return new ParcelableMediaItem[size];
            case 5:
                return new ParcelableRequest[size];
            case 6:
                return new bz1[size];
            case 7:
                return new pz1[size];
            case 8:
                return new qz1[size];
            case 9:
                return new ParcelImpl[size];
            case 10:
                return new ParcelableFloat[size];
            case 11:
                return new ParcelableInt[size];
            case 12:
                return new ParcelableLong[size];
            case 13:
                return new ParcelableVolumeInfo[size];
            case 14:
                return new ParcelableDisplayState[size];
            case 15:
                return new ParcelableEntry[size];
            case 16:
                return new PlaybackStateCompat[size];
            case 17:
                return new ParcelableRecord[size];
            case 18:
                return new PrivateCommand[size];
            case 19:
                return new ParcelableRecordGroup[size];
            case 20:
                return new ParcelableTextRecord[size];
            case 21:
                return new RatingCompat[size];
            case 22:
                return new PositionState[size];
            case 23:
                return new PositionHolder[size];
            case 24:
                return new ParcelableRect[size];
            case 25:
                return new ParcelableResultHolder[size];
            case 26:
                return new ParcelableList[size];
            case 27:
                return new PlaybackSegment[size];
            case 28:
                return new ParcelableSettings[size];
            default:
                return new ParcelableFallback[size];
        }
    }
}
