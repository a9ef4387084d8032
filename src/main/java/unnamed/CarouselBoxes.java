package unnamed;

import java.util.List;

// Boxes laid out for one carousel frame: tiles, card, title, text and captions.
public final class CarouselBoxes {

    public final List tiles;
    public final CarouselCard card;
    public final CarouselText title;
    public final CarouselText text;
    public final List captions;
    public final int hero;

    public CarouselBoxes(List tiles, CarouselCard card,
                         CarouselText title, CarouselText text, List captions, int hero) {
        // Throws NullPointerException for a null captions list; hashCode also dereferences it.
        captions.getClass();
        this.tiles = tiles;
        this.card = card;
        this.title = title;
        this.text = text;
        this.captions = captions;
        this.hero = hero;
    }

    public boolean equals(Object o) {
        return this == o
            || o instanceof CarouselBoxes
            && ModifierUtils.isEqual(this.tiles, ((CarouselBoxes) o).tiles)
            && ModifierUtils.isEqual(this.card, ((CarouselBoxes) o).card)
            && ModifierUtils.isEqual(this.title, ((CarouselBoxes) o).title)
            && ModifierUtils.isEqual(this.text, ((CarouselBoxes) o).text)
            && ModifierUtils.isEqual(this.captions, ((CarouselBoxes) o).captions)
            && this.hero == ((CarouselBoxes) o).hero;
    }

    public int hashCode() {
        // tiles and captions must be non-null here; card, title and text may be null and then hash
        // as 0.
        int result = this.tiles.hashCode();
        result = 31 * result + (this.card == null ? 0 : this.card.hashCode());
        result = 31 * result + (this.title == null ? 0 : this.title.hashCode());
        result = 31 * result + (this.text == null ? 0 : this.text.hashCode());
        result = 31 * result + this.captions.hashCode();
        result = 31 * result + Integer.hashCode(this.hero);
        return result;
    }

    public String toString() {
        // hero is printed through IntText.describe rather than as a raw int.
        String heroText = IntText.describe(this.hero);
        return "CarouselBoxes(tiles=" + this.tiles + ", card=" + this.card + ", title=" + this.title + ", text=" + this.text + ", captions=" + this.captions + ", hero=" + heroText + ")";
    }
}
