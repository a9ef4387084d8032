/*
 * Immutable value holder for the boxes of one carousel frame, with structural equals, hashCode and
 * toString over all six fields. Only captions is null-checked on construction. Card, title and
 * text may be null, and equals and hashCode both allow for that.
 */
package unnamed;

import java.util.List;

// Boxes laid out for one carousel frame: tiles, card, title, text and captions.
public final class CarouselBoxes {

    public final List tiles;
    public final RecordWithRect card;
    public final TagRecord title;
    public final TagRecord text;
    public final List captions;
    public final int hero;

    public CarouselBoxes(List tiles, RecordWithRect card,
                         TagRecord title, TagRecord text, List captions, int hero) {
        // Rejects a null captions list at once with a NullPointerException. Tiles gets no such
        // check, though hashCode later dereferences it directly.
        captions.getClass();
        this.tiles = tiles;
        this.card = card;
        this.title = title;
        this.text = text;
        this.captions = captions;
        this.hero = hero;
    }

    /**
     * Reference fields are compared with the null-safe Intrinsics.areEqual, and hero is compared
     * by value.
     */
    public boolean equals(Object o) {
        return this == o
            || o instanceof CarouselBoxes
            && kotlin.jvm.internal.Intrinsics.areEqual(this.tiles, ((CarouselBoxes) o).tiles)
            && kotlin.jvm.internal.Intrinsics.areEqual(this.card, ((CarouselBoxes) o).card)
            && kotlin.jvm.internal.Intrinsics.areEqual(this.title, ((CarouselBoxes) o).title)
            && kotlin.jvm.internal.Intrinsics.areEqual(this.text, ((CarouselBoxes) o).text)
            && kotlin.jvm.internal.Intrinsics.areEqual(this.captions, ((CarouselBoxes) o).captions)
            && this.hero == ((CarouselBoxes) o).hero;
    }

    public int hashCode() {
        int result = this.tiles.hashCode();
        // A null card, title or text adds 0 to the 31-multiplier chain instead of throwing.
        result = 31 * result + (this.card == null ? 0 : this.card.hashCode());
        result = 31 * result + (this.title == null ? 0 : this.title.hashCode());
        result = 31 * result + (this.text == null ? 0 : this.text.hashCode());
        result = 31 * result + this.captions.hashCode();
        result = 31 * result + Integer.hashCode(this.hero);
        return result;
    }

    public String toString() {
        // hero is printed as an unsigned int.
        String heroText = Integer.toUnsignedString(this.hero);
        return "CarouselBoxes(tiles=" + this.tiles + ", card=" + this.card + ", title=" + this.title + ", text=" + this.text + ", captions=" + this.captions + ", hero=" + heroText + ")";
    }
}
