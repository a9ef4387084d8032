/*
 * Holds an immutable set of text and display settings and writes them to a Parcel: two font
 * references, strings, floats, booleans and a list. The static CREATOR rebuilds instances. Writing
 * and reading must use the same field order, because a Parcel stores values by position and not by
 * name.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelableDisplayState implements Parcelable {
    public static final Parcelable.Creator<ParcelableDisplayState> CREATOR;

    static {
        // CREATOR is a shared ParcelableCreator built with selector 14, and it is what Android
        // uses to read this type back.
        CREATOR = new ParcelableCreator(14);
    }

    public final FontReference primaryFont;
    public final FontReference secondaryFont;
    public final String fontName;
    public final boolean includeFontPadding;
    public final float lineHeight;
    public final String label;
    /**
     * The list reference is stored as given, so later changes to that list show up in the next
     * write.
     */
    public final ArrayList items;
    public final float sizeS;
    public final float sizeT;
    public final float sizeU;
    public final float sizeV;
    public final boolean enabledW;
    public final float sizeX;
    public final String tagY;
    public final boolean enabledZ;
    public final float sizeA;
    public final boolean enabledB;

    /**
     * Arguments are stored without checks. Null strings and null font references are allowed by
     * the Parcel writes below.
     */
    public ParcelableDisplayState(FontReference primaryFont, FontReference secondaryFont, String fontName, boolean includeFontPadding, float lineHeight, String label, ArrayList items, float sizeS, float sizeT, float sizeU, float sizeV, boolean enabledW, float sizeX, String tagY, boolean enabledZ, float sizeA, boolean enabledB) {
        this.primaryFont = primaryFont;
        this.secondaryFont = secondaryFont;
        this.fontName = fontName;
        this.includeFontPadding = includeFontPadding;
        this.lineHeight = lineHeight;
        this.label = label;
        this.items = items;
        this.sizeS = sizeS;
        this.sizeT = sizeT;
        this.sizeU = sizeU;
        this.sizeV = sizeV;
        this.enabledW = enabledW;
        this.sizeX = sizeX;
        this.tagY = tagY;
        this.enabledZ = enabledZ;
        this.sizeA = sizeA;
        this.enabledB = enabledB;
    }

    @Override
    public int describeContents() {
        // Zero states that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Font references are nested parcelables and receive the same flags.
        out.writeParcelable(this.primaryFont, flags);
        out.writeParcelable(this.secondaryFont, flags);
        out.writeString(this.fontName);
        // Each boolean takes one byte, 1 for true and 0 for false.
        out.writeByte(this.includeFontPadding ? (byte) 1 : (byte) 0);
        out.writeFloat(this.lineHeight);
        out.writeString(this.label);
        // writeList writes each element by its runtime type, so an element Parcel cannot marshal
        // throws RuntimeException.
        out.writeList(this.items);
        out.writeFloat(this.sizeS);
        out.writeFloat(this.sizeT);
        out.writeFloat(this.sizeU);
        out.writeFloat(this.sizeV);
        out.writeByte(this.enabledW ? (byte) 1 : (byte) 0);
        out.writeFloat(this.sizeX);
        out.writeString(this.tagY);
        out.writeByte(this.enabledZ ? (byte) 1 : (byte) 0);
        // The last fields follow the constructor order. Any reordering must change the reader in
        // CREATOR at the same time.
        out.writeFloat(this.sizeA);
        out.writeByte(this.enabledB ? (byte) 1 : (byte) 0);
    }
}
