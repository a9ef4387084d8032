package unnamed;

/**
 * What one program was measured from (ItemCache.state): its text, style and the other layout
 * inputs, kept as given. The media session copies it with a new style.
 */
public final class ItemState {
    public final Object size;
    public final Object style;
    public final Object bounds;
    public final Object position;
    public final Object offset;
    public final Object image;
    public final Object kind;
    public final Object shape;
    public final Object content;
    public final Object menu;

    public ItemState(Object size, Object style, Object bounds, Object position, Object offset, Object image, Object kind,
            Object shape, Object content, Object menu) {
        this.size = size;
        this.style = style;
        this.bounds = bounds;
        this.position = position;
        this.offset = offset;
        this.image = image;
        this.kind = kind;
        this.shape = shape;
        this.content = content;
        this.menu = menu;
    }
}
