/*
 * Adds one lazy-row item per (key, label) pair in filters, keyed by the pair's key, and renders
 * each as a chip whose selected state, click action and text all come from that pair. Colours and
 * text style are read from the theme's palette and tile title as each item composes, and clicking
 * a chip hands its key to onSelect.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * The search page's filter chips as lazy-row items: one chip per (filter key, label) pair, the
 * selected one filled, the others outlined; a click selects its filter (null for all). The kind is
 * the one its caller passes.
 */
public final class FilterChips implements Function1 {
    public final List filters;
    public final String selected;
    public final Function1 onSelect;
    public final TextStyleFactory scope;
    public final Theme theme;
    public final int kind;

    public FilterChips(List filters, String selected, Function1 onSelect, TextStyleFactory scope, Theme theme, int kind) {
        this.filters = filters;
        this.selected = selected;
        this.onSelect = onSelect;
        this.scope = scope;
        this.theme = theme;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object builder) {
        ((ListScope) builder).items(filters.size(), index -> ((Pair) filters.get((Integer) index)).getFirst(), null, (Function4) (itemScope, index, composer, changed) -> {
            // The item callback gets a boxed index and reads the pair at that position from
            // filters. The key may be null, which stands for the all-filters chip.
            Pair chip = (Pair) filters.get((Integer) index);
            String key = (String) chip.getFirst();
            String label = (String) chip.getSecond();
            Palette palette = theme.palette;
            Function3 content = (rowScope, c, flags) -> {
                CoroutineLauncher.renderText(label, scope.getTextStyle(theme.tile.title, palette.textPrimary), null, null, 1, 1, (Composer) c, 0, 0x0c);
                return Unit.INSTANCE;
            };
            // Objects.equals lets a null key match a null selection, so the all-filters chip is
            // the filled one when no filter is chosen. The click passes this chip's key, null
            // included, to onSelect.
            CoroutineLauncher.renderProgressBar(Objects.equals(key, selected), () -> onSelect.invoke(key), ShapeDefaults.fromRadius(scope.normalizeFloat(9999.0F)),
                    ColorUtils.fromArgb(palette.accentFill), ColorUtils.fromArgb(palette.outline), EmptyModifier.INSTANCE, null, content, (Composer) composer, 0, 0x40);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
