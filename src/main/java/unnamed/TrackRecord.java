/*
 * Holds a track row from the native core, filled by one of two constructors. The first sets the
 * identity fields: id, title, artist, kind and the three flags. The second sets the three texts,
 * the detail list, the tile shape and the details, and copies each text, the list and the details
 * into a named twin. Fields a constructor does not set stay null or false, and they still take
 * part in equals and hashCode, which cover all eighteen fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class TrackRecord {
    public String firstText;
    public String secondText;
    public String thirdText;
    public List details;
    public TrackDetails info;
    public String id;
    public String title;
    public String artist;
    public TrackKind kind;
    public boolean explicit;
    public boolean downloaded;
    public boolean favorite;
    public String str;
    public String str2;
    public String str3;
    public ArrayList arrayList;
    public TileShape trackKind;
    public TrackDetails trackDetails;

    /**
     * Leaves the six positional fields and their named twins null, so a record made here carries
     * no texts, list or details.
     */
    public TrackRecord(String id, String title, String artist, TrackKind kind, boolean explicit, boolean downloaded, boolean favorite) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.kind = kind;
        this.explicit = explicit;
        this.downloaded = downloaded;
        this.favorite = favorite;
    }

    /**
     * The row as TrackRecordConverter reads it, its kind being the row's tile shape; writeRecord
     * writes the same values back from the text, details, trackKind and info fields.
     */
    public TrackRecord(String str, String str2, String str3, ArrayList arrayList, TileShape trackKind, TrackDetails trackDetails) {
        this.str = str;
        this.str2 = str2;
        this.str3 = str3;
        this.arrayList = arrayList;
        this.trackKind = trackKind;
        this.trackDetails = trackDetails;
        this.firstText = str;
        this.secondText = str2;
        this.thirdText = str3;
        // details and arrayList refer to the same list object, so a change made to the list
        // through either one shows in both and in equals.
        this.details = arrayList;
        this.info = trackDetails;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrackRecord)) {
            return false;
        }
        TrackRecord that = (TrackRecord) other;
        // The pairs are tied together only in the constructor. A later write to one side, such as
        // firstText, leaves its twin str unchanged, and equals then sees the difference.
        return Objects.equals(firstText, that.firstText)
                && Objects.equals(secondText, that.secondText)
                && Objects.equals(thirdText, that.thirdText)
                && Objects.equals(details, that.details)
                && Objects.equals(info, that.info)
                && Objects.equals(id, that.id)
                && Objects.equals(title, that.title)
                && Objects.equals(artist, that.artist)
                && Objects.equals(kind, that.kind)
                && Objects.equals(explicit, that.explicit)
                && Objects.equals(downloaded, that.downloaded)
                && Objects.equals(favorite, that.favorite)
                && Objects.equals(str, that.str)
                && Objects.equals(str2, that.str2)
                && Objects.equals(str3, that.str3)
                && Objects.equals(arrayList, that.arrayList)
                && Objects.equals(trackKind, that.trackKind)
                && Objects.equals(trackDetails, that.trackDetails);
    }

    @Override
    public int hashCode() {
        return Objects.hash(firstText, secondText, thirdText, details, info, id, title, artist, kind, explicit, downloaded, favorite, str, str2, str3, arrayList, trackKind, trackDetails);
    }
}
