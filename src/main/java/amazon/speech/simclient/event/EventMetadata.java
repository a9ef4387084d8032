/*
 * Holds an event's namespace and name and carries them across binder calls as a Parcelable.
 * writeToParcel writes namespace then name, and CREATOR reads them back in that same order, so the
 * two must change together.
 */
package amazon.speech.simclient.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The header of an event to send: its namespace and name.
 */
public class EventMetadata implements Parcelable {
    public static final Creator<EventMetadata> CREATOR = new Creator<EventMetadata>() {
        @Override
        public EventMetadata createFromParcel(final Parcel in) {
            // Java evaluates arguments left to right, so the first readString is the namespace, as
            // writeToParcel wrote it.
            return new EventMetadata(in.readString(), in.readString());
        }

        @Override
        public EventMetadata[] newArray(final int size) {
            return new EventMetadata[size];
        }
    };

    private final String mNamespace;
    private final String mName;

    public EventMetadata(final String namespace, final String name) {
        mNamespace = namespace;
        mName = name;
    }

    public String getNamespace() {
        return mNamespace;
    }

    public String getName() {
        return mName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(mNamespace);
        dest.writeString(mName);
    }

    @Override
    public String toString() {
        // Joins with a dot: namespace "A" and name "B" give "A.B", and a null part prints as
        // "null".
        return mNamespace + "." + mName;
    }
}
