/*
 * Copies raw bytes from an input into a track output and emits them as samples made only of whole
 * blocks. Each sample is timestamped from the count of frames written so far. The constructor
 * checks the block size and derives the buffer size and the output format. emitSegmentStart
 * publishes a seek map and the format, consumeInput fills and flushes the buffer, and seek resets
 * the position.
 */
package unnamed;

import java.math.RoundingMode;

/** Writes PCM samples to a {@link Component}. */
public final class PcmSampleWriter implements AudioOutputWriter {

  public final Provider2 extractorOutput;
  public final Component trackOutput;
  public final TrackFormat outputFormat;
  public final NibbleReader format;
  public final int bufferSize;

  public long startTimeUs;
  public long writtenFrames;
  public int bufferedBytes;

  public PcmSampleWriter(
      Provider2 extractorOutput,
      Component trackOutput,
      NibbleReader format,
      String mimeType,
      int maxInputSize)
      throws ContainerParseException {
    this.extractorOutput = extractorOutput;
    this.trackOutput = trackOutput;
    this.format = format;

    int numberOfChannels = format.length;
    int sampleRate = format.bitDepth;
    int framesPerBlock = format.currentByte * numberOfChannels / 8;
    int blockSize = framesPerBlock;

    int expectedBlockSize = format.nibbleIndex;
    // For example, format.currentByte 16 with 2 channels gives 4, so nibbleIndex must also be 4.
    if (blockSize != expectedBlockSize) {
      throw ContainerParseException.malformed(null, "Expected block size: " + blockSize + "; got: " + expectedBlockSize);
    }
    int bytesPerFrame = format.currentByte * numberOfChannels / 8;
    int averageBytesPerSecond = bytesPerFrame * sampleRate;
    // This is roughly a tenth of a second of data, but never less than one block. For example, 4
    // bytes × 44,100 gives 176,400 per second, so the buffer is 17,640 bytes and both bitrates are
    // 1,411,200.
    bufferSize = Math.max(blockSize, averageBytesPerSecond / 10);
    TrackFormatBuilder builder = new TrackFormatBuilder();

    builder.sampleMimeType = MimeTypeUtil.normalize(mimeType);
    builder.averageBitrate = 8 * averageBytesPerSecond;
    builder.peakBitrate = 8 * averageBytesPerSecond;
    builder.maxInputSize = bufferSize;
    builder.channelCount = numberOfChannels;
    builder.sampleRate = sampleRate;
    builder.encoding = maxInputSize;
    outputFormat = new TrackFormat(builder);

  }

  @Override
  public void emitSegmentStart(
      int sampleRate,
      long numSamples) {
    BlockSeekMap seekMap = new BlockSeekMap(format, 1, sampleRate, numSamples);
    extractorOutput.setEventListener(seekMap);
    trackOutput.format(outputFormat);
  }

  @Override
  public boolean consumeInput(
      SampleInput input, long bytesLeft) {
    int byteCount;
    int count;
    int frameSampleCount;
    int sampleRate;
    long sampleFrameIndex;
    int blockStart;
    // Each read asks for at most the buffer space left. The loop stops when the buffer is full or
    // the input ends.
    while (bytesLeft > 0) {
      if (bufferedBytes >= bufferSize) {
        break;
      }
      byteCount = (int) Math.min((long) (bufferSize - bufferedBytes), bytesLeft);
      count = trackOutput.read(input, byteCount, true);
      // -1 marks the end of the input
      if (count == -1) {
        bytesLeft = 0L;
      } else {
        bufferedBytes += count;
        bytesLeft -= count;
      }
    }

    frameSampleCount = format.nibbleIndex;
    // The local sampleRate holds the number of whole blocks buffered.
    sampleRate = bufferedBytes / frameSampleCount;
    if (sampleRate > 0) {
      // The timestamp is startTimeUs plus writtenFrames scaled by 1,000,000 over format.bitDepth
      // and rounded down.
      sampleFrameIndex = startTimeUs + Util.scaleLargeTimestamp(writtenFrames,
              1000000L, format.bitDepth, RoundingMode.FLOOR);
      blockStart = sampleRate * frameSampleCount;
      byteCount = bufferedBytes - blockStart;
      trackOutput.sampleMetadata(
          sampleFrameIndex, 1, blockStart, byteCount, null);
      // Partial-block bytes stay buffered for the next call. For example, 17,642 bytes with 4-byte
      // blocks emit 4,410 blocks, or 17,640 bytes, and keep 2.
      bufferedBytes = byteCount;
      writtenFrames += sampleRate;
    }
    // The method returns false when the loop stopped on a full buffer with input still left.
    return bytesLeft <= 0L;
  }

  @Override
  public void seek(long timeUs) {
    // Resetting the frame count makes later timestamps count from the seek time, and the buffered
    // byte count is dropped.
    startTimeUs = timeUs;
    bufferedBytes = 0;
    writtenFrames = 0;
  }

}
