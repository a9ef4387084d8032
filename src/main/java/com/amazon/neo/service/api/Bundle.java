/*
 * Stores string keys mapped to a limited set of value types and moves them through an Android
 * Parcel in a fixed layout: an int byte length, an int entry count, then for each entry the key
 * string, an int type code and the value. The Parcel constructor decodes that layout and checks
 * the length, while writeToParcel emits it and patches the length in at the end. Both sides must
 * therefore agree on the type-code table. Type codes or value types that have no encoding throw
 * RuntimeException.
 */
package com.amazon.neo.service.api;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.PersistableBundle;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

import com.amazon.fireos.sdk.annotations.FireOsSdk;

import java.util.List;
import java.util.Map;

@Deprecated
public class Bundle implements Parcelable {
    /**
     * Entries in ArrayMap index order, which is the order writeToParcel emits them in; the only
     * constructor replaces this null with a new map.
     */
    private ArrayMap<String, Object> map = null;

    /**
     * Raw Creator, so createFromParcel returns Object and callers cast the result to Bundle.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
            @Override
            public Object createFromParcel(Parcel pc) {
                return new Bundle(pc);
            }

            @Override
            public Object[] newArray(int size) {
                return new Bundle[size];
            }
        };

    protected Bundle(Parcel in) {
        getClass().getClassLoader();
        // The map is created before any reads, so a length of 0 yields an empty map rather than a
        // null one.
        map = new ArrayMap<String, Object>();

        // Counts the bytes from the entry count through the last value, excluding this int itself;
        // for example, one entry "a" mapped to an Integer gives 4 (count) + 8 (key: length int
        // plus two UTF-16 units padded to 4) + 4 (code) + 4 (value) = 20.
        int length = in.readInt();

        if (length < 0) {
            throw new RuntimeException("Bad length in parcel: " + length);
        }

        // Zero consumes nothing further; Parcel data is 4-byte aligned, so any honest nonzero
        // length is a multiple of 4.
        if (length != 0) {
            if ((length % 4) != 0) {
                throw new IllegalStateException("Bundle length is not aligned by 4: " + length);
            }

            // Taken after the length int and before the count, matching startPos in writeToParcel,
            // so the count is part of the measured length.
            int start_pos = in.dataPosition();
            int size = in.readInt();

            // A count of zero or less skips both the loop and the length check below; an empty map
            // written by writeToParcel has length 4 and lands here.
            if (size > 0) {
                for (int item = 0; item < size; item++) {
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
                            // Any nonzero int decodes as true, matching the 1 or 0 that
                            // writeToParcel emits.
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
                            // writeToParcel throws for IBinder values, so round-tripping through
                            // this class never emits this code.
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
                            // readByte takes back the int written for a Byte and narrows it.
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
                            // height, the order writeToParcel uses.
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

                    // ArrayMap.put replaces the value of a repeated key, so the last occurrence in
                    // the parcel wins.
                    map.put(key, object);
                }

                // Bytes actually consumed since start_pos; in the one-entry example this is 20 and
                // equals the declared length, while any mismatch logs and throws.
                int actual_length = in.dataPosition() - start_pos;

                if (actual_length != length) {
                    Log.e("AOSPDelegate", "Map actual length " + actual_length + " does not match parcel length " + length);
                    throw new RuntimeException("Bad length or bad parcel data");
                }
            }
        }
    }

    @Override
    @FireOsSdk
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes a byte length and the entry count, then each entry in map index order, using the
     * codes the constructor reads.
     */
    @Override
    @FireOsSdk
    public final void writeToParcel(Parcel out, int i) {
        // A null map is written as a bare length of 0, which the constructor reads back as an
        // empty map.
        if (map == null) {
            out.writeInt(0);
        } else {
            int size;

            size = map.size();

            // Reserves the length slot and remembers where it is so it can be overwritten once the
            // entries are written.
            int lengthPos = out.dataPosition();
            out.writeInt(0);
            // startPos follows the placeholder, so the stored length excludes the length int
            // itself, as the constructor expects.
            int startPos = out.dataPosition();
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
                    // Writes the element count and then one int per element, the layout
                    // createBooleanArray reads back.
                    boolean[] bool = (boolean[]) object;
                    out.writeInt(23);
                    out.writeInt(bool.length);

                    for (boolean b : bool)
                        out.writeInt(b ? 1 : 0);
                } else if (object instanceof byte[]) {
                    byte[] bytes = (byte[]) object;
                    out.writeInt(13);
                    // writeByteArray writes its own length prefix, so no separate count is written
                    // here, unlike the other arrays.
                    out.writeByteArray(bytes);
                } else if (object instanceof String[]) {
                    String[] strings = (String[]) object;
                    out.writeInt(14);
                    // Writes the count and then each string, the layout createStringArray reads
                    // back.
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
                    // Catch-all for any Parcelable not matched above, this Bundle type included;
                    // writeParcelable records the class name that readParcelable resolves on
                    // decode.
                    out.writeInt(4);
                    out.writeParcelable((Parcelable)object, 0);
                } else {
                    // Throwing here leaves the earlier entries in the parcel and the length slot
                    // still holding 0.
                    throw new RuntimeException("Parcel: Type not implemented");
                }
            }

            // Rewinds to the placeholder, writes endPos - startPos (20 in the one-entry example),
            // then restores the position so later writes follow the map.
            int endPos = out.dataPosition();
            out.setDataPosition(lengthPos);
            out.writeInt(endPos - startPos);
            out.setDataPosition(endPos);
        }
    }
}
