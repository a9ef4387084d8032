/*
 * Holds one URL string as a value: equality and hash code come from url alone, so annotations with
 * equal strings are interchangeable.
 */
package unnamed;

/**
 * A URL attached to a range of text.
 */
public final class UrlAnnotation {
    public final String url;

    public UrlAnnotation(String url) {
        this.url = url;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof UrlAnnotation && this.url.equals(((UrlAnnotation) other).url);
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }
}
