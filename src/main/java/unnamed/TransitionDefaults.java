/*
 * Holds shared measure policies keyed by alignment and a composable that emits one layout node
 * with the default policy. Two maps, one per direction flag, are filled once in the static
 * initializer with a DefaultMeasurePolicy for each of the nine standard alignments; getSpec reads
 * them and builds a new policy for any other alignment. applyOffset places a measured child where
 * an alignment maps it, and a PassThroughNode in the parent data can override the given alignment.
 */
package unnamed;

import java.util.HashMap;

public abstract class TransitionDefaults {

  public static final HashMap enterSpecs;
  public static final HashMap exitSpecs;

  public static final MeasurePolicy defaultSpec;

  static {
    enterSpecs = createSpecs(true);
    exitSpecs = createSpecs(false);
    // Default policy for TOP_START with the flag false, used for every node that Layout emits.
    defaultSpec = new DefaultMeasurePolicy(LayoutNodeProps.TOP_START, false);
  }

  public static final void Layout(Modifier modifier, Composer composer, int i) {
    composer.startRestartGroup(-211209833);

    int dirty = i;
    // When bits 2 and 4 of i are both clear, the composer is asked whether the modifier changed.
    // Example: i=0 and unchanged gives dirty 2, so (2 & 3) == 2 and the body may be skipped;
    // changed gives dirty 4, so the body runs.
    if ((i & 6) == 0) {
      dirty |= composer.changed(modifier) ? 4 : 2;
    }
    if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
      // The key hash is taken before the node is entered and stored on the node at the end of the
      // body.
      int hashCode = Long.hashCode(composer.compoundKeyHash);
      Modifier materialized = ModifierOps.materialize(composer, modifier);
      CompositionLocalMap compositionContext = composer.currentCompositionLocalMap();
      composer.startReusableNode();
      // A new node is created only while inserting; otherwise the existing node at this position
      // is reused.
      if (composer.inserting) {
        composer.createNode(LayoutTreeNode.FACTORY);
      } else {
        composer.useNode();
      }
      // Sets the policy, locals, modifier and key hash on the current node in that order before
      // the node group is closed.
      ComposerSetter.set(LayoutNodeProps.SET_MEASURE_POLICY, composer, defaultSpec);
      ComposerSetter.set(LayoutNodeProps.SET_LOCALS, composer, compositionContext);
      ComposerSetter.updateKeyHash(composer);
      ComposerSetter.set(LayoutNodeProps.SET_MODIFIER, composer, materialized);
      Integer valueOf = hashCode;
      ComposerSetter.set(LayoutNodeProps.SET_KEY_HASH, composer, valueOf);
      composer.endGroup(true);
    } else {
      composer.skipToGroupEnd();
    }
    RestartScope composerScope = composer.endRestartGroup();
    // The restart scope may be null, and then no restart block is attached.
    if (composerScope != null) {
      // The restart block captures the same modifier and flags, so this group can be recomposed on
      // its own.
      composerScope.updateBlock = new SwitchLambda(modifier, i, 0);
    }
  }

  public static final HashMap createSpecs(final boolean forward) {
    // Sized for the nine entries put below.
    HashMap specs = new HashMap(9);
    specs.put(LayoutNodeProps.TOP_START, new DefaultMeasurePolicy(LayoutNodeProps.TOP_START, forward));
    specs.put(LayoutNodeProps.TOP_CENTER, new DefaultMeasurePolicy(LayoutNodeProps.TOP_CENTER, forward));
    specs.put(LayoutNodeProps.TOP_END, new DefaultMeasurePolicy(LayoutNodeProps.TOP_END, forward));
    specs.put(LayoutNodeProps.CENTER_START, new DefaultMeasurePolicy(LayoutNodeProps.CENTER_START, forward));
    specs.put(LayoutNodeProps.CENTER, new DefaultMeasurePolicy(LayoutNodeProps.CENTER, forward));
    specs.put(LayoutNodeProps.CENTER_END, new DefaultMeasurePolicy(LayoutNodeProps.CENTER_END, forward));
    specs.put(LayoutNodeProps.BOTTOM_START, new DefaultMeasurePolicy(LayoutNodeProps.BOTTOM_START, forward));
    specs.put(LayoutNodeProps.BOTTOM_CENTER, new DefaultMeasurePolicy(LayoutNodeProps.BOTTOM_CENTER, forward));
    specs.put(LayoutNodeProps.BOTTOM_END, new DefaultMeasurePolicy(LayoutNodeProps.BOTTOM_END, forward));
    return specs;
  }

  public static final MeasurePolicy getSpec(TimeMapper timeMapper, boolean forward) {
    MeasurePolicy measurePolicy =
        (MeasurePolicy) (forward ? enterSpecs : exitSpecs).get(timeMapper);
    // Alignments missing from the maps get a new, uncached policy on every call.
    return measurePolicy == null ? new DefaultMeasurePolicy(timeMapper, forward) : measurePolicy;
  }

  public static final void applyOffset(PlacementScope placeable, MeasuredPlaceable transform, Transform context, LayoutDirection layoutDirection, int outerWidth, int outerHeight, TimeMapper timeMapper) {
    // Parent data that is not a PassThroughNode is ignored and the given alignment is used.
    Object parentData = context.snapshot();
    PassThroughNode node;
    if (parentData instanceof PassThroughNode) {
      node = (PassThroughNode) parentData;
    } else {
      node = null;
    }

    // The node's own alignment wins over the given one.
    TimeMapper alignment;
    if (node == null || (alignment = node.nodeState) == null) {
      alignment = timeMapper;
    }

    // Sizes are packed with width high and height low: a 40×30 child in a 100×50 box passes
    // 171798691870 and 429496729650 to alignment.map.
    PlacementScope.place(
        placeable,
        transform,
        alignment.map((long) transform.width << 32 | (long) transform.height & 0xffffffffL, (long) outerWidth << 32 | (long) outerHeight & 0xffffffffL, layoutDirection));
  }
}
