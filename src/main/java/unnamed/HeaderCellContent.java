package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The cells of the Now Playing header (GridSectionContent) as composable content; the kind picks
 * the cell. DESTINATION and CHIP_LABEL are composed once to be measured, DESTINATION_AT and CHIP
 * draw the cell in the box the core gave it, CLOCK is the clock.
 */
public final class HeaderCellContent implements Function2 {
    public static final int DESTINATION = 0;
    public static final int CLOCK = 1;
    public static final int CHIP_LABEL = 2;
    public static final int DESTINATION_AT = 3;
    public static final int CHIP = 4;

    public final int kind;
    public final String text;
    public final ImageSource icon;
    public final String clickLabel;
    public final PayloadB box;
    public final RequestContext context;
    public final Function0 onClick;
    public final Modifier modifier;

    private HeaderCellContent(int kind, String text, ImageSource icon, String clickLabel, PayloadB box, RequestContext context,
            Function0 onClick, Modifier modifier) {
        this.kind = kind;
        this.text = text;
        this.icon = icon;
        this.clickLabel = clickLabel;
        this.box = box;
        this.context = context;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    /** The destination label alone, to be measured. */
    public static HeaderCellContent destination(String destination) {
        return new HeaderCellContent(DESTINATION, destination, null, null, null, null, null, EmptyModifier.INSTANCE);
    }

    public static HeaderCellContent clock(RequestContext context) {
        return new HeaderCellContent(CLOCK, null, null, null, null, context, null, EmptyModifier.INSTANCE);
    }

    /** The display-mode chip's icon and label alone, to be measured. */
    public static HeaderCellContent chipLabel(String label, ImageSource icon) {
        return new HeaderCellContent(CHIP_LABEL, label, icon, null, null, null, null, EmptyModifier.INSTANCE);
    }

    /** The destination in its box; a click runs onClick, announced with clickLabel. */
    public static HeaderCellContent destinationAt(String destination, String clickLabel, PayloadB box, RequestContext context,
            Function0 onClick) {
        return new HeaderCellContent(DESTINATION_AT, destination, null, clickLabel, box, context, onClick, EmptyModifier.INSTANCE);
    }

    /** The display-mode chip in its box; a click switches between audio and video. */
    public static HeaderCellContent chip(Modifier modifier, PayloadB box, String label, RequestContext context, ImageSource icon) {
        return new HeaderCellContent(CHIP, label, icon, null, box, context, null, modifier);
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        TextStyleFactory theme = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
        Palette palette = theme.textMeasurer.palette;
        switch (this.kind) {
            case DESTINATION:
                CoroutineLauncher.renderText(this.text, theme.getTextStyle(theme.textMeasurer.nowPlaying.destinationLabel, palette.textPrimary), null, null, 1, 1, composer, 0, 12);
                break;
            case CLOCK:
                NowPlayingComposablesKt.ClockText(true, composer, 0, 0);
                break;
            case CHIP_LABEL:
                label(theme, composer);
                break;
            case DESTINATION_AT: {
                Modifier clickable = AsyncImageKt.clickableModifier(this.modifier, CornerShape.NONE, false, true, this.clickLabel, this.text, null, null, null, this.onClick, composer, 3072, 0, 8154);
                NowPlayingKt.renderBox(this.box, clickable, false, null, ComposableLambdas.composableLambda(-1411325873, (Function3) (scope, c, flags) -> {
                    CoroutineLauncher.renderText(this.text, theme.getTextStyle(theme.textMeasurer.nowPlaying.destinationLabel, palette.textPrimary), null, null, 1, 1, (Composer) c, 0, 12);
                    return Unit.INSTANCE;
                }, composer), composer, 24576, 12);
                break;
            }
            default: {
                RequestContext context = this.context;
                Function0 toggle = () -> {
                    context.sink.onToggleAudioMode();
                    return Unit.INSTANCE;
                };
                Modifier clickable = AsyncImageKt.clickableModifier(this.modifier, CornerShape.NONE, false, true, null, this.text, null, null, null, toggle, composer, 3072, 0, 8154);
                NowPlayingKt.renderBox(this.box, clickable, false, null, ComposableLambdas.composableLambda(-1411325874, (Function3) (scope, c, flags) -> {
                    label(theme, (Composer) c);
                    return Unit.INSTANCE;
                }, composer), composer, 24576, 12);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /** The chip's icon, then its label, in a row. */
    private void label(TextStyleFactory theme, Composer composer) {
        Palette palette = theme.textMeasurer.palette;
        long tint = ColorUtils.fromArgb(palette.textPrimary);
        ComposeHelpersKt.emitNode(RowMeasurePolicy.rowMeasurePolicy(Arrangements.START, LayoutNodeProps.centerVertically, composer, 48), EmptyModifier.INSTANCE, composer, c -> {
            AsyncImageKt.DrawMultiPath(this.icon, tint, theme.scaleFloat(theme.textMeasurer.nowPlaying.headerGlyph), null, false, c, 0, 24);
            CoroutineLauncher.renderText(this.text, theme.getTextStyle(theme.textMeasurer.nowPlaying.meta, palette.textPrimary), null, null, 1, 1, c, 0, 12);
            return Unit.INSTANCE;
        });
    }
}
