/*
 * Holds a list of lyric lines and track details as an immutable value that Android's Parcel can
 * carry between components. writeToParcel writes the eleven fields in a fixed order. The
 * package-private Parcel constructor reads them back in that same order, and CREATOR sends
 * unparcelling to that constructor. equals and hashCode both cover every field, so two equal
 * objects also get the same hash.
 */
package amazon.speech.model.cardrenderer;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class LyricsInfo implements Parcelable {
    private final ArrayList<LyricLine> lines;
    private final ArrayList<String> genres;
    private final ArrayList<String> artists;
    /**
     * Crosses the parcel as an int: -1 stands for null, and any other value is the constant's
     * ordinal. Reordering the ExplicitStatus constants therefore changes what an earlier parcel
     * decodes to.
     */
    private final ExplicitStatus explicitStatus;
    private final String language;
    private final String album;
    private final String title;
    private final String writer;
    private final String copyright;
    private final String source;
    private final int durationMs;

    // The creator is built here and kept in the CREATOR field.
    public static final Parcelable.Creator CREATOR;

    static {
        // Android looks up this static field by name to rebuild parcelled objects, so it must keep
        // the name CREATOR and stay public static.
        CREATOR = new Parcelable.Creator() {
            @Override
            public final Object createFromParcel(Parcel in) {
                return new LyricsInfo(in);
            }

            @Override
            public final Object[] newArray(int size) {
                // Returns an array of nulls with the requested length; Parcel fills it.
                return new LyricsInfo[size];
            }
        };
    }

    @Override
    public final boolean equals(Object o) {
        boolean genresEqual = true;
        if (this == o) {
            return true;
        }
        // The class check uses getClass rather than instanceof, so a subclass instance is never
        // equal to a plain LyricsInfo.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LyricsInfo that = (LyricsInfo) o;
        // The cheap int comparison runs first. Each field after it is compared null-safely: both
        // null counts as a match, and exactly one null counts as a mismatch.
        if (this.durationMs != that.durationMs) {
            return false;
        }
        if (this.title == null ? that.title != null : !this.title.equals(that.title)) {
            return false;
        }
        if (this.artists == null ? that.artists != null : !this.artists.equals(that.artists)) {
            return false;
        }
        if (this.album == null ? that.album != null : !this.album.equals(that.album)) {
            return false;
        }
        if (this.explicitStatus != that.explicitStatus) {
            return false;
        }
        if (this.copyright == null ? that.copyright != null : !this.copyright.equals(that.copyright)) {
            return false;
        }
        // ArrayList equality compares element by element in order, so the same lines in a
        // different order make the objects unequal.
        if (this.lines == null ? that.lines != null : !this.lines.equals(that.lines)) {
            return false;
        }
        if (this.writer == null ? that.writer != null : !this.writer.equals(that.writer)) {
            return false;
        }
        if (this.source == null ? that.source != null : !this.source.equals(that.source)) {
            return false;
        }
        if (this.language == null ? that.language != null : !this.language.equals(that.language)) {
            return false;
        }
        // genres is checked last and can return directly, because every other field has already
        // matched.
        if (this.genres != null) {
            return this.genres.equals(that.genres);
        }
        if (that.genres == null) {
            genresEqual = true;
        } else {
            genresEqual = false;
        }
        return genresEqual;
    }

    @Override
    public final int hashCode() {
        int titleHash;
        int artistsHash;
        int albumHash;
        int explicitStatusHash = 0;
        if (this.title != null) {
            titleHash = this.title.hashCode();
        } else {
            titleHash = 0;
        }
        // Each step adds the next field's hash and multiplies by 31; a null field adds 0. With a
        // null title, for example, upToTitle is 31 * 155 = 4805. Int overflow wraps silently,
        // which is fine for a hash.
        int upToTitle = 31 * (titleHash + 155);
        if (this.artists != null) {
            artistsHash = this.artists.hashCode();
        } else {
            artistsHash = 0;
        }
        int upToArtists = 31 * (artistsHash + upToTitle);
        if (this.album != null) {
            albumHash = this.album.hashCode();
        } else {
            albumHash = 0;
        }
        int upToAlbum = 31 * (albumHash + upToArtists);
        if (this.explicitStatus != null) {
            explicitStatusHash = this.explicitStatus.hashCode();
        }
        return (31 * ((31 * ((31 * ((31 * ((31 * ((31 * ((31 * (explicitStatusHash + upToAlbum))
                + (this.copyright != null ? this.copyright.hashCode() : 0)))
                + (this.lines != null ? this.lines.hashCode() : 0))) + this.durationMs))
                + (this.writer != null ? this.writer.hashCode() : 0)))
                + (this.source != null ? this.source.hashCode() : 0)))
                + (this.language != null ? this.language.hashCode() : 0)))
                + (this.genres != null ? this.genres.hashCode() : 0);
    }

    /**
     * The read order must match writeToParcel exactly. A mismatch shifts every later read and
     * fills fields with the wrong data.
     */
    LyricsInfo(Parcel in) {
        ExplicitStatus status = null;
        this.title = in.readString();
        this.artists = in.createStringArrayList();
        this.album = in.readString();
        int tmpExplicitStatus = in.readInt();
        // An ordinal outside the range of ExplicitStatus.values() throws
        // ArrayIndexOutOfBoundsException here.
        if (tmpExplicitStatus != -1) {
            status = ExplicitStatus.values()[tmpExplicitStatus];
        }
        this.explicitStatus = status;
        this.copyright = in.readString();
        // Each element is built through LyricLine.CREATOR, so LyricLine must write itself in the
        // layout that its creator reads.
        this.lines = in.createTypedArrayList(LyricLine.CREATOR);
        this.durationMs = in.readInt();
        this.writer = in.readString();
        this.source = in.readString();
        this.language = in.readString();
        this.genres = in.createStringArrayList();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int explicitStatusCode;
        dest.writeString(this.title);
        dest.writeStringList(this.artists);
        dest.writeString(this.album);
        // A null status is encoded as -1, which no ordinal can be, so the reader can tell it apart
        // from the first constant.
        if (this.explicitStatus == null) {
            explicitStatusCode = -1;
        } else {
            explicitStatusCode = this.explicitStatus.ordinal();
        }
        dest.writeInt(explicitStatusCode);
        dest.writeString(this.copyright);
        dest.writeTypedList(this.lines);
        dest.writeInt(this.durationMs);
        dest.writeString(this.writer);
        dest.writeString(this.source);
        dest.writeString(this.language);
        dest.writeStringList(this.genres);
    }

}
