/*
 * Immutable Parcelable value pairing an integer control code with a URL string; it writes both
 * into a Parcel and prints them in a readable form.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AitEntry implements ParcelablePayload
{
    public static final Parcelable.Creator<AitEntry> CREATOR = new CreatorFactory(2);
    public final int controlCode;
    public final String url;
    
    public AitEntry(final int controlCode, final String url) {
        this.controlCode = controlCode;
        this.url = url;
    }
    
    @Override
    public final int describeContents() {
        return 0;
    }
    
    @Override
    public final String toString() {
        return UniffiHelpers.closeAndBuild(new StringBuilder("Ait(controlCode=").append(this.controlCode).append(",url="), this.url, ")");
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // The URL goes out before the control code, so whatever reads this Parcel back must take
        // the string first and then the int.
        parcel.writeString(this.url);
        parcel.writeInt(this.controlCode);
    }
}
