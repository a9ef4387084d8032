/*
 * Reports how far the download of one entity has got, and crosses Binder as a Parcel record that
 * begins with its own byte length. writeToParcel reserves that length slot, writes the fields and
 * then patches the slot; readFromParcel reads the fields in the same order and ends by seeking to
 * the record's end, so the two methods must change together whenever a field is added or moved.
 */
package com.amazon.offlinemediaservice;

import android.os.Parcel;
import android.os.Parcelable;

public class DownloadProgress implements android.os.Parcelable
{
	public String entityId;
	public float percentage;
	public String status;
	public int tracksDownloaded;
	public int totalTracks;
	public long bytesDownloaded;
	public static final android.os.Parcelable.Creator<com.amazon.offlinemediaservice.DownloadProgress> CREATOR = new android.os.Parcelable.Creator<com.amazon.offlinemediaservice.DownloadProgress>() {

		public com.amazon.offlinemediaservice.DownloadProgress createFromParcel(Parcel in)
		{
			com.amazon.offlinemediaservice.DownloadProgress obj = new com.amazon.offlinemediaservice.DownloadProgress();
			obj.readFromParcel(in);
			return obj;
		}

		public com.amazon.offlinemediaservice.DownloadProgress[] newArray(int size)
		{
			return new com.amazon.offlinemediaservice.DownloadProgress[size];
		}

	};

	public int describeContents()
	{
		return 0;
	}

	public final void readFromParcel(Parcel in)
	{
		// pos is taken before the length int, so the checks below compare against a size that
		// includes those 4 bytes; fields past the record's end keep their defaults, and a negative
		// size returns before any field is read.
		int pos = in.dataPosition();

		int _parcelableSize = in.readInt();
		if (_parcelableSize < 0) return;

		try
		{
			// Stop once the written size is consumed; the finally block skips to the end of the record
			entityId = in.readString();
			if (in.dataPosition() - pos >= _parcelableSize) return;
			percentage = in.readFloat();
			if (in.dataPosition() - pos >= _parcelableSize) return;
			status = in.readString();
			if (in.dataPosition() - pos >= _parcelableSize) return;
			tracksDownloaded = in.readInt();
			if (in.dataPosition() - pos >= _parcelableSize) return;
			totalTracks = in.readInt();
			if (in.dataPosition() - pos >= _parcelableSize) return;
			bytesDownloaded = in.readLong();
		}
		finally
		{
			in.setDataPosition(pos + _parcelableSize);
		}
	}

	public final void writeToParcel(Parcel out, int flags)
	{
		int pos = out.dataPosition();

		// Placeholder for the length: a record starting at 100 and ending at 148 gets 48 written
		// at 100, and the cursor then goes back to 148 so later writes follow the record.
		out.writeInt(0);
		out.writeString(entityId);
		out.writeFloat(percentage);
		out.writeString(status);
		out.writeInt(tracksDownloaded);
		out.writeInt(totalTracks);
		out.writeLong(bytesDownloaded);

		int endPos = out.dataPosition();
		out.setDataPosition(pos);
		out.writeInt(endPos - pos);
		out.setDataPosition(endPos);
	}

}
