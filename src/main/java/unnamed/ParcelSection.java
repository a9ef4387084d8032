/*
 * Reads and writes tagged, length-prefixed sections inside an android Parcel, where each header is
 * two ints: a length and an id. beginSection writes a zero length as a placeholder, records where
 * the header starts, and writes the real length back when the next section begins. findTag walks
 * those headers forward from position, jumping by each length, until it reaches the wanted id or
 * passes it. createSubSection returns a nested reader bounded by the current section that shares
 * the Parcel and the three caches.
 */
package unnamed;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelSection extends SectionCodec {
    public final int startPosition;
    public final int endPosition;
    public final Parcel parcel;
    public final String indent;
    public final SparseIntArray sectionStarts;
    public int position;
    public int currentSection;
    public int currentTag;

    /**
     * Covers the parcel from its current data position to its data size, with an empty indent and
     * fresh caches.
     */
    public ParcelSection(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new CacheMap(), new CacheMap(), new CacheMap());
    }

    // Walks the length-prefixed section headers until the tag is found or passed.
    @Override
    public final boolean findTag(int tag) {
        while (true) {
            int i = this.position;
            int i2 = this.currentTag;
            if (i < this.endPosition) {
                if (i2 == tag) {
                    return true;
                }
                // Tags are compared as decimal strings, not as numbers. A current tag of 2 with a
                // wanted tag of 10 keeps walking, but a current tag of 9 with a wanted tag of 10
                // gives "9" after "10" and returns false. The initial -1 sorts before any
                // non-negative tag.
                if (String.valueOf(i2).compareTo(String.valueOf(tag)) <= 0) {
                    this.parcel.setDataPosition(this.position);
                    int tagLength = this.parcel.readInt();
                    this.currentTag = this.parcel.readInt();
                    // The stored length includes the section's own 8-byte header, so adding it to
                    // position lands on the next header. The parcel is left just after this
                    // header, at the section's data.
                    this.position = tagLength + this.position;
                } else {
                    return false;
                }
            } else {
                // At or past endPosition, only an exact match of the last header read counts.
                return i2 == tag;
            }
        }
    }

    @Override
    public final ParcelSection createSubSection() {
        Parcel parcel = this.parcel;
        // The sub-section starts where the parcel now stands, just past the header that findTag
        // read.
        int startPosition = parcel.dataPosition();
        int endPosition = this.position;
        // If no header has been read yet, position still equals startPosition, so the sub-section
        // runs to this section's own end.
        if (endPosition == this.startPosition) {
            endPosition = this.endPosition;
        }
        // Each nesting level adds two spaces of indent.
        String subIndent = StringBuilderUtils.appendAndBuild(new StringBuilder(), this.indent, "  ");
        return new ParcelSection(parcel, startPosition, endPosition, subIndent, this.firstCache, this.secondCache, this.thirdCache);
    }

    // Back-patches the length of the previous section, then writes the header of the new one.
    @Override
    public final void beginSection(int sectionId) {
        int i = this.currentSection;
        Parcel parcel = this.parcel;
        SparseIntArray sparseIntArray = this.sectionStarts;
        // currentSection is -1 before the first call, so the first call has nothing to write back.
        // Within this class a section's length is written only when the next beginSection call
        // arrives.
        if (i >= 0) {
            int sectionPosition = sparseIntArray.get(i);
            int currentPosition = parcel.dataPosition();
            parcel.setDataPosition(sectionPosition);
            // The length runs from the start of the header to the current position. For example, a
            // header at 100 with data written up to 140 stores 40 at offset 100.
            parcel.writeInt(currentPosition - sectionPosition);
            parcel.setDataPosition(currentPosition);
        }
        this.currentSection = sectionId;
        sparseIntArray.put(sectionId, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(sectionId);
    }

    public ParcelSection(Parcel parcel, int startPosition, int endPosition, String str, CacheMap firstCache, CacheMap secondCache, CacheMap thirdCache) {
        super(firstCache, secondCache, thirdCache);
        this.sectionStarts = new SparseIntArray();
        // The -1 values mean no section has been begun and no header has been read.
        this.currentSection = -1;
        this.currentTag = -1;
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.position = startPosition;
        this.indent = str;
    }
}
