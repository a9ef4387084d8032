package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a {@link UserPerceivedFatalsMetricEntry} back from the parcel its writeToParcel wrote. */
public final class UserPerceivedFatalsMetricEntryCreator implements Parcelable.Creator<UserPerceivedFatalsMetricEntry> {
    @Override
    public UserPerceivedFatalsMetricEntry createFromParcel(Parcel parcel) {
        return new UserPerceivedFatalsMetricEntry(parcel);
    }

    @Override
    public UserPerceivedFatalsMetricEntry[] newArray(int size) {
        return new UserPerceivedFatalsMetricEntry[size];
    }
}
