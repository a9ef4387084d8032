/*
 * Scores one video track against the selection parameters and the support bits in i3, so that
 * tracks can be ranked and merged. The constructor derives the limit-fit flags, decode-support
 * bits, preferred-MIME and codec ranks, and a supportLevel of 0, 1 or 2, which size() returns.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class VideoVariant extends SlotOperation {
    public final VideoSelectionParams config;
    public final boolean isFixed;
    public final boolean fitsMaxSize;
    public final boolean fitsMinSize;
    public final boolean supportsFormat;
    public final boolean isHighFrameRate;
    public final int maxInputSize;
    public final int pixelCount;
    public final int bitCountScore;
    public final boolean isDefaultTrack;
    public final int preferredRank;
    public final boolean isHardwareDecodeSupported;
    public final boolean isSoftwareSupported;
    public final int codecRank;
    public final int supportLevel;

    public VideoVariant(int i, SourceGroup group, int i2, VideoSelectionParams params, int i3, int i4, boolean z) {
        super(i, group, i2);
        this.config = params;
        ImmutableItems preferredMimeTypes = params.preferredVideoMimeTypes;
        // Mask for the final level: 24 (bits 8 and 16) when mixed decoder support is allowed,
        // otherwise 16 alone.
        int supportMask = params.allowMixedDecoderSupport ? 24 : 16;
        this.isFixed = false;
        boolean fitsMax = false;
        // With z false, both fits flags stay false. Each limit treats -1 as unknown and lets it
        // pass; width 1920 against maxVideoWidth 1280 fails.
        if (z) {
            TrackFormat format = this.slot;
            int width = format.width;
            if (width == -1 || width <= params.maxVideoWidth) {
                int height = format.height;
                if (height == -1 || height <= params.maxVideoHeight) {
                    float frameRate = format.frameRate;
                    if (frameRate == -1.0f || frameRate <= params.maxVideoFrameRate) {
                        int bitrate = format.bitrate;
                        fitsMax = bitrate == -1 || bitrate <= params.maxVideoBitrate;
                    }
                }
            }
        }
        this.fitsMaxSize = fitsMax;
        boolean fitsMin = false;
        if (z) {
            TrackFormat format = this.slot;
            int width = format.width;
            // These minimums are zero, so any known non-negative value or -1 passes.
            if (width == -1 || width >= 0) {
                int height = format.height;
                if (height == -1 || height >= 0) {
                    float frameRate = format.frameRate;
                    if (frameRate == -1.0f || frameRate >= 0.0f) {
                        int bitrate = format.bitrate;
                        fitsMin = bitrate == -1 || bitrate >= 0;
                    }
                }
            }
        }
        this.fitsMinSize = fitsMin;
        this.supportsFormat = BaseRenderer.isAdaptiveSupported(i3, false);
        TrackFormat format = this.slot;
        float frameRate = format.frameRate;
        // A rate of at least 10 frames per second counts as high; an unknown rate of -1 does not.
        this.isHighFrameRate = frameRate != -1.0f && frameRate >= 10.0f;
        this.maxInputSize = format.bitrate;
        int width = format.width;
        int height;
        // For example, 1920x1080 gives 2073600; the result is -1 if either dimension is unknown.
        this.pixelCount = (width == -1 || (height = format.height) == -1) ? -1 : width * height;
        int flags = format.flags;
        TrackOrdering ordering = TrackPicker.sharedCache;
        this.bitCountScore = (flags != 0 && flags == 0) ? Integer.MAX_VALUE : Integer.bitCount(0);
        int slotFlags = this.slot.flags;
        // A track is default when it has no flags or has bit 1 set, so flags 4 alone makes it
        // non-default.
        this.isDefaultTrack = slotFlags == 0 || (slotFlags & 1) != 0;
        int rank = Integer.MAX_VALUE;
        // Takes the index of the first preferred type equal to the track's MIME type. For example,
        // [video/hevc, video/avc] and an avc track give 1; no match leaves Integer.MAX_VALUE.
        for (int j = 0; j < preferredMimeTypes.size(); j++) {
            String mimeType = this.slot.mimeType;
            if (mimeType != null && mimeType.equals(preferredMimeTypes.get(j))) {
                rank = j;
                break;
            }
        }
        this.preferredRank = rank;
        // Hardware support needs bit 128 set and bit 256 clear, so i3 = 384 gives false.
        this.isHardwareDecodeSupported = (i3 & 384) == 128;
        this.isSoftwareSupported = (i3 & 64) == 64;
        TrackFormat currentFormat = this.slot;
        String mime = currentFormat.mimeType;
        // Codec rank is 0 for any other type or a null type.
        int codec = 0;
        if (mime != null) {
            switch (mime) {
                case "video/dolby-vision":
                    codec = 5;
                    break;
                case "video/av01":
                    codec = 4;
                    break;
                case "video/hevc":
                    codec = 3;
                    break;
                case "video/avc":
                    codec = 1;
                    break;
                case "video/x-vnd.on2.vp9":
                    codec = 2;
                    break;
                default:
                    codec = 0;
                    break;
            }
        }
        this.codecRank = codec;
        boolean fits = this.fitsMaxSize;
        VideoSelectionParams selection = this.config;
        // The level is 0 when flag 16384 is set, when the capability check fails, or when the max
        // limits fail and exceeding them is not allowed. Otherwise it is 2 only if the plain check
        // passes, both fits hold, bitrate is known and i3 shares a bit with supportMask, and 1 in
        // all other cases.
        this.supportLevel = ((currentFormat.flags & 16384) == 0 && BaseRenderer.isAdaptiveSupported(i3, selection.allowExceedingCapabilities) && (fits || selection.allowExceedingConstraints))
                ? (BaseRenderer.isAdaptiveSupported(i3, false) && this.fitsMinSize && fits && currentFormat.bitrate != -1 && (supportMask & i3) != 0 ? 2 : 1)
                : 0;
    }

    @Override
    public final boolean canMerge(SlotOperation operation) {
        // isFixed is false here, so MIME types must match (two nulls count as equal), along with
        // both decode bits; a non-VideoVariant argument throws ClassCastException.
        VideoVariant videoVariant = (VideoVariant) operation;
        return (this.isFixed || Intrinsics.areEqual(this.slot.mimeType, videoVariant.slot.mimeType)) && this.isHardwareDecodeSupported == videoVariant.isHardwareDecodeSupported && this.isSoftwareSupported == videoVariant.isSoftwareSupported;
    }

    @Override
    public final int size() {
        return this.supportLevel;
    }

    public static int compareVariants(VideoVariant videoVariant, VideoVariant videoVariant2) {
        CompareChain c = CompareChain.START.compareBooleans(videoVariant.supportsFormat, videoVariant2.supportsFormat);
        int i = videoVariant.bitCountScore;
        int i2 = videoVariant2.bitCountScore;
        CompareChain c2 = c.compareInts(i, i2).compareBooleans(videoVariant.isDefaultTrack, videoVariant2.isDefaultTrack).compareBooleans(videoVariant.isHighFrameRate, videoVariant2.isHighFrameRate).compareBooleans(videoVariant.fitsMaxSize, videoVariant2.fitsMaxSize).compareBooleans(videoVariant.fitsMinSize, videoVariant2.fitsMinSize).compareBy(videoVariant.preferredRank, videoVariant2.preferredRank, RankOrdering.INSTANCE);
        boolean z = videoVariant.isHardwareDecodeSupported;
        CompareChain c3 = c2.compareBooleans(z, videoVariant2.isHardwareDecodeSupported);
        boolean z2 = videoVariant.isSoftwareSupported;
        CompareChain c4 = c3.compareBooleans(z2, videoVariant2.isSoftwareSupported);
        // Codec rank joins the chain only when the first variant has both decode bits.
        if (z && z2) {
            c4 = c4.compareInts(videoVariant.codecRank, videoVariant2.codecRank);
        }
        return c4.result();
    }
}
