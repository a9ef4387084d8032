/*
 * Holds a fixed set of media settings taken from a mutable Builder. The constructor reads the
 * builder's values once and makes its own copies of the label map and options set, so later
 * builder changes do not reach the config. equals compares every field, and hashCode combines the
 * same fields except metadata, so equal configs share a hash. The static block builds a default
 * config and computes radix strings for 1 to 31, keeping none of them.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Util;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import java.util.HashMap;
import java.util.HashSet;

public class MediaConfig {
    public final int minWidth;
    public final int minHeight;
    public final int maxWidth;
    public final int maxHeight;

    public final boolean enabled;
    public final int rotation;
    public final int bufferSize;
    public final ImmutableList attributes;
    public final ImmutableList extraData;
    public final ImmutableList initData;
    public final int startTime;
    public final int endTime;
    public final ImmutableList tags;
    public final TrackSelectionParameters.AudioOffloadPreferences metadata;

    public final ImmutableMap label;
    public final ImmutableSet options;

    public final int flags;

    public MediaConfig(Builder builder) {
        this.minWidth = builder.minWidth;
        this.minHeight = builder.minHeight;
        this.maxWidth = builder.maxWidth;
        this.maxHeight = builder.maxHeight;
        this.rotation = builder.rotation;
        this.bufferSize = builder.bufferSize;
        this.enabled = builder.enabled;
        // The list fields are already ImmutableList, so the config shares them with the builder
        // without copying.
        this.initData = builder.initData;
        this.extraData = builder.extraData;
        this.startTime = builder.startTime;
        this.endTime = builder.endTime;
        this.attributes = builder.attributes;
        this.metadata = builder.metadata;
        this.tags = builder.tags;
        this.flags = builder.flags;
        // The builder's map and set are mutable, so copyOf takes a snapshot here; Guava's copyOf
        // rejects null keys, values or elements.
        this.label = ImmutableMap.copyOf(builder.label);
        this.options = ImmutableSet.copyOf(builder.options);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain MediaConfig.
        if (obj != null && getClass() == obj.getClass()) {
            MediaConfig other = (MediaConfig) obj;
            return this.minWidth == other.minWidth
                    && this.minHeight == other.minHeight
                    && this.maxWidth == other.maxWidth
                    && this.maxHeight == other.maxHeight
                    && this.enabled == other.enabled
                    && this.rotation == other.rotation
                    && this.bufferSize == other.bufferSize
                    && this.initData.equals(other.initData)
                    && this.extraData.equals(other.extraData)
                    && this.startTime == other.startTime
                    && this.endTime == other.endTime
                    && this.attributes.equals(other.attributes)
                    && this.metadata.equals(other.metadata)
                    && this.tags.equals(other.tags)
                    && this.flags == other.flags
                    && other.label.equals(this.label)
                    && this.options.equals(other.options);
        }
        return false;
    }

    // 31-based hash; the larger multipliers are powers of 31 that fold several steps together.
    public int hashCode() {
        // Starts from minWidth + 31. For example, minWidth 1 and minHeight 2 give (32 * 31) + 2 =
        // 994 after the first two steps, and int overflow wraps silently after that.
        int result = (((((((this.minWidth + 31) * 31 + this.minHeight) * 31 + this.maxWidth) * 31 + this.maxHeight) * 28629151 + (this.enabled ? 1 : 0)) * 31 + this.rotation) * 31 + this.bufferSize) * 31;
        result = (this.initData.hashCode() + result) * 961;
        result = (((this.extraData.hashCode() + result) * 961 + this.startTime) * 31 + this.endTime) * 31;
        result = (this.attributes.hashCode() + result) * 31;
        // metadata is only dereferenced here, which throws on null, and its value does not enter
        // the hash. Equal configs still hash alike because equals checks more fields than the hash
        // uses.
        this.metadata.getClass();
        result = ((this.tags.hashCode() + (result + 29791) * 31) * 31 + this.flags) * 887503681;
        result = (this.label.hashCode() + result) * 31;
        return this.options.hashCode() + result;
    }

    static {
        // The default config built here is not stored, and every radix string computed below is
        // discarded.
        Builder builder = new Builder();
        new MediaConfig(builder);
        Util.intToStringMaxRadix(1);
        Util.intToStringMaxRadix(2);
        Util.intToStringMaxRadix(3);
        Util.intToStringMaxRadix(4);
        fieldKeys(5, 6, 7, 8, 9);
        fieldKeys(10, 11, 12, 13, 14);
        fieldKeys(15, 16, 17, 18, 19);
        fieldKeys(20, 21, 22, 23, 24);
        fieldKeys(25, 26, 27, 28, 29);
        Util.intToStringMaxRadix(30);
        Util.intToStringMaxRadix(31);
    }

    /**
     * The bundle keys of the given fields, as the static block derives them; the values are not
     * kept.
     */
    private static void fieldKeys(int... fields) {
        for (int field : fields) {
            Util.intToStringMaxRadix(field);
        }
    }

    /**
     * The values a MediaConfig is built from. A fresh builder holds empty lists, no labels or
     * options and the default offload preferences, so equals and hashCode never meet a null.
     */
    public static final class Builder {
        /**
         * In a fresh builder the int fields are 0 and enabled is false.
         */
        public int minWidth;
        public int minHeight;
        public int maxWidth;
        public int maxHeight;
        public boolean enabled;
        public int rotation;
        public int bufferSize;
        public ImmutableList attributes = ImmutableList.of();
        public ImmutableList extraData = ImmutableList.of();
        public ImmutableList initData = ImmutableList.of();
        public int startTime;
        public int endTime;
        public ImmutableList tags = ImmutableList.of();
        public TrackSelectionParameters.AudioOffloadPreferences metadata = TrackSelectionParameters.AudioOffloadPreferences.DEFAULT;
        /**
         * label and options stay mutable here and are copied at each build, so one builder can
         * produce several independent configs.
         */
        public HashMap label = new HashMap();
        public HashSet options = new HashSet();
        public int flags;
    }
}
