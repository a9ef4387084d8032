/*
 * Reads Opus stream headers into a Format. A header packet builds the Format when none exists yet,
 * with the MIME type, the channel count, a fixed 48000 sample rate and initialization data. The
 * first tags packet merges parsed comment metadata into it. readDuration converts a packet's
 * duration using the sample rate, and onReset can rearm tag parsing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class OpusTrackReader extends BaseTrackReader {
    /**
     * Set once a tags packet has been parsed, so later tags packets skip metadata parsing until
     * onReset(true).
     */
    public boolean tagsRead;
    public static final byte[] HEAD_MAGIC = {79, 112, 117, 115, 72, 101, 97, 100};
    public static final byte[] TAGS_MAGIC = {79, 112, 117, 115, 84, 97, 103, 115};

    /**
     * Compares the leading bytes with a magic value without consuming them: the position is
     * restored after the read, and input shorter than the magic returns false without reading.
     */
    public static boolean startsWith(ParsableByteArray parsableByteArray, byte[] bArr) {
        if (parsableByteArray.bytesLeft() < bArr.length) {
            return false;
        }
        int position = parsableByteArray.position;
        byte[] bArr2 = new byte[bArr.length];
        parsableByteArray.readBytes(bArr2, 0, bArr.length);
        parsableByteArray.setPosition(position);
        return Arrays.equals(bArr2, bArr);
    }

    @Override
    public final long readDuration(ParsableByteArray parsableByteArray) {
        byte[] bArr = parsableByteArray.data;
        // readGranule gets the first byte, plus the second byte when the packet has one, or 0 for
        // a one-byte packet.
        long packetDuration = SimplePlaybackChecksum.readGranule(bArr[0], bArr.length > 1 ? bArr[1] : (byte) 0);
        // Multiplying before dividing keeps precision in long arithmetic: a duration of 20000 at
        // sampleRate 48000 gives 48000 * 20000 / 1000000 = 960.
        return this.sampleRate * packetDuration / 1000000L;
    }

    @Override
    public final boolean parseHeaders(ParsableByteArray parsableByteArray, long j, MultiHolder multiHolder) throws ParserException {
        if (startsWith(parsableByteArray, HEAD_MAGIC)) {
            // Copies only up to limit, so bytes past the valid data are left out.
            byte[] copyOf = Arrays.copyOf(parsableByteArray.data, parsableByteArray.limit);
            // The channel count is byte 9 read as unsigned, so values above 127 stay positive.
            int i = copyOf[9] & 255;
            ArrayList arrayListBuildOpusHeaders = SimplePlaybackChecksum.buildOpusHeaders(copyOf);
            // When a format already exists, the header is ignored and parsing still reports true.
            if (((Format) multiHolder.primary) == null) {
                FormatBuilder formatBuilder = new FormatBuilder();
                formatBuilder.sampleMimeType = MimeTypes.byName("audio/opus");
                formatBuilder.channelCount = i;
                formatBuilder.sampleRate = 48000;
                formatBuilder.initializationData = arrayListBuildOpusHeaders;
                multiHolder.primary = new Format(formatBuilder);
                return true;
            }
        } else {
            // A packet that starts with neither magic value ends header parsing with false.
            if (!startsWith(parsableByteArray, TAGS_MAGIC)) {
                Format format = (Format) multiHolder.primary;
                ObjectUtils.releaseFormat(format);
                return false;
            }
            Format format2 = (Format) multiHolder.primary;
            ObjectUtils.releaseFormat(format2);
            if (!this.tagsRead) {
                this.tagsRead = true;
                // Skips the eight magic bytes, so readTags starts at the comment data.
                parsableByteArray.skipBytes(8);
                // If no metadata parses out, the format is left as it was and true is still
                // returned.
                VorbisMetadata vorbisMetadataParseTags = CommentParser.parseTags(ListUtils.asList((String[]) CommentParser.readTags(parsableByteArray, false, false).comments));
                if (vorbisMetadataParseTags != null) {
                    FormatBuilder formatBuilderBuildUpon = ((Format) multiHolder.primary).buildUpon();
                    formatBuilderBuildUpon.metadata = vorbisMetadataParseTags.toMetadata(((Format) multiHolder.primary).metadata);
                    multiHolder.primary = new Format(formatBuilderBuildUpon);
                    return true;
                }
            }
        }
        return true;
    }

    @Override
    public final void onReset(boolean z) {
        super.onReset(z);
        // Only a true flag clears tagsRead; otherwise the tags state survives the reset.
        if (z) {
            this.tagsRead = false;
        }
    }
}
