package amazon.speech.audio;

import android.os.Parcel;

/**
 * Reads an audio stream handle from a parcel.
 */
public interface AudioStreamFactory {
    IAudioStream createFromParcel(Parcel parcel);
}
