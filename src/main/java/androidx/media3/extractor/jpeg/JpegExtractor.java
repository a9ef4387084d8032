package androidx.media3.extractor.jpeg;

import androidx.annotation.Nullable;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.extractor.DefaultExtractorInput;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.metadata.mp4.MotionPhotoMetadata;
import androidx.media3.extractor.mp4.Mp4Extractor;

import java.io.IOException;
import java.util.Objects;

@UnstableApi
public final class JpegExtractor implements Extractor {
    private ExtractorOutput extractorOutput;
    private int state;
    private int marker;
    private int segmentLength;
    @Nullable
    private MotionPhotoMetadata motionPhotoMetadata;
    private ExtractorInput lastExtractorInput;
    private StartOffsetExtractorInput mp4ExtractorStartOffsetExtractorInput;
    @Nullable
    private Mp4Extractor mp4Extractor;

    private final ParsableByteArray scratch = new ParsableByteArray(6);
    /**
     * -1 means no video position is known; in that case reading stops at the first start-of-scan
     * marker.
     */
    private long mp4StartPosition = -1;

    public JpegExtractor() {
    }

    /** The form media3's extractor factories call; their JPEG flags select nothing in this version. */
    public JpegExtractor(int flags) {
    }

    /**
     * Ends with only the image track. The format is set before endTracks, and state 6 makes every
     * later read return end of input.
     */
    private void endReadingWithImageTrack() {
        outputImageTrack();
        Objects.requireNonNull(extractorOutput).endTracks();
        extractorOutput.seekMap(
                new SeekMap.Unseekable(/* durationUs= */ C.TIME_UNSET));
        state = 6;
    }

    /**
     * Declares the image track with the fixed id 1024. Each path calls this once:
     * endReadingWithImageTrack() without metadata, or state 4 with motionPhotoMetadata.
     */
    private void outputImageTrack(Metadata.Entry... metadataEntries) {
        TrackOutput trackOutput =
                Objects.requireNonNull(extractorOutput)
                        .track(/* id= */ 1024, C.TRACK_TYPE_IMAGE);
        trackOutput.format(
                new Format.Builder()
                        .setContainerMimeType(MimeTypes.IMAGE_JPEG)
                        .setMetadata(new Metadata(metadataEntries))
                        .build());
    }

    /**
     * Peeks the next two bytes into scratch and returns them as an unsigned short.
     */
    private int peekMarker(DefaultExtractorInput defaultExtractorInput) throws IOException {
        scratch.reset(2);
        defaultExtractorInput
                .peekFully(scratch.getData(), 0, 2, false);
        return scratch.readUnsignedShort();
    }

    @Override
    public final void seek(long position, long timeUs) {
        // Seeking to 0 restarts marker parsing and drops the Mp4Extractor. Other positions are
        // forwarded only in state 5 and are ignored otherwise.
        if (position == 0) {
            state = 0;
            mp4Extractor = null;
        } else if (state == 5) {
            Objects.requireNonNull(mp4Extractor).seek(position, timeUs);
        }
    }

    @Override
    public final boolean sniff(ExtractorInput input) throws IOException {
        // Accepts only start of image, an optional APP0, then an APP1 whose payload begins with
        // the Exif header.
        DefaultExtractorInput defaultExtractorInput = (DefaultExtractorInput) input;
        int nextTwoBytes = peekMarker(defaultExtractorInput);
        // Start of image marker
        if (nextTwoBytes != 0xFFD8) {
            return false;
        }
        marker = peekMarker(defaultExtractorInput);
        // An APP0 segment is skipped
        if (marker == 0xFFE0) {
            scratch.reset(2);
            defaultExtractorInput
                    .peekFully(scratch.getData(), 0, 2, false);
            // Segment lengths count their own two length bytes, so a length of 16 leaves 14 bytes
            // to skip.
            defaultExtractorInput.advancePeekPosition(
                    scratch.readUnsignedShort() - 2, false);
            marker = peekMarker(defaultExtractorInput);
        }

        // APP1 marker
        if (marker != 0xFFE1) {
            return false;
        }

        // Passes over the APP1 length field.
        defaultExtractorInput.advancePeekPosition(2, false);
        scratch.reset(6);
        defaultExtractorInput
                .peekFully(scratch.getData(), 0, 6, false);
        // Of the six bytes, the first four must be 'Exif' and the remainder must be zero.
        return scratch.readUnsignedInt() == 0x45786966L /* 'Exif' as hex */ && scratch.readUnsignedShort() == 0;
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder seekPosition)
            throws IOException {
        int state = this.state;
        switch (state) {
            case 0: // reading a marker
                scratch.reset(2);
                byte[] data = scratch.getData();
                ((DefaultExtractorInput) input).readFully(data, 0, 2, false);
                marker = scratch.readUnsignedShort();
                // Start of scan marker
                if (marker == 0xFFDA) {
                    // With no video position, nothing past the scan is looked for, so extraction
                    // ends here.
                    if (mp4StartPosition == -1) {
                        endReadingWithImageTrack();
                        return Extractor.RESULT_CONTINUE;
                    }
                    this.state = 4;
                } else if ((marker >= 0xFFD0 && marker <= 0xFFD9)
                        || marker == 0xFF01) {
                    // Markers without a segment
                    this.state = 0;
                } else {
                    // Every other marker is followed by a two-byte length.
                    this.state = 1;
                }
                return Extractor.RESULT_CONTINUE;
            case 1: // reading the segment length
                scratch.reset(2);
                data = scratch.getData();
                ((DefaultExtractorInput) input).readFully(data, 0, 2, false);
                // Same rule as in sniff: the stored count excludes the two length bytes.
                segmentLength = scratch.readUnsignedShort() - 2;
                this.state = 2;
                return Extractor.RESULT_CONTINUE;
            case 2: // reading the segment data
                // Only APP1 segments are parsed; any other segment's segmentLength bytes are not
                // examined.
                if (marker == 0xFFE1) {
                    ParsableByteArray segmentData = new ParsableByteArray(segmentLength);
                    data = segmentData.getData();
                    ((DefaultExtractorInput) input).readFully(data, 0, segmentLength, false);
                    // Later XMP segments are still tried while motionPhotoMetadata remains null,
                    // including after one that yielded no metadata.
                    if (motionPhotoMetadata == null
                            && "http://ns.adobe.com/xap/1.0/".equals(segmentData.readNullTerminatedString())) {
                        @Nullable String xmpString = segmentData.readNullTerminatedString();
                        if (xmpString != null) {
                            long motionPhotoLength = ((DefaultExtractorInput) input).getLength();
                            MotionPhotoMetadata metadata = null;
                            // Items are placed back from the end of the input, so an unknown
                            // length (-1) yields no metadata.
                            if (motionPhotoLength != -1) {
                                MotionPhotoDescription description = XmpMotionPhotoDescriptionParser.parse(xmpString);
                                // A photo plus at least one more item is needed.
                                if (description != null && description.items.size() >= 2) {
                                    boolean foundVideo = false;
                                    long photoStartPosition = -1;
                                    long photoLength = -1;
                                    long videoStartPosition = -1;
                                    long videoLength = -1;
                                    // The items are laid out back to back, ending at the end of the input
                                    long itemStartPosition = motionPhotoLength;
                                    // Example: length 1000, item 1 'video/mp4' with length 400, item 0
                                    // with padding 10. The video spans 600 to 1000 (length 400) and the
                                    // photo spans 0 to 590.
                                    for (int index = description.items.size() - 1; index >= 0; index--) {
                                        MotionPhotoDescription.ContainerItem item = description.items.get(index);
                                        // The flag stays set across zero-span items until a
                                        // nonzero span is recorded as the video.
                                        foundVideo |= "video/mp4".equals(item.mime);
                                        long itemEndPosition = itemStartPosition;
                                        if (index == 0) {
                                            itemEndPosition -= item.padding;
                                            itemStartPosition = 0;
                                        } else {
                                            itemStartPosition = itemEndPosition - item.length;
                                        }
                                        if (foundVideo && itemStartPosition != itemEndPosition) {
                                            videoStartPosition = itemStartPosition;
                                            videoLength = itemEndPosition - itemStartPosition;
                                            foundVideo = false;
                                        }
                                        if (index == 0) {
                                            photoStartPosition = itemStartPosition;
                                            // The photo starts at 0, so its end doubles as its
                                            // length.
                                            photoLength = itemEndPosition;
                                        }
                                    }
                                    // Both a video and the photo are required; otherwise
                                    // motionPhotoMetadata ends up null.
                                    if (videoStartPosition != -1 && videoLength != -1
                                            && photoStartPosition != -1 && photoLength != -1) {
                                        metadata = new MotionPhotoMetadata(photoStartPosition, photoLength,
                                                description.photoPresentationTimestampUs, videoStartPosition, videoLength);
                                    }
                                }
                            }
                            motionPhotoMetadata = metadata;
                            if (metadata != null) {
                                // Setting mp4StartPosition is what sends the start-of-scan marker into state 4.
                                mp4StartPosition = metadata.videoStartPosition;
                            }
                        }
                    }
                } else {
                    ((DefaultExtractorInput) input).skipFully(segmentLength);
                }
                this.state = 0;
                return Extractor.RESULT_CONTINUE;
            case 4: // checking for the motion photo video
                DefaultExtractorInput defaultExtractorInput = (DefaultExtractorInput) input;

                // The video check has to begin exactly at mp4StartPosition, so seek there first.
                if (defaultExtractorInput.getPosition() != mp4StartPosition) {
                    seekPosition.position = mp4StartPosition;
                    return Extractor.RESULT_SEEK;
                }

                // If this call at mp4StartPosition returns false, only the image track is output.
                if (defaultExtractorInput.peekFully(scratch.getData(), 0, 1, true)) {
                    // Rewinds peeking so the MP4 sniff also starts at mp4StartPosition.
                    defaultExtractorInput.resetPeekPosition();
                    if (mp4Extractor == null) {
                        mp4Extractor = new Mp4Extractor();
                    }
                    // Wraps the input so that the Mp4Extractor sees mp4StartPosition as position 0.
                    mp4ExtractorStartOffsetExtractorInput = new StartOffsetExtractorInput(defaultExtractorInput, mp4StartPosition);
                    if (mp4Extractor.sniff(mp4ExtractorStartOffsetExtractorInput)) {
                        mp4Extractor.init(new StartOffsetExtractorOutput(mp4StartPosition, Objects.requireNonNull(extractorOutput)));
                        // motionPhotoMetadata is non-null here, because mp4StartPosition leaves -1 only when
                        // motionPhotoMetadata receives metadata.
                        outputImageTrack(Objects.requireNonNull(motionPhotoMetadata));
                        this.state = 5;
                        return Extractor.RESULT_CONTINUE;
                    }
                }
                endReadingWithImageTrack();
                return Extractor.RESULT_CONTINUE;
            case 5: // reading the motion photo video
                // The wrapper is bound to one input instance, so a different input needs a new
                // wrapper.
                if (mp4ExtractorStartOffsetExtractorInput == null || input != lastExtractorInput) {
                    lastExtractorInput = input;
                    mp4ExtractorStartOffsetExtractorInput =
                            new StartOffsetExtractorInput((DefaultExtractorInput) input, mp4StartPosition);
                }
                int readResult = Objects.requireNonNull(mp4Extractor).read(
                        mp4ExtractorStartOffsetExtractorInput, seekPosition);
                if (readResult == Extractor.RESULT_SEEK) {
                    // Seek positions from the Mp4Extractor are relative to mp4StartPosition; adding
                    // it makes them absolute.
                    seekPosition.position += mp4StartPosition;
                }
                return readResult;
            case 6:
                return Extractor.RESULT_END_OF_INPUT;
            default:
                // Only states 0, 1, 2, 4, 5 and 6 are ever assigned.
                throw new IllegalStateException();
        }
    }

    @Override
    public final void release() {
        // Only the Mp4Extractor is released here.
        @Nullable Mp4Extractor mp4Extractor = this.mp4Extractor;
        if (mp4Extractor != null) {
            mp4Extractor.release();
        }
    }

    @Override
    public final void init(ExtractorOutput output) {
        // Must run before read, since endReadingWithImageTrack() and outputImageTrack() require
        // extractorOutput.
        this.extractorOutput = output;
    }
}
