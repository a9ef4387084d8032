/*
 * Holds a track's display metadata in mutable fields, with value equality over all ten fields, a
 * matching hash and a readable string. Every field except durationMs is compared with its own
 * equals and must be non-null when equals or hashCode runs. durationMs may be null on both sides.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

public final class TrackMetadata {
    public String name;
    /**
     * creators, art and background are compared as lists, so element order matters.
     */
    public ArrayList creators;
    public String originCollection;
    public String playingCollection;
    public String mediaCategory;
    public ArrayList art;
    public ArrayList background;
    public String providerName;
    public String providerLogo;
    /**
     * Nullable: two nulls compare equal, null adds 0 to the hash, and toString prints "null".
     */
    public Long durationMs;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TrackMetadata) {
                TrackMetadata metadata = (TrackMetadata) other;
                // The comparisons short-circuit from name to durationMs, so a null field is
                // reached only when the earlier fields all match.
                if (this.name.equals(metadata.name) && this.creators.equals(metadata.creators) && this.originCollection.equals(metadata.originCollection) && this.playingCollection.equals(metadata.playingCollection) && this.mediaCategory.equals(metadata.mediaCategory) && this.art.equals(metadata.art) && this.background.equals(metadata.background) && this.providerName.equals(metadata.providerName) && this.providerLogo.equals(metadata.providerLogo) && Intrinsics.areEqual(this.durationMs, metadata.durationMs)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is folded in field order, passing 31 to the helpers at each step from name
        // through providerLogo; the durationMs hash is added last.
        int res = this.name.hashCode() * 31;
        int hash = UniffiHelpers.hashCombineString(UniffiHelpers.hashCombineString(UniffiHelpers.hashCombineString(CommonUtils.hashList(this.creators, res, 31), 31, this.originCollection), 31, this.playingCollection), 31, this.mediaCategory);
        int artHash = CommonUtils.hashList(this.art, hash, 31);
        hash = UniffiHelpers.hashCombineString(UniffiHelpers.hashCombineString(CommonUtils.hashList(this.background, artHash, 31), 31, this.providerName), 31, this.providerLogo);
        Long duration = this.durationMs;
        return hash + (duration == null ? 0 : duration.hashCode());
    }

    @Override
    public final String toString() {
        String name = this.name;
        ArrayList creators = this.creators;
        String originCollection = this.originCollection;
        String playingCollection = this.playingCollection;
        String mediaCategory = this.mediaCategory;
        ArrayList art = this.art;
        ArrayList background = this.background;
        String providerName = this.providerName;
        String providerLogo = this.providerLogo;
        Long durationMs = this.durationMs;
        StringBuilder builder = new StringBuilder("TrackMetadata(name=");
        builder.append(name);
        builder.append(", creators=");
        builder.append(creators);
        builder.append(", originCollection=");
        UniffiHelpers.appendParts(builder, originCollection, ", playingCollection=", playingCollection, ", mediaCategory=");
        builder.append(mediaCategory);
        builder.append(", art=");
        builder.append(art);
        builder.append(", background=");
        builder.append(background);
        builder.append(", providerName=");
        builder.append(providerName);
        builder.append(", providerLogo=");
        builder.append(providerLogo);
        builder.append(", durationMs=");
        builder.append(durationMs);
        builder.append(")");
        return builder.toString();
    }
}
