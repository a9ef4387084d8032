/*
 * A single Function1 whose behaviour is picked by the selector given at construction, so one class
 * serves as many small callbacks. Most cases only check that the input is a non-null instance of
 * the expected type and then return Unit or a fixed int. The rest set a semantics property, notify
 * a source node, register or apply a focus-exit cancel, build a style from composition locals, or
 * request a remeasure or relayout.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import android.content.Context;

public final class SelectorLambda implements Function1 {
    /**
     * Fixed per instance; selectors 0 to 28 have their own cases.
     */
    public final int selector;

    public SelectorLambda(int selector) {
        this.selector = selector;
    }

    @Override
    public Object invoke(Object input) {
        int id = selector;
        Unit unit = Unit.INSTANCE;
        switch (id) {
            case 0:
                ((UniffiHandle) input).getClass();
                return unit;
            case 1:
                ((ColorPalette) input).getClass();
                // The integer cases return their constant whatever the palette holds.
                return -862147384;
            case 2:
                ((UniffiHandle) input).getClass();
                return unit;
            case 3:
                ((ColorPalette) input).getClass();
                return -4339750;
            case 4:
                ((UniffiHandle) input).getClass();
                return unit;
            case 5:
                ((ColorPalette) input).getClass();
                return -4339750;
            case 6:
                ((ColorPalette) input).getClass();
                return -4339750;
            case 7:
                ((ColorPalette) input).getClass();
                return -3287581;
            case 8:
                ((com.amazon.audiohome.core.LyricsEvent) input).getClass();
                return unit;
            case 9:
                ((Integer) input).getClass();
                // The Integer is only null-checked, and 16 is returned.
                return 16;
            case 10:
                ((ColorPalette) input).getClass();
                return -4339750;
            case 11:
                ((ColorPalette) input).getClass();
                return -4339750;
            case 12:
                ((ColorPalette) input).getClass();
                return -4339750;
            case 13:
                ((ColorPalette) input).getClass();
                return -4339750;
            case 14:
                UniffiHandle receiver = (UniffiHandle) input;
                receiver.getClass();
                // contentDescription = "": the node is described by an empty text.
                receiver.set(SemanticsProperties.contentDescription, CollectionsKt.listOf(""));
                return unit;
            case 15:
                ((ColorPalette) input).getClass();
                return -4339750;
            case 16:
                ((ColorPalette) input).getClass();
                return -6509368;
            case 17:
                ((ColorPalette) input).getClass();
                return -4339750;
            case 18:
                ((ColorPalette) input).getClass();
                return -862147384;
            case 19:
                ((ColorPalette) input).getClass();
                return -4339750;
            case 20:
                ((ColorPalette) input).getClass();
                return -4339750;
            case 21:
                ((Long) input).getClass();
                return unit;
            case 22:
                StateFlagChecker it = (StateFlagChecker) input;
                // Tells the source node of the changed reads only while it is attached.
                if (it.isEnabled()) {
                    it.source.onObservedReadsChanged();
                }
                return unit;
            case 23:
                FocusPropertiesScope focusScope = (FocusPropertiesScope) input;
                focusScope.getClass();
                // Registers an exit handler built with selector 24, which cancels the exit when
                // run.
                focusScope.onExit(new SelectorLambda(24));
                return unit;
            case 24:
                FocusExitScope exitScope = (FocusExitScope) input;
                exitScope.getClass();
                exitScope.cancelled = true;
                return unit;
            case 25:
                ((Long) input).getClass();
                return unit;
            case 26:
                ((Long) input).getClass();
                return unit;
            case 27:
                LayoutTreeNode settings = (LayoutTreeNode) input;
                int flags = PlatformFlags.mode;
                CompositionLocal contextLocal = AndroidLocals.localContext;
                settings.getClass();
                // Context and density come from the node's composition locals, read even when the
                // style is not built.
                Context context = (Context) settings.locals.get(contextLocal);
                Density density = (Density) settings.locals.get(AndroidLocals.density);
                PixelConfig plzUsePixels = (PixelConfig) settings.locals.get(DefaultDispatchers.DEFAULT);
                // Without a PixelConfig local this returns null instead of a style.
                return plzUsePixels == null ? null
                        : new ContextualStyle(context, density, plzUsePixels.primary, plzUsePixels.secondary);
            case 28:
                LayoutNodeFactory track = (LayoutNodeFactory) input;
                if (track.isActive()) {
                    // Inactive nodes are skipped, and the values false and 7 are passed through as
                    // they stand.
                    LayoutNodeFactory.requestRemeasure(track, false, 7);
                }
                return unit;
            // Any selector not matched above, not only 29, ends up here and treats input as a
            // layout node.
            default:
                LayoutNodeFactory otherTrack = (LayoutNodeFactory) input;
                if (otherTrack.isActive()) {
                    LayoutNodeFactory.requestRelayout(otherTrack, false, 7);
                }
                return unit;
        }
    }
}
