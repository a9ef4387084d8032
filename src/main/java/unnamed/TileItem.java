package unnamed;

import java.util.ArrayList;

/**
 * A home tile as a launch takes it: its id and title, its content kind and type, whether it carries
 * an action of its own, and whether its launch shows the loading skeleton.
 */
public final class TileItem {
    public final String id;
    public final String title;
    public final String kind;
    public final String type;
    public final boolean hasAction;
    public final boolean skeletonFlag;

    public TileItem(String id, String title, String kind, String type, boolean hasAction, boolean skeletonFlag) {
        this.id = id;
        this.title = title;
        this.kind = kind;
        this.type = type;
        this.hasAction = hasAction;
        this.skeletonFlag = skeletonFlag;
    }

    /** The tile as launch logs name it: its title, kind and id. */
    public final String describe() {
        return "\"" + title + "\" (" + kind + ", " + id + ")";
    }

    /**
     * The tile as the core's play request takes it: the item of its id, title and kind, its other
     * required texts and lists empty.
     */
    public final Item toItem() {
        Item item = new Item();
        item.id = id;
        item.title = title;
        item.category = kind;
        item.subtitle = item.description = item.image = item.primaryText = item.secondaryText = "";
        item.context = item.source = "";
        item.tags = new ArrayList();
        item.tracks = new ArrayList();
        return item;
    }
}
