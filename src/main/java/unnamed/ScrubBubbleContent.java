/*
 * Composable body that draws a label bubble for a scrub track. It reads a (label, fraction) pair
 * from playbackState and draws nothing when the pair is null. Otherwise it maps the fraction to an
 * x position on the track and asks a native grid function for the bubble rectangle, caching the
 * result until bounds, track or fraction change. It then emits one layout node with a background
 * and places the label text inside.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.FfiRecordConverter;
import com.amazon.audiohome.core.RectConverter2;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

public final class ScrubBubbleContent implements Function3 {
    public final MutableValue playbackState;
    public final GridSpec bounds;
    public final Rect2 trackRect;
    public final TextStyleFactory scrubStyle;
    public final Theme appTheme;

    public ScrubBubbleContent(MutableValue mutableValue, GridSpec gridSpec, Rect2 rect2, TextStyleFactory textStyleFactory, Theme theme) {
        this.playbackState = mutableValue;
        this.bounds = gridSpec;
        this.trackRect = rect2;
        this.scrubStyle = textStyleFactory;
        this.appTheme = theme;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Object scope = obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        scope.getClass();
        // When this returns false, the group is skipped to its end without reading state or
        // emitting nodes.
        if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            Pair tuple = (Pair) this.playbackState.getValue();
            if (tuple == null) {
                return Unit.INSTANCE;
            }
            String label = (String) tuple.getFirst();
            float floatValue = ((Number) tuple.getSecond()).floatValue();
            boolean changedBounds = composer.changed(this.bounds) | composer.changed(this.trackRect) | composer.changed(floatValue);
            Object remembered = composer.rememberedValue();
            // The remembered slot holds the last computed bubble. It is recomputed only when a
            // tracked input changed or nothing has been stored yet.
            if (changedBounds || remembered == ComposerEmpty.EMPTY) {
                GridSpec grid = this.bounds;
                float thumb = grid.thumb / 2.0f;
                Rect2 rect2 = this.trackRect;
                float start = rect2.left + thumb;
                // Half a thumb width is trimmed from each end of the track. Example: left 100,
                // width 300 and thumb 20 give start 110 and range 280, so fraction 0.5 lands at
                // 250, and fraction 1.5 is clamped to 1, giving 390.
                float range = rect2.width - (2 * thumb);
                float position = kotlin.ranges.RangesKt.coerceIn(floatValue, 0.0f, 1.0f) * range + start;
                UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
                UniffiLib lib = UniffiLib.INSTANCE;
                RustBuffer.ByValue value = FfiRecordConverter.INSTANCE.lower(grid);
                RectConverter2 rectConverter2 = RectConverter2.INSTANCE;
                RustBuffer.ByValue bubble = lib.uniffi_music_and_more_core_fn_func_np_grid_scrub_bubble(value, rectConverter2.lower(rect2), position, callStatus);
                // The call status is checked before the returned buffer is lifted into a Rect2.
                CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, callStatus);
                remembered = (Rect2) rectConverter2.lift(bubble);
                composer.updateRememberedValue(remembered);
            }
            Rect2 bubbleRect = (Rect2) remembered;
            Modifier placed = NowPlayingKt.placeInBounds(EmptyModifier.INSTANCE, this.scrubStyle, bubbleRect);
            ThemeLocals.current(composer).getClass();
            CompositionLocal configLocal = LocalThemeHolder.configurationLocal;
            Modifier background = Items.background(placed, ColorUtils.fromArgb(-13811362), ShapeDefaults.DEFAULT);
            MeasurePolicy policy = new DefaultMeasurePolicy(LayoutNodeProps.TOP_START, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier modifier = ModifierOps.materialize(composer, background);
            LayoutTreeNode.FACTORY.getClass();
            composer.startReusableNode();
            // A node is created when the composer is inserting and reused otherwise. The setters
            // that follow then apply measure policy, locals, key hash and modifier to that node.
            if (composer.inserting) {
                composer.createNode(LayoutTreeNode.FACTORY);
            } else {
                composer.useNode();
            }

            ComposerSetter.set(LayoutNodeProps.SET_MEASURE_POLICY, composer, policy);

            ComposerSetter.set(LayoutNodeProps.SET_LOCALS, composer, locals);

            ComposerSetter.set(LayoutNodeProps.SET_KEY_HASH, composer, Integer.valueOf(keyHash));

            ComposerSetter.updateKeyHash(composer);
            ComposerSetter.set(LayoutNodeProps.SET_MODIFIER, composer, modifier);

            TextStyle textStyle = this.appTheme.label.text;
            Object rememberedSelector = composer.rememberedValue();
            if (rememberedSelector == ComposerEmpty.EMPTY) {
                // The text selector is created once and reused on later recompositions, with no
                // change check around it.
                rememberedSelector = new SelectorLambda(7);
                composer.updateRememberedValue(rememberedSelector);
            }
            CoroutineLauncher.renderText(label, ThemeLocals.resolveStyle(textStyle, (Function1) rememberedSelector, composer), null, null, 1, 0, composer, 24576, 44);
            // Closes the node group opened by startReusableNode; the early return for a null pair
            // happens before any node is started.
            composer.endGroup(true);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
