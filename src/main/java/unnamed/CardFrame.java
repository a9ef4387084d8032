package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Turns a native frame of a search result (Rect2, grid units) into pixels inside the result's
 * card: the frame's place on the page less the card's corner.
 */
public final class CardFrame implements Function1 {
    public final BrowseGridLayout layout;
    public final PixelRect card;

    public CardFrame(BrowseGridLayout layout, PixelRect card) {
        this.layout = layout;
        this.card = card;
    }

    @Override
    public final Object invoke(Object frame) {
        return layout.getOffsetFrame((Rect2) frame).translate(-card.left, -card.top);
    }
}
