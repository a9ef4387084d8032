/*
 * Immutable UI model for one recommendation row (key, title, wide flag and tile list), with value
 * equality over all four.
 */
package unnamed;

import kotlinx.collections.immutable.ImmutableList;

import kotlin.jvm.internal.Intrinsics;

public final class RecsUiModel {
    public final String key;
    public final String title;
    public final boolean wide;
    public final ImmutableList tiles;

    public RecsUiModel(String str, String str2, boolean z, ImmutableList immutableList) {
        // getClass rejects a null tile list. Key and title are not checked, but equals and
        // hashCode call methods on key, so a null key makes them throw.
        immutableList.getClass();
        this.key = str;
        this.title = str2;
        this.wide = z;
        this.tiles = immutableList;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Tiles are compared with Intrinsics.areEqual, which tolerates null, while key and title
        // use equals directly.
        return this == obj || ((obj instanceof RecsUiModel) && this.key.equals(((RecsUiModel) obj).key) && this.title.equals(((RecsUiModel) obj).title) && this.wide == ((RecsUiModel) obj).wide && Intrinsics.areEqual(this.tiles, ((RecsUiModel) obj).tiles));
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds key, then title, then wide through the helpers with multiplier 31, and adds the
        // tiles hash last, so equal models give equal hashes.
        int partial = CommonUtils.hashBoolean(UniffiHelpers.hashCombineString(this.key.hashCode() * 31, 31, this.title), 31, this.wide);
        return this.tiles.hashCode() + partial;
    }

    @Override // java.lang.Object
    public final String toString() {
        String str = this.key;
        String str2 = this.title;
        boolean z = this.wide;
        ImmutableList immutableList = this.tiles;
        StringBuilder sbNewConcatBuilder = UniffiHelpers.newConcatBuilder("RecsUi(key=", str, ", title=", str2, ", wide=");
        sbNewConcatBuilder.append(z);
        sbNewConcatBuilder.append(", tiles=");
        sbNewConcatBuilder.append(immutableList);
        sbNewConcatBuilder.append(")");
        return sbNewConcatBuilder.toString();
    }
}
