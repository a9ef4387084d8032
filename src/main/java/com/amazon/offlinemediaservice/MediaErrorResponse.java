/*
 * Carries the error details sent with failure callbacks and stores them in a Parcel as one
 * size-prefixed block. writeToParcel writes a length placeholder and the four fields, then goes
 * back to fill in the length. When that length is not negative, readFromParcel reads fields only
 * while inside it and then moves to the block's end, so a reader that knows fewer fields stays
 * aligned.
 */
package com.amazon.offlinemediaservice;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaErrorResponse
    implements Parcelable
{

    public MediaErrorResponse()
    {
    }

    public int describeContents()
    {
        return 0;
    }

    public final void readFromParcel(Parcel parcel)
    {
        // start points at the size prefix, so the size is measured from the prefix itself, just as
        // writeToParcel computes it.
        int start = parcel.dataPosition();
        // Size prefix written by writeToParcel; fields past it are left at their defaults
        int size = parcel.readInt();
        if (size < 0)
        {
            return;
        }
        try
        {
            errorCode = parcel.readString();
            // Each further field is read only if the bytes consumed so far are below size. In a
            // block holding only the prefix and errorCode, the other three fields keep their
            // defaults.
            if (parcel.dataPosition() - start < size)
            {
                message = parcel.readString();
                if (parcel.dataPosition() - start < size)
                {
                    timestampMillis = parcel.readLong();
                    if (parcel.dataPosition() - start < size)
                    {
                        additionalInfo = parcel.readString();
                        parcel.dataPosition();
                    }
                }
            }
        }
        finally
        {
            // Moving to start + size skips any fields this reader does not know and keeps the
            // parcel aligned for the next value, even if a read throws.
            parcel.setDataPosition(start + size);
        }
    }

    public final void writeToParcel(Parcel parcel, int flags)
    {
        int start = parcel.dataPosition();
        // Placeholder for the size prefix, filled in once the fields are written
        parcel.writeInt(0);
        parcel.writeString(errorCode);
        parcel.writeString(message);
        parcel.writeLong(timestampMillis);
        parcel.writeString(additionalInfo);
        int end = parcel.dataPosition();
        parcel.setDataPosition(start);
        // end - start includes the 4-byte prefix itself, which matches how readFromParcel measures
        // from start.
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /**
     * Builds an empty object and fills it through readFromParcel; onTransact uses it to rebuild
     * error arguments.
     */
    public static final Parcelable.Creator<MediaErrorResponse> CREATOR = new Parcelable.Creator<MediaErrorResponse>() {

        public MediaErrorResponse createFromParcel(Parcel parcel)
        {
            MediaErrorResponse mediaerrorresponse = new MediaErrorResponse();
            mediaerrorresponse.readFromParcel(parcel);
            return mediaerrorresponse;
        }

        public MediaErrorResponse[] newArray(int size)
        {
            return new MediaErrorResponse[size];
        }
    }
;
    public String additionalInfo;
    public String errorCode;
    public String message;
    public long timestampMillis;

}
