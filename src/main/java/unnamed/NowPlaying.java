/*
 * Value type for one playback state snapshot: public fields with hand-written equals, hashCode and
 * toString, each walking every field in declaration order. equals compares reference fields with
 * equals, primitives and enums with ==, and the speed with Double.compare. hashCode folds the same
 * fields into one int through a chain of helper calls, and toString prints each field under a
 * label.
 */
package unnamed;

import java.util.ArrayList;

public final class NowPlaying {
    public String packageName;
    public String audioItemId;
    public String playbackSourceId;
    public String playerType;
    public String playbackSessionId;
    public String playRequestorType;
    public String mediaCategory;
    public String contentFormatType;
    /**
     * Compared with Double.compare in equals, so NaN equals NaN and 0.0 differs from -0.0; hashed
     * with Double.hashCode, which agrees with that comparison.
     */
    public double playbackSpeed;
    public boolean canSpeed;
    public String title;
    public String subtitle;
    public String collection;
    public String playingCollection;
    public String provider;
    public String providerLogo;
    public String artwork;
    /**
     * equals compares this with ArrayList.equals, which checks element by element and depends on
     * order.
     */
    public ArrayList images;
    public String background;
    /**
     * A stored -1 prints as 18446744073709551615, while equals and hashCode still use the signed
     * value.
     */
    public long durationMs;
    public long positionMs;
    public long positionAtMs;
    public boolean positionUnknown;
    /**
     * Compared by identity in equals, but its hashCode is called directly, so a null status makes
     * hashCode throw.
     */
    public PlaybackStatus status;
    public boolean playing;
    public boolean canPlay;
    public boolean canPause;
    public boolean canSeek;
    public boolean canNext;
    public boolean canPrevious;
    public boolean canShuffle;
    public boolean canRepeat;
    public boolean canRate;
    public boolean shuffle;
    public RepeatMode repeat;
    public ThumbState thumb;
    public boolean metadataPending;
    public boolean canJump;
    public ArrayList creators;
    public boolean hasBackgroundVideo;
    public ArrayList speedValues;

    /**
     * Fields are checked in declaration order, and the chain stops at the first mismatch. String
     * and list fields call equals on this object's value, so a null there throws
     * NullPointerException, while a null only on obj simply gives false; enums and booleans use
     * ==.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof NowPlaying)) {
            return false;
        }
        NowPlaying otherPlaying = (NowPlaying) obj;
        return this.packageName.equals(otherPlaying.packageName) && this.audioItemId.equals(otherPlaying.audioItemId) && this.playbackSourceId.equals(otherPlaying.playbackSourceId) && this.playerType.equals(otherPlaying.playerType) && this.playbackSessionId.equals(otherPlaying.playbackSessionId) && this.playRequestorType.equals(otherPlaying.playRequestorType) && this.mediaCategory.equals(otherPlaying.mediaCategory) && this.contentFormatType.equals(otherPlaying.contentFormatType) && Double.compare(this.playbackSpeed, otherPlaying.playbackSpeed) == 0 && this.canSpeed == otherPlaying.canSpeed && this.title.equals(otherPlaying.title) && this.subtitle.equals(otherPlaying.subtitle) && this.collection.equals(otherPlaying.collection) && this.playingCollection.equals(otherPlaying.playingCollection) && this.provider.equals(otherPlaying.provider) && this.providerLogo.equals(otherPlaying.providerLogo) && this.artwork.equals(otherPlaying.artwork) && this.images.equals(otherPlaying.images) && this.background.equals(otherPlaying.background) && this.durationMs == otherPlaying.durationMs && this.positionMs == otherPlaying.positionMs && this.positionAtMs == otherPlaying.positionAtMs && this.positionUnknown == otherPlaying.positionUnknown && this.status == otherPlaying.status && this.playing == otherPlaying.playing && this.canPlay == otherPlaying.canPlay && this.canPause == otherPlaying.canPause && this.canSeek == otherPlaying.canSeek && this.canNext == otherPlaying.canNext && this.canPrevious == otherPlaying.canPrevious && this.canShuffle == otherPlaying.canShuffle && this.canRepeat == otherPlaying.canRepeat && this.canRate == otherPlaying.canRate && this.shuffle == otherPlaying.shuffle && this.repeat == otherPlaying.repeat && this.thumb == otherPlaying.thumb && this.metadataPending == otherPlaying.metadataPending && this.canJump == otherPlaying.canJump && this.creators.equals(otherPlaying.creators) && this.hasBackgroundVideo == otherPlaying.hasBackgroundVideo && this.speedValues.equals(otherPlaying.speedValues);
    }

    /**
     * Threads one running int through nested helper calls, each given the running value, the
     * multiplier 31 and the next field, in the same order that equals uses. The chain is cut into
     * named stages, each feeding the next, so the result covers every field that equals compares.
     */
    @Override
    public final int hashCode() {
        // The innermost call seeds the chain with packageName.hashCode() * 31, so a null
        // packageName throws here.
        int textHash = UniffiHelpers.hashString(UniffiHelpers.hashString(UniffiHelpers.hashString(
                UniffiHelpers.hashString(UniffiHelpers.hashString(UniffiHelpers.hashString(
                        UniffiHelpers.hashString(this.packageName.hashCode() * 31, 31, this.audioItemId), 31,
                        this.playbackSourceId), 31, this.playerType), 31, this.playbackSessionId), 31,
                this.playRequestorType), 31, this.mediaCategory), 31, this.contentFormatType);
        // Speed is added rather than passed to a helper: the previous stage plus
        // Double.hashCode(playbackSpeed), times 31, becomes the next running value.
        int detailHash = UniffiHelpers.hashString(UniffiHelpers.hashString(UniffiHelpers.hashString(
                UniffiHelpers.hashString(UniffiHelpers.hashString(UniffiHelpers.hashString(
                        UniffiHelpers.hashString(CommonUtils.hashBoolean(
                                (Double.hashCode(this.playbackSpeed) + textHash) * 31, 31, this.canSpeed), 31,
                                this.title), 31, this.subtitle), 31, this.collection), 31, this.playingCollection), 31,
                this.provider), 31, this.providerLogo), 31, this.artwork);
        // hashList takes the list first, the running value second and 31 third, a different
        // argument order from the other helpers here.
        int timingHash = CommonUtils.hashBoolean(CommonUtils.hashLong(CommonUtils.hashLong(CommonUtils.hashLong(
                UniffiHelpers.hashString(CommonUtils.hashList(this.images, detailHash, 31), 31, this.background), 31,
                this.durationMs), 31, this.positionMs), 31, this.positionAtMs), 31, this.positionUnknown);
        // status, repeat and thumb are each folded in as (enum hashCode + running value) * 31, so
        // a null enum field throws.
        int flagsHash = CommonUtils.hashBoolean(CommonUtils.hashBoolean(CommonUtils.hashBoolean(CommonUtils.hashBoolean(
                CommonUtils.hashBoolean(CommonUtils.hashBoolean(CommonUtils.hashBoolean(CommonUtils.hashBoolean(
                        CommonUtils.hashBoolean(CommonUtils.hashBoolean((this.status.hashCode() + timingHash) * 31, 31,
                                this.playing), 31, this.canPlay), 31, this.canPause), 31, this.canSeek), 31,
                        this.canNext), 31, this.canPrevious), 31, this.canShuffle), 31, this.canRepeat), 31,
                this.canRate), 31, this.shuffle);
        int repeatHash = (this.repeat.hashCode() + flagsHash) * 31;
        int thumbHash = CommonUtils.hashBoolean(CommonUtils.hashBoolean((this.thumb.hashCode() + repeatHash) * 31, 31,
                this.metadataPending), 31, this.canJump);
        int creatorsHash = CommonUtils.hashBoolean(CommonUtils.hashList(this.creators, thumbHash, 31), 31,
                this.hasBackgroundVideo);
        // The last step adds speedValues.hashCode() without a further multiply, so the result is
        // creatorsHash plus that list hash.
        return this.speedValues.hashCode() + creatorsHash;
    }

    /**
     * Copies every field to a local, then builds the text in declaration order, passing labels and
     * values to the helpers in the order they are printed. packageName is printed under the label
     * package.
     */
    @Override
    public final String toString() {
        String packageName = this.packageName;
        String audioItemId = this.audioItemId;
        String playbackSourceId = this.playbackSourceId;
        String playerType = this.playerType;
        String playbackSessionId = this.playbackSessionId;
        String playRequestorType = this.playRequestorType;
        String mediaCategory = this.mediaCategory;
        String contentFormatType = this.contentFormatType;
        double playbackSpeed = this.playbackSpeed;
        boolean canSpeed = this.canSpeed;
        String title = this.title;
        String subtitle = this.subtitle;
        String collection = this.collection;
        String playingCollection = this.playingCollection;
        String provider = this.provider;
        String providerLogo = this.providerLogo;
        String artwork = this.artwork;
        ArrayList images = this.images;
        String background = this.background;
        long durationMs = this.durationMs;
        // The three time fields appear as unsigned text rather than raw numbers, although their
        // labels still end in Ms.
        String durationText = Long.toUnsignedString(durationMs);
        long positionMs = this.positionMs;
        String positionText = Long.toUnsignedString(positionMs);
        long positionAtMs = this.positionAtMs;
        String positionAtText = Long.toUnsignedString(positionAtMs);
        boolean positionUnknown = this.positionUnknown;
        PlaybackStatus status = this.status;
        boolean playing = this.playing;
        boolean canPlay = this.canPlay;
        boolean canPause = this.canPause;
        boolean canSeek = this.canSeek;
        boolean canNext = this.canNext;
        boolean canPrevious = this.canPrevious;
        boolean canShuffle = this.canShuffle;
        boolean canRepeat = this.canRepeat;
        boolean canRate = this.canRate;
        boolean shuffle = this.shuffle;
        RepeatMode repeat = this.repeat;
        ThumbState thumb = this.thumb;
        boolean metadataPending = this.metadataPending;
        boolean canJump = this.canJump;
        ArrayList creators = this.creators;
        boolean hasBackgroundVideo = this.hasBackgroundVideo;
        ArrayList speedValues = this.speedValues;
        StringBuilder builder = UniffiHelpers.startBuilder("NowPlaying(package=", packageName, ", audioItemId=", audioItemId, ", playbackSourceId=");
        UniffiHelpers.appendPairValues(builder, playbackSourceId, ", playerType=", playerType, ", playbackSessionId=");
        UniffiHelpers.appendPairValues(builder, playbackSessionId, ", playRequestorType=", playRequestorType, ", mediaCategory=");
        UniffiHelpers.appendPairValues(builder, mediaCategory, ", contentFormatType=", contentFormatType, ", playbackSpeed=");
        // Doubles and booleans go through StringBuilder.append overloads, so the speed prints in
        // Java's double format, such as 1.0, and flags as true or false.
        builder.append(playbackSpeed);
        builder.append(", canSpeed=");
        builder.append(canSpeed);
        builder.append(", title=");
        builder.append(title);
        builder.append(", subtitle=");
        builder.append(subtitle);
        // Only the label is appended here; the collection value itself is the first value handed
        // to the following helper call.
        builder.append(", collection=");
        UniffiHelpers.appendPairValues(builder, collection, ", playingCollection=", playingCollection, ", provider=");
        UniffiHelpers.appendPairValues(builder, provider, ", providerLogo=", providerLogo, ", artwork=");
        builder.append(artwork);
        builder.append(", images=");
        // Lists print through ArrayList.toString, as in [a, b]; a null list prints as null rather
        // than throwing.
        builder.append(images);
        builder.append(", background=");
        builder.append(background);
        builder.append(", durationMs=");
        UniffiHelpers.appendPairValues(builder, durationText, ", positionMs=", positionText, ", positionAtMs=");
        builder.append(positionAtText);
        builder.append(", positionUnknown=");
        builder.append(positionUnknown);
        builder.append(", status=");
        // Enum and object fields print through append(Object), so a null value prints as null.
        builder.append(status);
        builder.append(", playing=");
        builder.append(playing);
        builder.append(", canPlay=");
        builder.append(canPlay);
        builder.append(", canPause=");
        builder.append(canPause);
        builder.append(", canSeek=");
        builder.append(canSeek);
        builder.append(", canNext=");
        builder.append(canNext);
        builder.append(", canPrevious=");
        builder.append(canPrevious);
        builder.append(", canShuffle=");
        builder.append(canShuffle);
        builder.append(", canRepeat=");
        builder.append(canRepeat);
        builder.append(", canRate=");
        builder.append(canRate);
        builder.append(", shuffle=");
        builder.append(shuffle);
        builder.append(", repeat=");
        builder.append(repeat);
        builder.append(", thumb=");
        builder.append(thumb);
        builder.append(", metadataPending=");
        builder.append(metadataPending);
        builder.append(", canJump=");
        builder.append(canJump);
        builder.append(", creators=");
        builder.append(creators);
        builder.append(", hasBackgroundVideo=");
        builder.append(hasBackgroundVideo);
        builder.append(", speedValues=");
        builder.append(speedValues);
        // This closing parenthesis pairs with the NowPlaying( prefix passed to startBuilder.
        builder.append(")");
        return builder.toString();
    }
}
