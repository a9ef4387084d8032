/*
 * Holds per-frame state for reading NAL units into a track output: parameter-set tables, the
 * current and previous slice headers, a byte buffer read through a NAL bit array, and sample
 * timing and offset fields. updateFrameFlag only ever sets isKeyFrame. NAL type 5 sets it. Type 1
 * sets it when hasSlice is true, or, with outputIdrOnly, when the previous slice was parsed with
 * slice type 7 or 2.
 */
package unnamed;

import android.util.SparseArray;

import androidx.media3.container.ParsableNalUnitBitArray;
import androidx.media3.extractor.TrackOutput;

public final class NalFrameReader {

  public final TrackOutput output;
  public final boolean outputIdrOnly;
  public final boolean hasSei;

  public final SparseArray sps;
  public final SparseArray pps;

  public SliceHeaderState currentSlice;
  public SliceHeaderState previousSlice;

  public byte[] buffer;
  public final ParsableNalUnitBitArray nalWriter;

  /**
   * Only ever set by the |= in updateFrameFlag, which never clears it.
   */
  public boolean isKeyFrame;
  public boolean hasSlice;

  public boolean seenFirstSlice;
  public boolean hasPendingFrame;

  public long sampleSize;
  public long sampleOffset;
  public long timeUs;
  public int prevNalType;
  public long lastTimeUs;
  public int nalType;

  public NalFrameReader(TrackOutput output, boolean outputIdrOnly, boolean hasSei) {
    this.output = output;
    this.outputIdrOnly = outputIdrOnly;
    this.hasSei = hasSei;

    sps = new SparseArray();
    pps = new SparseArray();
    currentSlice = new SliceHeaderState();
    previousSlice = new SliceHeaderState();
    buffer = new byte[128];
    // The bit reader wraps buffer with limit 0, so it holds no readable bits until it is reset
    // over data.
    nalWriter = new ParsableNalUnitBitArray(buffer, /* offset= */ 0, /* limit= */ 0);
    seenFirstSlice = false;
    hasPendingFrame = false;
    // With parsed false, updateFrameFlag under outputIdrOnly does not count type-1 NAL units until
    // a previous slice has been parsed.
    previousSlice.parsed = false;
    previousSlice.headerParsed = false;
  }

  /** Updates whether the current sample is a key frame. */
  public final void updateFrameFlag() {
    // slice type 7 or 2 counts only when the slice header was parsed
    boolean hasFrame = outputIdrOnly ? previousSlice.parsed &&
            (previousSlice.sliceType == 7
                    || previousSlice.sliceType == 2)
            : hasSlice;
    // 更新是否是关键帧
    this.isKeyFrame |= nalType == 5
            || hasFrame && nalType == 1;
  }

}
