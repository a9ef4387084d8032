/*
 * Acts as a composable lambda called with a Composer and a change mask. It first lets the composer
 * skip the whole group when nothing needs recomposing, then branches on kind. The section cell
 * hands off to NowPlayingKt.renderSection. The chip cell builds a clickable box whose content
 * lambda re-enters the same row helper that the measuring cell calls directly. Both chip paths
 * therefore draw an identical icon-and-label row.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The cells GridSectionContent composes into the Now Playing header, by kind: 3 the destination
 * section (its label and description in its box; a click runs onClick), 4 the display-mode chip
 * (its icon and label in its box under the given modifier; a click toggles audio and video mode),
 * 12 the chip's icon and label alone, which the header measures before it is laid out.
 */
public final class DomainAdapter implements Function2 {
    public final int kind;
    public final String label;
    public final String description;
    public final PayloadB payload;
    public final RequestContext context;
    public final Function0 onClick;
    public final Modifier modifier;
    public final ImageSource icon;

    /**
     * Section form: modifier and icon stay null, because only the chip paths read them.
     */
    public DomainAdapter(String label, String description, PayloadB payload, RequestContext context, Function0 onClick, int kind) {
        this(kind, label, description, payload, context, onClick, null, null);
    }

    /**
     * Chip form: description and onClick stay null; the chip's click comes from context instead.
     */
    public DomainAdapter(Modifier modifier, PayloadB payload, String label, RequestContext context, ImageSource icon, int kind) {
        this(kind, label, null, payload, context, null, modifier, icon);
    }

    private DomainAdapter(int kind, String label, String description, PayloadB payload, RequestContext context, Function0 onClick,
            Modifier modifier, ImageSource icon) {
        this.kind = kind;
        this.label = label;
        this.description = description;
        this.payload = payload;
        this.context = context;
        this.onClick = onClick;
        this.modifier = modifier;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        // The second argument is false only when the low two bits of changed are exactly 2; for
        // example, changed 2 passes false, while changed 1 or 3 passes true.
        if (!composer.shouldExecute(((Number) changed).intValue() & 1, (((Number) changed).intValue() & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (this.kind == 3) {
            NowPlayingKt.renderSection(this.label, this.description, this.payload, this.onClick, composer, 0);
        } else if (this.kind == 4) {
            RequestContext context = this.context;
            // The toggle captures context rather than this, and each click calls the sink's
            // onToggleAudioMode.
            Function0 toggle = () -> {
                context.sink.onToggleAudioMode();
                return Unit.INSTANCE;
            };
            // Wraps the given modifier so that a click runs toggle, passing the payload's shape
            // and the label along with it.
            Modifier click = AsyncImageKt.clickableModifier(this.modifier, this.payload.shape, true, false, null, this.label, null, null,
                    null, toggle, composer, 0, 0, 8152);
            Function3 content = (scope, inner, flags) -> {
                Composer innerComposer = (Composer) inner;
                // The inner content checks its own flags the same way, comparing bits 0x11 against
                // 16, before it draws the row.
                if (innerComposer.shouldExecute(((Integer) flags) & 1, (((Integer) flags) & 0x11) != 16)) {
                    chipRow(this.label, this.icon, innerComposer);
                } else {
                    innerComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            };
            // The box takes the payload and the clickable modifier, and composes content inside
            // it.
            NowPlayingKt.renderBox(this.payload, click, false, null, content, composer, 24576, 8);
        } else {
            // Any kind other than 3 or 4, such as 12, ends here: just the row, with no box and no
            // click.
            chipRow(this.label, this.icon, composer);
        }
        return Unit.INSTANCE;
    }

    /** The chip's icon, then its label, in a row centred vertically, both in the theme's ink. */
    private static void chipRow(String label, ImageSource icon, Composer composer) {
        // The theme comes from a composition local, so the row recomposes when that local changes.
        TextStyleFactory densityScope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
        Theme theme = densityScope.textMeasurer;
        long ink = ColorUtils.fromArgb(theme.palette.onSurface);
        // Items start at the row's start edge and are centred on the cross axis.
        RowMeasurePolicy policy = RowMeasurePolicy.rowMeasurePolicy(Arrangements.START, LayoutNodeProps.centerVertically, composer, 48);
        int hashCode = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap locals = composer.currentCompositionLocalMap();
        Modifier materialized = ModifierOps.materialize(composer, EmptyModifier.INSTANCE);
        // A reusable node group opens here and must be closed by the endGroup at the end of this
        // method.
        composer.startReusableNode();
        // On first insertion a new layout node is created; on recomposition the existing node is
        // reused.
        if (composer.inserting) {
            composer.createNode(LayoutTreeNode.FACTORY);
        } else {
            composer.useNode();
        }
        // Measure policy, locals and key hash are set first; updateKeyHash runs before the
        // modifier is applied.
        ComposerSetter.set(LayoutNodeProps.SET_MEASURE_POLICY, composer, policy);
        ComposerSetter.set(LayoutNodeProps.SET_LOCALS, composer, locals);
        ComposerSetter.set(LayoutNodeProps.SET_KEY_HASH, composer, Integer.valueOf(hashCode));
        ComposerSetter.updateKeyHash(composer);
        ComposerSetter.set(LayoutNodeProps.SET_MODIFIER, composer, materialized);
        // The icon is drawn at the theme's headerGlyph size, normalised through the density scope,
        // and tinted with ink.
        AsyncImageKt.DrawMultiPath(icon, ink, densityScope.normalizeFloat(theme.nowPlaying.headerGlyph), null, false, composer, 0, 8);
        CoroutineLauncher.renderText(label, densityScope.getTextStyle(theme.nowPlaying.destinationLabel, theme.palette.onSurface), null, null, 1, 1,
                composer, 0, 12);
        // Passing true closes the node group opened by startReusableNode.
        composer.endGroup(true);
    }
}
