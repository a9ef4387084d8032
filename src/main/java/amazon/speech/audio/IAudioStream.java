/*
 * Declares the audio stream contract as a Closeable Parcelable, with a nested Format that holds an
 * encoding, a sample rate and a channel count. Format goes into a parcel as three ints in that
 * order. CREATOR reads them back in the same order and passes them through the constructor, so a
 * parcel with an unknown encoding fails with IllegalArgumentException.
 */
package amazon.speech.audio;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Closeable;

public interface IAudioStream extends Closeable, Parcelable {

    public final class Format implements Parcelable {
        public static final Parcelable.Creator<Format> CREATOR =
            new Parcelable.Creator<Format>() {
                @Override
                public final Format createFromParcel(Parcel in) {
                    // Java evaluates arguments left to right, so these reads follow
                    // writeToParcel's order: encoding, then sample rate, then channel count.
                    return new Format(in.readInt(), in.readInt(), in.readInt());
                }

                @Override
                public final Format[] newArray(int size) {
                    return new Format[size];
                }
            };

        private int encoding;
        private int sampleRate;
        private int channelCount;

        public Format(int encoding, int sampleRate, int channelCount) {
            this.encoding = encoding;
            this.sampleRate = sampleRate;
            this.channelCount = channelCount;
            // The fields are assigned before this check, so the message can show the rejected
            // value. Only encodings 1 to 4, 1000 and 1001 pass; for example, 5 throws. The sample
            // rate and channel count are not checked.
            switch (encoding) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 1000:
                case 1001:
                    return;
                default:
                    throw new IllegalArgumentException("Unhandled encoding " + this.encoding);
            }
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel out, int flags) {
            out.writeInt(this.encoding);
            out.writeInt(this.sampleRate);
            out.writeInt(this.channelCount);
        }
    }
}
