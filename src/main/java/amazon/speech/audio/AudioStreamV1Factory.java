/*
 * Rebuilds an audio stream from a parcel through AudioStream's STREAM_CREATOR and returns it as an
 * IAudioStream.
 */
package amazon.speech.audio;

import android.os.Parcel;

public class AudioStreamV1Factory implements AudioStreamFactory {
    @Override
    public final IAudioStream createFromParcel(Parcel parcel) {
        return (AudioStream) AudioStream.STREAM_CREATOR.createFromParcel(parcel);
    }
}
