/*
 * Wraps a platform Locale and defers equality, hashing and text to it.
 */
package unnamed;

import java.util.Locale;

/**
 * A text locale: the platform locale a language tag resolves to.
 */
public final class TextLocale {
    public final Locale platformLocale;

    public TextLocale(Locale platformLocale) {
        this.platformLocale = platformLocale;
    }

    @Override
    public final boolean equals(Object other) {
        // platformLocale must not be null, since equals, hashCode and toString all call it
        // directly.
        return other instanceof TextLocale && this.platformLocale.equals(((TextLocale) other).platformLocale);
    }

    @Override
    public final int hashCode() {
        return this.platformLocale.hashCode();
    }

    @Override
    public final String toString() {
        // Prints the BCP 47 tag; e.g. Locale.US gives en-US.
        return this.platformLocale.toLanguageTag();
    }
}
