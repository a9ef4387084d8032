/*
 * Immutable value of five longs: the start positions and sizes of a photo and a video, plus a
 * presentation timestamp. It travels through Android's Parcel. writeToParcel writes the fields in
 * a fixed order, and the Parcel constructor reads them back in that same order. equals, hashCode
 * and toString all cover the same five fields, so any field added later must be added to all of
 * them and to both parcel methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class MotionPhotoMetadata implements ParcelablePayload {
   /**
    * Android looks up this static CREATOR by name when reading the object back from a Parcel.
    */
   public static final Parcelable.Creator<MotionPhotoMetadata> CREATOR = new ParcelableCreator(6);
   public final long photoPresentationTimestampUs;
   public final long photoSize;
   public final long photoStartPosition;
   public final long videoSize;
   public final long videoStartPosition;

   public MotionPhotoMetadata(long photoStartPosition, long photoSize, long photoPresentationTimestampUs, long videoStartPosition, long videoSize) {
      this.photoStartPosition = photoStartPosition;
      this.photoSize = photoSize;
      this.photoPresentationTimestampUs = photoPresentationTimestampUs;
      this.videoStartPosition = videoStartPosition;
      this.videoSize = videoSize;
   }

   /**
    * Must read in exactly the order writeToParcel writes. Every field is a long, so a mismatch
    * would not fail; it would silently put values in the wrong fields.
    */
   public MotionPhotoMetadata(Parcel parcel) {
      this.photoStartPosition = parcel.readLong();
      this.photoSize = parcel.readLong();
      this.photoPresentationTimestampUs = parcel.readLong();
      this.videoStartPosition = parcel.readLong();
      this.videoSize = parcel.readLong();
   }

   /**
    * 0 means the parcel carries no file descriptors.
    */
   public final int describeContents() {
      return 0;
   }

   public final boolean equals(Object other) {
      boolean result = false;
      if (this == other) {
         return true;
      } else if (other == null || MotionPhotoMetadata.class != other.getClass()) {
         return false;
      } else {
         MotionPhotoMetadata that = (MotionPhotoMetadata)other;
         if (this.photoStartPosition == that.photoStartPosition && this.photoSize == that.photoSize && this.photoPresentationTimestampUs == that.photoPresentationTimestampUs && this.videoStartPosition == that.videoStartPosition && this.videoSize == that.videoSize) {
            result = true;
         }

         return result;
      }
   }

   public final int hashCode() {
      // Chains each field through CommonUtils.hashLong, starting from the seed 527 with multiplier
      // 31. The last field is only added and is not passed through hashLong. Long.hashCode folds
      // the high and low 32 bits with XOR, so a videoSize of 5 adds 5.
      int hash = CommonUtils.hashLong(527, 31, this.photoStartPosition);
      hash = CommonUtils.hashLong(hash, 31, this.photoSize);
      hash = CommonUtils.hashLong(hash, 31, this.photoPresentationTimestampUs);
      hash = CommonUtils.hashLong(hash, 31, this.videoStartPosition);
      return Long.hashCode(this.videoSize) + hash;
   }

   public final String toString() {
      long photoStart = this.photoStartPosition;
      long photoLength = this.photoSize;
      long presentationTimestamp = this.photoPresentationTimestampUs;
      long videoStart = this.videoStartPosition;
      long videoLength = this.videoSize;
      StringBuilder builder = new StringBuilder();
      builder.append("Motion photo metadata: photoStartPosition=");
      builder.append(photoStart);
      builder.append(", photoSize=");
      builder.append(photoLength);
      builder.append(", photoPresentationTimestampUs=");
      builder.append(presentationTimestamp);
      builder.append(", videoStartPosition=");
      builder.append(videoStart);
      builder.append(", videoSize=");
      builder.append(videoLength);
      return builder.toString();
   }

   /**
    * flags is not used; the order here defines the layout the Parcel constructor expects.
    */
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeLong(this.photoStartPosition);
      parcel.writeLong(this.photoSize);
      parcel.writeLong(this.photoPresentationTimestampUs);
      parcel.writeLong(this.videoStartPosition);
      parcel.writeLong(this.videoSize);
   }
}
