/*
 * Stores string keys mapped to a limited set of value types and moves them through an Android
 * Parcel as an int byte length, an int entry count, then each key, type code and value.
 * writeToParcel reserves the length first and patches it once the entries are written. The Parcel
 * constructor reads that length only to decide whether a count follows, then decodes exactly that
 * many entries without checking the bytes consumed.
 */
package com.amazon.neo.service.api;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.PersistableBundle;
import android.util.ArrayMap;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

import com.amazon.fireos.sdk.annotations.FireOsSdk;

import java.util.List;
import java.util.Map;

/**
 * Uses the same entry encoding and type codes as Bundle, but the byte length that starts the
 * parcel form, filled in afterwards by writeToParcel, counts its own 4 bytes as well.
 */
public class NeoBundle implements Parcelable {
    /**
     * Entries in ArrayMap index order, which is the order writeToParcel emits them in; the only
     * constructor replaces this null with a new map.
     */
    private ArrayMap<String, Object> map = null;

    /**
     * Raw Creator, so createFromParcel returns Object and callers cast the result to NeoBundle.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
            @Override
            public Object createFromParcel(Parcel pc) {
                return new NeoBundle(pc);
            }

            @Override
            public Object[] newArray(int size) {
                return new NeoBundle[size];
            }
        };

    /**
     * Unlike Bundle, no alignment or consumed-length check is made; decoding stops after the
     * counted entries whatever the leading length says.
     */
    protected NeoBundle(Parcel in) {
        getClass().getClassLoader();
        map = new ArrayMap<String, Object>();

        // The int read into size is the byte length; writeToParcel always writes at least 8
        // (placeholder plus count), so zero or a negative value only comes from another writer and
        // leaves the map empty.
        int size = in.readInt();

        if (size > 0) {
            // The int read into length is the entry count; with a count of zero, as for an empty
            // or null map written by writeToParcel, the loop does not run.
            int length = in.readInt();

            for (int item = 0; item < length; item++) {
                String key;
                Object object;

                key = in.readString();

                // Captured before the type code so every error message points at the code that
                // failed to decode.
                int pos = in.dataPosition();
                int type = in.readInt();
                switch (type) {
                    case -1:
                        object = null;
                        break;
                    case 0:
                        object = in.readString();
                        break;
                    case 1:
                        object = in.readInt();
                        break;
                    case 2:
                        throw new RuntimeException("Parcel " + this + ": Unmarshalling Map not implemented at offset " + pos);
                    case 3:
                        throw new RuntimeException("Parcel " + this + ": Unmarshalling Bundle not implemented at offset " + pos);
                    case 4:
                        // Resolves the stored Parcelable class through this class's own class
                        // loader.
                        object = in.readParcelable(getClass().getClassLoader());
                        break;
                    case 5:
                        // Shorts travel as full ints; the cast narrows, so an int outside the
                        // short range wraps.
                        object = (short) in.readInt();
                        break;
                    case 6:
                        object = in.readLong();
                        break;
                    case 7:
                        object = in.readFloat();
                        break;
                    case 8:
                        object = in.readDouble();
                        break;
                    case 9:
                        // Any nonzero int decodes as true, matching the 1 or 0 that writeToParcel
                        // emits.
                        object = (in.readInt() != 0);
                        break;
                    case 10:
                        throw new RuntimeException("Parcel " + this + ": Unmarshalling CharSequence not implemented at offset " + pos);
                    case 11:
                        throw new RuntimeException("Parcel " + this + ": Unmarshalling List not implemented at offset " + pos);
                    case 12:
                        throw new RuntimeException("Parcel " + this + ": Unmarshalling SparseArray not implemented at offset " + pos);
                    case 13:
                        object = in.createByteArray();
                        break;
                    case 14:
                        object = in.createStringArray();
                        break;
                    case 15:
                        // writeToParcel throws for IBinder values, so round-tripping through this
                        // class never emits this code.
                        object = in.readStrongBinder();
                        break;
                    case 16:
                        throw new RuntimeException("Parcel " + this + ": Unmarshalling Parcelable[] not implemented at offset " + pos);
                    case 17:
                        throw new RuntimeException("Parcel " + this + ": Unmarshalling Object[] not implemented at offset " + pos);
                    case 18:
                        object = in.createIntArray();
                        break;
                    case 19:
                        object = in.createLongArray();
                        break;
                    case 20:
                        object = in.readByte();
                        break;
                    case 21:
                        throw new RuntimeException("Parcel " + this + ": Unmarshalling Serializable not implemented at offset " + pos);
                    case 22:
                        throw new RuntimeException("Parcel " + this + ": Unmarshalling SparseBooleanArray not implemented at offset " + pos);
                    case 23:
                        object = in.createBooleanArray();
                        break;
                    case 24:
                        throw new RuntimeException("Parcel " + this + ": Unmarshalling CharSequence[] not implemented at offset " + pos);
                    case 25:
                        throw new RuntimeException("Parcel " + this + ": Unmarshalling PersistableBundle not implemented at offset " + pos);
                    case 26:
                        // Java evaluates the arguments left to right, so width is read before
                        // height, as written.
                        object = new Size(in.readInt(), in.readInt());
                        break;
                    case 27:
                        object = new SizeF(in.readFloat(), in.readFloat());
                        break;
                    case 28:
                        object = in.createDoubleArray();
                        break;
                    default:
                        throw new RuntimeException("Parcel " + this + ": Unexpected type code " + type + " at offset " + pos);
                }

                // ArrayMap.put replaces the value of a repeated key, so the last occurrence wins.
                map.put(key, object);
            }
        }
    }

    @Override
    @FireOsSdk
    public final int describeContents() {
        return 0;
    }

    @Override
    @FireOsSdk
    public final void writeToParcel(Parcel out, int i) {
        // placeholder for the total length, filled in once the map is written
        int pos = out.dataPosition();
        out.writeInt(0);

        // A null map still gets a count of 0 after the placeholder, so the patched length is 8 and
        // the constructor reads back an empty map.
        if (map == null) {
            out.writeInt(0);
        } else {
            int size;

            size = map.size();

            // The count comes right after the placeholder, which is where the constructor expects
            // it.
            out.writeInt(size);
            for (int x = 0; x < size; x++) {
                out.writeString(map.keyAt(x));

                Object object = map.valueAt(x);

                // The order of the instanceof checks matters: android.os.Bundle and
                // PersistableBundle are Parcelable but are rejected before the general Parcelable
                // branch, and String is tested before CharSequence.
                if (object == null) {
                    out.writeInt(-1);
                } else if (object instanceof String) {
                    out.writeInt(0);
                    out.writeString((String) object);
                } else if (object instanceof Integer) {
                    out.writeInt(1);
                    out.writeInt((Integer) object);
                } else if (object instanceof Map) {
                    throw new RuntimeException("Parcel: Map not implemented");
                } else if (object instanceof android.os.Bundle) {
                    throw new RuntimeException("Parcel: Bundle not implemented");
                } else if (object instanceof PersistableBundle) {
                    throw new RuntimeException("Parcel: PersistableBundle not implemented");
                } else if (object instanceof Short) {
                    out.writeInt(5);
                    // Widened to int to occupy the same 4 bytes that the constructor reads for
                    // code 5.
                    out.writeInt((int) (Short) object);
                } else if (object instanceof Long) {
                    out.writeInt(6);
                    out.writeLong((Long) object);
                } else if (object instanceof Float) {
                    out.writeInt(7);
                    out.writeFloat((Float) object);
                } else if (object instanceof Double) {
                    out.writeInt(8);
                    out.writeDouble((Double) object);
                } else if (object instanceof Boolean) {
                    out.writeInt(9);
                    out.writeInt(((Boolean) object) ? 1 : 0);
                } else if (object instanceof CharSequence) {
                    throw new RuntimeException("Parcel: CharSequence not implemented");
                } else if (object instanceof List) {
                    throw new RuntimeException("Parcel: List not implemented");
                } else if (object instanceof SparseArray) {
                    throw new RuntimeException("Parcel: SparseArray not implemented");
                } else if (object instanceof boolean[]) {
                    boolean[] bool = (boolean[]) object;
                    // Writes the element count and then one int per element, the layout
                    // createBooleanArray reads back.
                    out.writeInt(23);
                    out.writeInt(bool.length);

                    for (boolean b : bool)
                        out.writeInt(b ? 1 : 0);
                } else if (object instanceof byte[]) {
                    byte[] bytes = (byte[]) object;
                    out.writeInt(13);
                    // writeByteArray writes its own length prefix, so no separate count is written
                    // here.
                    out.writeByteArray(bytes);
                } else if (object instanceof String[]) {
                    String[] strings = (String[]) object;
                    // Writes the count and then each string, the layout createStringArray reads
                    // back.
                    out.writeInt(14);
                    out.writeInt(strings.length);

                    for (String s : strings)
                        out.writeString(s);
                } else if (object instanceof CharSequence[]) {
                    throw new RuntimeException("Parcel: CharSequenceArray not implemented");
                } else if (object instanceof IBinder) {
                    throw new RuntimeException("Parcel: IBinder not implemented");
                } else if (object instanceof Parcelable[]) {
                    throw new RuntimeException("Parcel: ParcelableArray not implemented");
                } else if (object instanceof int[]) {
                    int[] ints = (int[]) object;
                    out.writeInt(18);
                    out.writeInt(ints.length);

                    for (int n : ints)
                        out.writeInt(n);
                } else if (object instanceof long[]) {
                    long[] longs = (long[]) object;
                    out.writeInt(19);
                    out.writeInt(longs.length);

                    for (long l : longs)
                        out.writeLong(l);
                } else if (object instanceof Byte) {
                    out.writeInt(20);
                    // A Byte takes a full int slot; the constructor narrows it again with
                    // readByte.
                    out.writeInt((int) ((Byte) object));
                } else if (object instanceof Size) {
                    out.writeInt(26);
                    out.writeInt(((Size) object).getWidth());
                    out.writeInt(((Size) object).getHeight());
                } else if (object instanceof SizeF) {
                    out.writeInt(27);
                    out.writeFloat(((SizeF) object).getWidth());
                    out.writeFloat(((SizeF) object).getHeight());
                } else if (object instanceof double[]) {
                    double[] doubles = (double[]) object;
                    out.writeInt(28);
                    out.writeInt(doubles.length);

                    for (double d : doubles)
                        out.writeDouble(d);
                } else if (object instanceof Parcelable) {
                    // Catch-all for any Parcelable not matched above; writeParcelable records the
                    // class name that readParcelable resolves on decode.
                    out.writeInt(4);
                    out.writeParcelable((Parcelable)object, 0);
                } else {
                    // Throwing here leaves the earlier entries in the parcel and the length slot
                    // still holding 0.
                    throw new RuntimeException("Parcel: Type not implemented");
                }
            }
        }

        // next_pos - pos includes the placeholder itself: one entry "a" mapped to an Integer gives
        // 4 + 4 (count) + 8 (key) + 4 (code) + 4 (value) = 24, where Bundle would store 20.
        int next_pos = out.dataPosition();
        out.setDataPosition(pos);
        out.writeInt(next_pos - pos);
        // Restores the write position past the map so later writes follow it instead of
        // overwriting the entries.
        out.setDataPosition(next_pos);
    }
}
