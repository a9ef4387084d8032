package unnamed;

/**
 * What a layer painter draws over the content.
 */
public interface DrawSource {
    void draw(ContentDrawer drawer, DrawParams params);
}
