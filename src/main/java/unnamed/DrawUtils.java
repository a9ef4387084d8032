package unnamed;

import kotlin.Unit;

/** Spacer: a layout node with no content that takes the smallest size its constraints allow. */
public final class DrawUtils {
    /** Sizes the node to its minimum constraints; the modifier (width, height, size) sets them. */
    public static final MeasurePolicy SPACER_POLICY = (scope, measurables, constraints) ->
            scope.layout(Constraints.minWidth(constraints), Constraints.minHeight(constraints), ContentAlignment.DEFAULT, placement -> Unit.INSTANCE);

    private DrawUtils() {
    }

    public static void spacer(Composer composer, Modifier modifier) {
        int hashCode = Long.hashCode(composer.compoundKeyHash);
        Modifier materialized = ModifierOps.materialize(composer, modifier);
        CompositionLocalMap locals = composer.currentCompositionLocalMap();
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(LayoutTreeNode.FACTORY);
        } else {
            composer.useNode();
        }
        ComposerSetter.set(LayoutNodeProps.SET_MEASURE_POLICY, composer, SPACER_POLICY);
        ComposerSetter.set(LayoutNodeProps.SET_LOCALS, composer, locals);
        ComposerSetter.set(LayoutNodeProps.SET_KEY_HASH, composer, hashCode);
        ComposerSetter.set(LayoutNodeProps.SET_MODIFIER, composer, materialized);
        composer.endGroup(true);
    }
}
