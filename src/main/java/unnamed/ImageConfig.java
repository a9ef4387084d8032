package unnamed;

/** The image settings LogoImageCache is built with; it reads none of them yet. */
public final class ImageConfig {
}
