package unnamed;

/** The loader the panels' images go through; they load through AsyncImageKt, which holds its own cache. */
public final class ImageLoaders {
    public static final ImageLoaders DEFAULT = new ImageLoaders();

    /** The image loader of the composition. */
    public static ImageLoaders remember(Composer composer) {
        return DEFAULT;
    }
}
