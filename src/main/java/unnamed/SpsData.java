/*
 * These are the values one parsed sequence parameter set yields, held as a plain immutable record.
 * Reading and conversion into a format happen elsewhere.
 */
package unnamed;

/**
 * The fields of an H.265 sequence parameter set that CoroutineLauncher.parseHevcSps reads and
 * H265Reader turns into the track's format (codec string, size, colour and reorder depth).
 */
public final class SpsData {
    /**
     * This is the 2-bit general_profile_space. It is combined with profileIdc and the
     * compatibility flags when the codec string is built.
     */
    public final int profileSpace;
    /**
     * The flag is false for the Main tier and true for the High tier.
     */
    public final boolean tierFlag;
    public final int profileIdc;
    public final int profileCompatibilityFlags;
    /**
     * The stored value is the bit depth minus 8, so 2 means 10-bit samples.
     */
    public final int bitDepthLumaMinus8;
    public final int bitDepthChromaMinus8;
    /**
     * The constructor keeps the array it receives without copying it.
     */
    public final int[] constraintBytes;
    /**
     * In HEVC, level_idc is 30 times the level, so 93 stands for level 3.1.
     */
    public final int levelIdc;
    public final int width;
    public final int height;
    /**
     * A value of 1.0 means square pixels.
     */
    public final float pixelWidthHeightRatio;
    public final int maxNumReorderPics;
    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;

    public SpsData(int profileSpace, boolean tierFlag, int profileIdc, int profileCompatibilityFlags,
                   int bitDepthLumaMinus8, int bitDepthChromaMinus8, int[] constraintBytes, int levelIdc,
                   int width, int height, float pixelWidthHeightRatio, int maxNumReorderPics,
                   int colorSpace, int colorRange, int colorTransfer) {
        this.profileSpace = profileSpace;
        this.tierFlag = tierFlag;
        this.profileIdc = profileIdc;
        this.profileCompatibilityFlags = profileCompatibilityFlags;
        this.bitDepthLumaMinus8 = bitDepthLumaMinus8;
        this.bitDepthChromaMinus8 = bitDepthChromaMinus8;
        this.constraintBytes = constraintBytes;
        this.levelIdc = levelIdc;
        this.width = width;
        this.height = height;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
        this.maxNumReorderPics = maxNumReorderPics;
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
    }
}
