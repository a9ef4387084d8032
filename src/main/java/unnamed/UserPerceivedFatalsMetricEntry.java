/*
 * Parcelable metric entry that records a user-perceived fatal or success for a component, with its
 * interaction, description and timestamp. The direct constructor validates component and
 * description. The Parcel constructor maps stored ordinals back to type codes that start at 1, and
 * reads componentVersion and the domain name only if data remains. writeToParcel writes the fields
 * in the order that constructor reads them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.Date;

public final class UserPerceivedFatalsMetricEntry implements Parcelable {
    public static final String TAG = "UPF_AIDL_1_".concat(UserPerceivedFatalsMetricEntry.class.getSimpleName());

    public final String component;
    public final String componentVersion;
    public final String description;
    public final Interaction interaction;
    public final Date timestamp;
    public final int type;
    public static final Parcelable.Creator<UserPerceivedFatalsMetricEntry> CREATOR = new UserPerceivedFatalsMetricEntryCreator();

    public UserPerceivedFatalsMetricEntry(Parcel parcel) {
        int readInt = parcel.readInt();
        // Ordinal 0 maps to type 1 and ordinal 1 to type 2. Any other value gives 0, which
        // toString cannot name.
        this.type = readInt == 0 ? 1 : readInt == 1 ? 2 : 0;
        int i = parcel.readInt();
        int interactionType;
        // Interaction ordinals 0 to 3 map to types 1 to 4, and any other value maps to 0.
        if (i == 0) {
            interactionType = 1;
        } else if (i == 1) {
            interactionType = 2;
        } else if (i == 2) {
            interactionType = 3;
        } else {
            interactionType = i == 3 ? 4 : 0;
        }
        String id = parcel.readString();
        this.component = parcel.readString();
        this.description = parcel.readString();
        this.timestamp = new Date(parcel.readLong());
        // componentVersion and the domain name come last and are optional. If no data remains they
        // stay null, so a parcel that ends after the timestamp still reads.
        this.componentVersion = parcel.dataAvail() > 0 ? parcel.readString() : null;
        String domainName = parcel.dataAvail() > 0 ? parcel.readString() : null;
        this.interaction = new Interaction(interactionType, id, domainName);
    }

    public UserPerceivedFatalsMetricEntry(int type, Interaction interaction, String component, String description, Date timestamp) {
        // component must be non-empty and description at most 100 chars as counted by length().
        // Either failure logs, then calls Assert.fail; the throw null runs only if fail returns.
        if (component.isEmpty()) {
            Log.e(TAG, "Component field is empty");
            Assert.fail();
            throw null;
        }
        if (description.length() > 100) {
            Log.e(TAG, "Description size exceeds 100 bytes");
            Assert.fail();
            throw null;
        }
        Log.i(TAG, "Creating a UserPerceivedFatalsMetricEntry");
        this.type = type;
        this.interaction = interaction;
        this.component = component;
        this.description = description;
        this.timestamp = timestamp;
        // Entries built here never have a componentVersion. Only the Parcel constructor sets one.
        this.componentVersion = null;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        // Write order must match the Parcel constructor's read order. Types are written as the
        // ordinals that constructor reads: type 1 as 0, 2 as 1, and so on.
        out.writeInt(UniffiHelpers.ordinalOf(this.type));
        Interaction interaction = this.interaction;
        // The interaction type is written as its ordinal, matching the second readInt of the
        // Parcel constructor.
        out.writeInt(UniffiHelpers.ordinalOf(interaction.type));
        out.writeString(interaction.id);
        out.writeString(this.component);
        out.writeString(this.description);
        out.writeLong(this.timestamp.getTime());
        out.writeString(this.componentVersion);
        out.writeString(interaction.domainName);
    }

    @Override
    public final String toString() {
        int i = this.type;
        String typeName;
        // Only types 1 and 2 have names. Any other type makes toString throw NullPointerException.
        if (i != 1) {
            if (i != 2) {
                throw null;
            }
            typeName = "SUCCESS";
        } else {
            typeName = "FATAL";
        }
        Object[] objArr = new Object[6];
        objArr[0] = typeName;
        objArr[1] = this.interaction.toString();
        objArr[2] = this.component;
        objArr[3] = this.description;
        objArr[4] = this.timestamp;
        objArr[5] = this.componentVersion;
        return String.format("Entry [Type: %s, Interaction: %s, Component: %s, Description: %s, Timestamp: %s, componentVersion: %s]", objArr);
    }
}
