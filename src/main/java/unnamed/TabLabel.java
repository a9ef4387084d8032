package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The title of a Now Playing extension tab (GridTab's box content): one line in the tab style,
 * primary when the tab is selected and secondary otherwise, in the tab's animated ink colour.
 */
public final class TabLabel implements Function3 {
    public final TabUi item;
    public final TextStyleFactory theme;
    public final boolean selected;
    public final Theme tokens;
    public final IntStateRef ink;

    public TabLabel(TabUi item, TextStyleFactory theme, boolean selected, Theme tokens, IntStateRef ink) {
        this.item = item;
        this.theme = theme;
        this.selected = selected;
        this.tokens = tokens;
        this.ink = ink;
    }

    @Override
    public final Object invoke(Object boxScope, Object composerArg, Object changed) {
        TextStyle base = selected ? tokens.tabs.primaryText : tokens.tabs.secondaryText;
        long color = ((Color) ink.getValue()).packedValue;
        // Only the colour (keep bit 0) is replaced.
        ComposeTextStyle style = ComposeTextStyle.a(theme.getTextStyle(base, -1), color, 0L, null, 0, 0L, 0, 0xFFFFFE);
        BasicText.text(item.title, null, style, 1, false, 1, 0, null, (Composer) composerArg, 0, 0);
        return Unit.INSTANCE;
    }
}
