package unnamed;

/**
 * What an MP3-style seeker adds to its seek map: the time at a byte position, where the audio data
 * ends, and the average bitrate.
 */
public interface SeekIndex {
    long getTimeUs(long position);

    long getDataEnd();

    int getBitsPerSecond();
}
