package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * What Now Playing's grid shows for a target (TestTags.crossfade content). Kind 0: the extension
 * tab open (its id, null for none): an X-Ray tab (cards) as its facts panel, any other as its
 * lyrics panel. Kind 1: the X-Ray fact at the index shown.
 */
public final class ExtensionContent implements Function3 {
    public final Object source;
    public final GridSpec spec;
    public final Size2 metrics;
    public final Object model;
    public final int kind;

    public ExtensionContent(Object source, GridSpec spec, Size2 metrics, Object model, int kind) {
        this.source = source;
        this.spec = spec;
        this.metrics = metrics;
        this.model = model;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object target, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        if (kind == 1) {
            TileUi fact = (TileUi) ((List) source).get((Integer) target);
            Functions.XrayPanel(spec, metrics, fact, (XrayRotator) model, composer, 0);
            return Unit.INSTANCE;
        }
        for (Object element : ((NpUiState) source).extTabs) {
            TabUi tab = (TabUi) element;
            if (tab.id.equals(target)) {
                if (tab.isCards) {
                    Functions.XrayFactsPanel(spec, metrics, tab, composer, 0);
                } else {
                    Functions.LyricsPanel((RequestContext) model, spec, metrics, tab, composer, 0);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
