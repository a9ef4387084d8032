package unnamed;

import java.util.ArrayList;

/**
 * The chapters a Now Playing page offers for its item: the list's title and its chapters (Chapter),
 * in play order.
 */
public final class ChapterList {
    public final String title;
    public final ArrayList items;

    public ChapterList(String title, ArrayList items) {
        this.title = title;
        this.items = items;
    }
}
