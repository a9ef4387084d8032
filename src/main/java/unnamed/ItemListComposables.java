/*
 * A composable that emits one layout node for each range in styles. Each range's item is a content
 * lambda, which receives the text of items between the range's start and end. The node uses a
 * remembered default measure policy together with the current composition locals, key hash and
 * modifier. The body is skipped when the change flags show neither parameter changed. The restart
 * scope then stores a LambdaAdapter with the same arguments, so the composer can rerun the call
 * later.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import kotlin.Pair;
import kotlin.jvm.functions.Function3;

import java.util.List;

public abstract class ItemListComposables {
    public static final Pair DefaultStyle;

    static {
        Empty empty = Empty.INSTANCE;
        DefaultStyle = new Pair(empty, empty);
    }

    public static final void ListItems(AnnotatedString items, List styles, Composer composer, int changed) {
        composer.startRestartGroup(-1794596951);
        int dirty;
        // When the caller's bits 1 and 2 are both clear, the caller gave no change information for
        // items, so composer.changed decides: 4 if items changed, 2 if they did not.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(items) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // styles is tested with changedInstance, so a new list instance counts as changed. Bit 32
        // means changed and bit 16 means unchanged. If neither parameter changed, dirty holds 2 |
        // 16 = 18.
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(styles) ? 32 : 16;
        }
        // The body is skipped only when (dirty & 19) is 18, meaning both parameters are unchanged and
        // bit 1 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            int size = styles.size();
            for (int i4 = 0; i4 < size; i4++) {
                AnnotatedString.Range range = (AnnotatedString.Range) styles.get(i4);
                Function3 content = (Function3) range.getItem();
                int start = range.getStart();
                int end = range.getEnd();
                // On the first composition the slot is empty, so ItemListMeasure.defaultRule is
                // stored. Later passes read back the same policy.
                Object obj = composer.rememberedValue();
                if (obj == ComposerEmpty.EMPTY) {
                    obj = ItemListMeasure.defaultRule;
                    composer.updateRememberedValue(obj);
                }
                MeasurePolicy measurePolicy = (MeasurePolicy) obj;
                int hashCode = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap locals = composer.currentCompositionLocalMap();
                EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                Modifier modifier = ModifierOps.materialize(composer, emptyModifier);
                composer.startReusableNode();
                // While inserting, a new LayoutTreeNode is created. Otherwise the node already at
                // this position is reused.
                if (composer.inserting) {
                    composer.createNode(LayoutTreeNode.FACTORY);
                } else {
                    composer.useNode();
                }
                ComposerSetter.set(LayoutNodeProps.SET_MEASURE_POLICY, composer, measurePolicy);
                ComposerSetter.set(LayoutNodeProps.SET_LOCALS, composer, locals);
                ComposerSetter.set(LayoutNodeProps.SET_KEY_HASH, composer, Integer.valueOf(hashCode));
                ComposerSetter.updateKeyHash(composer);
                ComposerSetter.set(LayoutNodeProps.SET_MODIFIER, composer, modifier);
                AnnotatedString subSequence = items.subSequence(start, end);
                // The content lambda receives only the plain text of the range, not its
                // annotations, and its changed flag is 0.
                content.invoke(subSequence.getText(), composer, 0);
                // endGroup(true) closes the reusable node group opened by startReusableNode above,
                // one pair for each range.
                composer.endGroup(true);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope s = composer.endRestartGroup();
        if (s != null) {
            // endRestartGroup returns null when there is nothing to restart, so the update block
            // is attached only when a scope exists.
            s.updateBlock = new LambdaAdapter(items, styles, changed, 0);
        }
    }
}
