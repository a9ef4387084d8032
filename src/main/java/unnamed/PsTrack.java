package unnamed;

import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.ts.ElementaryStreamReader;

/**
 * One program-stream track as PsExtractor reads it: the stream's reader, the shared clock, a scratch
 * bit array for PES headers and the PTS/DTS flags of the packet being read.
 */
public final class PsTrack {
    public final ElementaryStreamReader reader;
    public final TimestampAdjuster timestampAdjuster;
    public final ParsableBitArray bitArray = new ParsableBitArray(new byte[64]);
    public boolean ptsFlag;
    public boolean dtsFlag;
    public boolean firstTimestampSeen;

    public PsTrack(ElementaryStreamReader reader, TimestampAdjuster timestampAdjuster) {
        this.reader = reader;
        this.timestampAdjuster = timestampAdjuster;
    }
}
