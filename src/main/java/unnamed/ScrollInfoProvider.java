package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The page's ScrollInfo from its scroll position (read at each call, so a derived state over it
 * follows the scroll): collapsed once the page has scrolled at all.
 */
public final class ScrollInfoProvider implements Function0 {
    public final RecsState trackList;
    public final TextStyleFactory densityScope;
    public final ScrollPosition scroll;
    public final int kind;

    public ScrollInfoProvider(RecsState trackList, TextStyleFactory densityScope, ScrollPosition scroll, int kind) {
        this.trackList = trackList;
        this.densityScope = densityScope;
        this.scroll = scroll;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return new ScrollInfo(this.scroll.getValue() > 0);
    }
}
