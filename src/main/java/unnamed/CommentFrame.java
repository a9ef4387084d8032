/*
 * Holds a frame labelled "COMM" with language, description and text strings, compares and hashes
 * by those three values, and can be written to an Android Parcel. The Parcel constructor must read
 * the strings in the order writeToParcel writes them: language, then description, then text. The
 * label is not written, because both constructors pass the same fixed value to the superclass.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.media3.common.util.Util;
import android.os.Parcel;
import android.os.Parcelable;

public final class CommentFrame extends LabelItem {
   public static final Parcelable.Creator<CommentFrame> CREATOR = new CreatorFactory(8);
   public final String description;
   public final String language;
   public final String text;

   public CommentFrame(String language, String description, String text) {
      super("COMM");
      this.language = language;
      this.description = description;
      this.text = text;
   }

   /**
    * Reads the three strings back in write order; swapping any two reads would mix up the fields
    * after a round trip.
    */
   public CommentFrame(Parcel parcel) {
      super("COMM");
      String language = parcel.readString();
      int version = Util.SDK_INT;
      this.language = language;
      this.description = parcel.readString();
      this.text = parcel.readString();
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         if (other == null || this.getClass() != other.getClass()) {
            return false;
         }

         CommentFrame frame = (CommentFrame)other;
         // Util.areEqual accepts nulls, so two frames with null in the same fields compare equal.
         if (!Util.areEqual(this.description, frame.description) || !Util.areEqual(this.language, frame.language) || !Util.areEqual(this.text, frame.text)) {
            result = false;
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      String value = this.language;
      int textHash = 0;
      int hash;
      if (value != null) {
         hash = value.hashCode();
      } else {
         hash = 0;
      }

      // Each null field adds 0; with all three null the hash is (0 + 527) × 31 × 31 = 506447.
      int result = (hash + 527) * 31;
      value = this.description;
      if (value != null) {
         hash = value.hashCode();
      } else {
         hash = 0;
      }

      hash = (result + hash) * 31;
      value = this.text;
      if (value != null) {
         textHash = value.hashCode();
      }

      return hash + textHash;
   }

   @Override
   public String toString() {
      return this.label + ": language=" + this.language + ", description=" + this.description + ", text=" + this.text;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.language);
      parcel.writeString(this.description);
      parcel.writeString(this.text);
   }
}
