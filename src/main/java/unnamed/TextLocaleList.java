/*
 * Wraps a list of locales and defers equality and hashing to that list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The locales of a span of text, in order of preference.
 */
public final class TextLocaleList {
    /**
     * EMPTY wraps the immutable Collections.emptyList() and equals any other list of no locales.
     */
    public static final TextLocaleList EMPTY = new TextLocaleList(Collections.emptyList());

    public final List localeList;

    public TextLocaleList(List localeList) {
        this.localeList = localeList;
    }

    @Override
    public final boolean equals(Object other) {
        // List equality is ordered, so the same locales in another order make a different, unequal
        // list.
        return other instanceof TextLocaleList && this.localeList.equals(((TextLocaleList) other).localeList);
    }

    @Override
    public final int hashCode() {
        return this.localeList.hashCode();
    }
}
