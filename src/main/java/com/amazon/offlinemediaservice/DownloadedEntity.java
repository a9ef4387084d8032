/*
 * Describes one finished download and moves it across Binder as a Parcel record whose first int is
 * the record's byte length, that int included. writeToParcel fills in the length after writing the
 * fields; readFromParcel reads the fields in the same order and then moves the cursor to start
 * plus length, so records can sit one after another in a single parcel, as they do in a typed
 * list.
 */
package com.amazon.offlinemediaservice;

import android.os.Parcel;
import android.os.Parcelable;

public class DownloadedEntity implements android.os.Parcelable
{
	public String entityId;
	public String title;
	public int trackCount;
	public long downloadTimestampMillis;
	public long sizeBytes;
	public static final android.os.Parcelable.Creator<com.amazon.offlinemediaservice.DownloadedEntity> CREATOR = new android.os.Parcelable.Creator<com.amazon.offlinemediaservice.DownloadedEntity>() {

		public com.amazon.offlinemediaservice.DownloadedEntity createFromParcel(Parcel in)
		{
			com.amazon.offlinemediaservice.DownloadedEntity obj = new com.amazon.offlinemediaservice.DownloadedEntity();
			obj.readFromParcel(in);
			return obj;
		}

		public com.amazon.offlinemediaservice.DownloadedEntity[] newArray(int size)
		{
			return new com.amazon.offlinemediaservice.DownloadedEntity[size];
		}

	};

	public int describeContents()
	{
		return 0;
	}

	public final void readFromParcel(Parcel in)
	{
		// If the record ends before all fields are read, the unread ones keep their defaults (null
		// or 0); a negative length returns before any field is read and skips the final
		// repositioning.
		int pos = in.dataPosition();

		int _parcelableSize = in.readInt();
		if (_parcelableSize < 0) return;

		try
		{
			// Stop once the written size is consumed; the finally block skips to the end of the record
			entityId = in.readString();
			if (in.dataPosition() - pos >= _parcelableSize) return;
			title = in.readString();
			if (in.dataPosition() - pos >= _parcelableSize) return;
			trackCount = in.readInt();
			if (in.dataPosition() - pos >= _parcelableSize) return;
			downloadTimestampMillis = in.readLong();
			if (in.dataPosition() - pos >= _parcelableSize) return;
			sizeBytes = in.readLong();
		}
		finally
		{
			in.setDataPosition(pos + _parcelableSize);
		}
	}

	public final void writeToParcel(Parcel out, int flags)
	{
		int pos = out.dataPosition();

		out.writeInt(0);
		out.writeString(entityId);
		out.writeString(title);
		out.writeInt(trackCount);
		out.writeLong(downloadTimestampMillis);
		out.writeLong(sizeBytes);

		// endPos - pos spans the length int plus every field, which is exactly the distance
		// readFromParcel skips from the same start.
		int endPos = out.dataPosition();
		out.setDataPosition(pos);
		out.writeInt(endPos - pos);
		out.setDataPosition(endPos);
	}

}
