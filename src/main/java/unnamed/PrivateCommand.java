/*
 * Carries an SCTE-35 private command, made of a presentation-timestamp adjustment, an identifier
 * and a byte payload, through Android Parcels. writeToParcel writes the two longs and then the
 * bytes, in the same order the Parcel constructor reads them back; toString leaves the payload
 * out.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PrivateCommand extends SpliceCommand {
    public static final Parcelable.Creator<PrivateCommand> CREATOR = new ParcelableCreator(18);
    public final long ptsAdjustment;
    public final long identifier;
    public final byte[] payload;

    public PrivateCommand(Parcel parcel) {
        this.ptsAdjustment = parcel.readLong();
        this.identifier = parcel.readLong();
        byte[] bytes = parcel.createByteArray();
        int sdkVersion = PlatformInfo.sdkVersion;
        this.payload = bytes;
    }

    @Override // unnamed.SpliceCommand
    public final String toString() {
        return "SCTE-35 PrivateCommand { ptsAdjustment=" + this.ptsAdjustment + ", identifier= " + this.identifier + " }";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.ptsAdjustment);
        parcel.writeLong(this.identifier);
        parcel.writeByteArray(this.payload);
    }

    /**
     * Parameters come in the order identifier, payload, ptsAdjustment, which differs from the
     * field order.
     */
    public PrivateCommand(long identifier, byte[] payload, long ptsAdjustment) {
        this.ptsAdjustment = ptsAdjustment;
        this.identifier = identifier;
        this.payload = payload;
    }
}
