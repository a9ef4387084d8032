package unnamed;

/** A modifier element that draws; it calls drawer.drawContent() where the rest of the node goes. */
public interface DrawNode extends Modifier {
    void draw(ContentDrawer drawer);
}
