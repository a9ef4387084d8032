/*
 * Mutable snapshot of what the mini player shows, with value-style equality. equals, hashCode and
 * toString all cover the same ten fields in the same order, so two snapshots with equal contents
 * compare equal and hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

public final class MiniPlayerView {
    public String title;
    public String subtitle;
    public String artwork;
    public ArrayList images;
    public ToggleMode toggle;
    public boolean toggleEnabled;
    public boolean nextEnabled;
    /**
     * progress and thumbs are the only fields that equals and hashCode treat as nullable. The
     * strings, images, toggle and jump are dereferenced directly and must be non-null before
     * either method is called.
     */
    public Float progress;
    public ThumbState thumbs;
    public SeekMode jump;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so this is an exact type check, and anything else, including null,
        // is unequal.
        if (!(obj instanceof MiniPlayerView)) {
            return false;
        }
        MiniPlayerView miniPlayerView = (MiniPlayerView) obj;
        return this.title.equals(miniPlayerView.title) && this.subtitle.equals(miniPlayerView.subtitle) && this.artwork.equals(miniPlayerView.artwork) && this.images.equals(miniPlayerView.images) && this.toggle == miniPlayerView.toggle && this.toggleEnabled == miniPlayerView.toggleEnabled && this.nextEnabled == miniPlayerView.nextEnabled && Intrinsics.areEqual(this.progress, miniPlayerView.progress) && this.thumbs == miniPlayerView.thumbs && this.jump == miniPlayerView.jump;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running hash by 31 and adds the next field, so field order
        // matters. A null progress or thumbs contributes 0.
        int stringsHash = UniffiHelpers.hashCombineString(UniffiHelpers.hashCombineString(this.title.hashCode() * 31, 31, this.subtitle), 31, this.artwork);
        int imagesHash = CommonUtils.hashList(this.images, stringsHash, 31);
        int flagsHash = CommonUtils.hashBoolean(CommonUtils.hashBoolean((this.toggle.hashCode() + imagesHash) * 31, 31, this.toggleEnabled), 31, this.nextEnabled);
        Float f = this.progress;
        int progressHash = (flagsHash + (f == null ? 0 : f.hashCode())) * 31;
        ThumbState thumbsState = this.thumbs;
        int thumbsHash = (progressHash + (thumbsState != null ? thumbsState.hashCode() : 0)) * 31;
        return this.jump.hashCode() + thumbsHash;
    }

    @Override
    public final String toString() {
        String str = this.title;
        String str2 = this.subtitle;
        String str3 = this.artwork;
        ArrayList arrayList = this.images;
        ToggleMode toggleState = this.toggle;
        boolean z = this.toggleEnabled;
        boolean z2 = this.nextEnabled;
        Float f = this.progress;
        ThumbState thumbsState = this.thumbs;
        SeekMode jumpState = this.jump;
        // The output reads MiniPlayerView(title=..., subtitle=..., ..., jump=...), with the fields
        // in declaration order.
        StringBuilder sbNewConcatBuilder = UniffiHelpers.newConcatBuilder("MiniPlayerView(title=", str, ", subtitle=", str2, ", artwork=");
        sbNewConcatBuilder.append(str3);
        sbNewConcatBuilder.append(", images=");
        sbNewConcatBuilder.append(arrayList);
        sbNewConcatBuilder.append(", toggle=");
        sbNewConcatBuilder.append(toggleState);
        sbNewConcatBuilder.append(", toggleEnabled=");
        sbNewConcatBuilder.append(z);
        sbNewConcatBuilder.append(", nextEnabled=");
        sbNewConcatBuilder.append(z2);
        sbNewConcatBuilder.append(", progress=");
        sbNewConcatBuilder.append(f);
        sbNewConcatBuilder.append(", thumbs=");
        sbNewConcatBuilder.append(thumbsState);
        sbNewConcatBuilder.append(", jump=");
        sbNewConcatBuilder.append(jumpState);
        sbNewConcatBuilder.append(")");
        return sbNewConcatBuilder.toString();
    }
}
