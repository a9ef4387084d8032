package com.amazon.audiohome.start.examples;

import amazon.speech.audio.AudioStreamWriter;
import amazon.speech.audio.IAudioStream;

import android.app.Application;
import android.os.Parcel;

import java.io.IOException;

/**
 * L15, the audio streams (amazon/speech/audio): an audio stream's format, made for the encodings it
 * takes and refused for one it doesn't, and written to a parcel as it crosses Binder; and the
 * stream writer, which has no shared stream here and refuses each write as closed. The TTS playback
 * classes (amazon/speech/tts, simclient/Tts*) offer no call to make.
 */
public final class AudioStreamExample {
    private AudioStreamExample() {
    }

    public static void run(Application app) {
        for (int encoding : new int[] {2, 1000, 5}) {
            try {
                IAudioStream.Format format = new IAudioStream.Format(encoding, 16000, 1);
                Parcel parcel = Parcel.obtain();
                format.writeToParcel(parcel, 0);
                parcel.setDataPosition(0);
                System.out.println("[example] format of encoding " + encoding + " in a parcel: encoding "
                        + parcel.readInt() + ", sample rate " + parcel.readInt() + ", channels " + parcel.readInt());
                parcel.recycle();
            } catch (IllegalArgumentException e) {
                System.out.println("[example] format of encoding " + encoding + " refused: " + e.getMessage());
            }
        }

        AudioStreamWriter writer = new AudioStreamWriter();
        try {
            writer.write(new byte[] {1, 2, 3, 4}, 0, 4);
            System.out.println("[example] the writer took 4 bytes");
        } catch (IOException e) {
            System.out.println("[example] the writer refused 4 bytes: " + e.getMessage());
        }
        writer.close();
    }
}
