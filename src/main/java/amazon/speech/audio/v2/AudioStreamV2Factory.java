/*
 * Counterpart of the V1 factory that rebuilds a stream from a parcel with this package's
 * AudioStream.STREAM_CREATOR.
 */
package amazon.speech.audio.v2;

import amazon.speech.audio.AudioStreamFactory;
import amazon.speech.audio.IAudioStream;

import android.os.Parcel;

public class AudioStreamV2Factory implements AudioStreamFactory {
    @Override
    public final IAudioStream createFromParcel(Parcel parcel) {
        return (AudioStream) AudioStream.STREAM_CREATOR.createFromParcel(parcel);
    }
}
