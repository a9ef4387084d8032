package unnamed;

import kotlin.Unit;

/** Layout with no children: a node that takes its minimum size and draws only its modifier chain. */
public abstract class Layout2 {
    /** Takes the smallest size the constraints allow; its modifiers (size, padding) set it. */
    public static final MeasurePolicy EMPTY_POLICY = (scope, measurables, constraints) ->
            scope.layout(Constraints.minWidth(constraints), Constraints.minHeight(constraints), null, placement -> Unit.INSTANCE);

    public static final void Layout(Modifier modifier, Composer composer, int changed) {
        int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap localMap = composer.currentCompositionLocalMap();
        Modifier materialized = ModifierOps.materialize(composer, modifier);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(LayoutTreeNode.FACTORY);
        } else {
            composer.useNode();
        }
        ComposerSetter.set(LayoutNodeProps.SET_MEASURE_POLICY, composer, EMPTY_POLICY);
        ComposerSetter.set(LayoutNodeProps.SET_LOCALS, composer, localMap);
        Integer hashKey = compositeKeyHash;
        ComposerSetter.set(LayoutNodeProps.SET_KEY_HASH, composer, hashKey);
        ComposerSetter.set(LayoutNodeProps.SET_MODIFIER, composer, materialized);
        composer.endGroup(true);
    }
}
