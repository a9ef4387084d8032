/*
 * Parcelable wrapping an unmodifiable list of TrackEntry. It is written as a count followed by
 * each entry's fields in a fixed order, and reading parses one TrackEntry from the Parcel for each
 * counted entry.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TrackListParcel extends ParcelableBase {
    public static final Parcelable.Creator<TrackListParcel> CREATOR = new ParcelCreator(1);
    public final List tracks;

    public TrackListParcel(Parcel parcel) {
        int readInt = parcel.readInt();
        // The count read first sizes the list. A negative count makes the ArrayList constructor
        // throw IllegalArgumentException.
        ArrayList arrayList = new ArrayList(readInt);
        for (int i = 0; i < readInt; i++) {
            arrayList.add(new TrackEntry(parcel));
        }
        this.tracks = Collections.unmodifiableList(arrayList);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int dest) {
        List list = this.tracks;
        int size = list.size();
        out.writeInt(size);
        for (int i = 0; i < size; i++) {
            TrackEntry entry = (TrackEntry) list.get(i);
            // Each entry is written as: id, three flag bytes (1 or 0), a component count with tag
            // and time pairs, time, a fourth flag, duration, and three ints.
            out.writeLong(entry.id);
            out.writeByte(entry.firstFlag ? (byte) 1 : (byte) 0);
            out.writeByte(entry.secondFlag ? (byte) 1 : (byte) 0);
            out.writeByte(entry.thirdFlag ? (byte) 1 : (byte) 0);
            List components = entry.components;
            int size2 = components.size();
            out.writeInt(size2);
            for (int i2 = 0; i2 < size2; i2++) {
                TrackComponent component = (TrackComponent) components.get(i2);
                out.writeInt(component.tag);
                out.writeLong(component.time);
            }
            out.writeLong(entry.time);
            out.writeByte(entry.fourthFlag ? (byte) 1 : (byte) 0);
            out.writeLong(entry.duration);
            out.writeInt(entry.firstNumber);
            out.writeInt(entry.secondNumber);
            out.writeInt(entry.thirdNumber);
        }
    }

    public TrackListParcel(ArrayList arrayList) {
        // Collections.unmodifiableList wraps without copying, so later changes made to arrayList
        // through another reference show up in tracks.
        this.tracks = Collections.unmodifiableList(arrayList);
    }
}
