package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * The lazy column and row: the content declares its items through a ListScope, and every item is
 * composed (in order, each in a movable group keyed by its key, or its index without one) in a
 * column or row laid out with the arrangement and alignment given. A column scrolls with its
 * state; the content padding goes inside the scrolled area.
 */
public abstract class LazyListLayout {
    /** The scope each item is composed in; the items here need nothing of it. */
    public static final ItemScope ITEM_SCOPE = new ItemScope() {
    };

    public static final void lazyList(Modifier modifier, ListStateRef state, PaddingValues padding, boolean vertical, FlingSpec fling,
            boolean scrollEnabled, OverscrollSpec overscroll, HorizontalBias horizontalAlignment, VerticalArrangement verticalArrangement,
            VerticalAlignment verticalAlignment, HorizontalArrangement horizontalArrangement, Function1 content, Composer composer,
            int changed, int changed1, int defaults) {
        composer.startReplaceGroup(-1528467493);
        Items items = new Items();
        content.invoke(items);
        Modifier scrolled = vertical ? LayoutOps.verticalScroll(modifier, state.scroll, scrollEnabled, 0) : modifier;
        Modifier padded = Padding.padding(scrolled, padding);
        MeasurePolicy policy = vertical
                ? ColumnMeasurePolicy.columnMeasurePolicy(verticalArrangement != null ? verticalArrangement : Arrangements.TOP,
                        horizontalAlignment != null ? horizontalAlignment : LayoutNodeProps.start, composer, 0)
                : RowMeasurePolicy.rowMeasurePolicy(horizontalArrangement != null ? horizontalArrangement : Arrangements.START,
                        verticalAlignment != null ? verticalAlignment : LayoutNodeProps.TOP, composer, 0);
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap locals = composer.currentCompositionLocalMap();
        Modifier materialized = ModifierOps.materialize(composer, padded);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(LayoutTreeNode.FACTORY);
        } else {
            composer.useNode();
        }
        ComposerSetter.set(LayoutNodeProps.SET_MEASURE_POLICY, composer, policy);
        ComposerSetter.set(LayoutNodeProps.SET_LOCALS, composer, locals);
        ComposerSetter.set(LayoutNodeProps.SET_KEY_HASH, composer, Integer.valueOf(keyHash));
        ComposerSetter.updateKeyHash(composer);
        ComposerSetter.set(LayoutNodeProps.SET_MODIFIER, composer, materialized);
        for (int i = 0; i < items.entries.size(); i++) {
            Entry entry = (Entry) items.entries.get(i);
            composer.startMovableGroup(-1193503163, entry.key != null ? entry.key : Integer.valueOf(i));
            if (entry.index < 0) {
                ((Function3) entry.content).invoke(ITEM_SCOPE, composer, Integer.valueOf(0));
            } else {
                ((Function4) entry.content).invoke(ITEM_SCOPE, Integer.valueOf(entry.index), composer, Integer.valueOf(0));
            }
            composer.endGroup(false);
        }
        composer.endGroup(true);
        composer.endGroup(false);
    }

    /** One declared item: its key, its index in its items block (-1 for a single item) and its content. */
    static final class Entry {
        final Object key;
        final int index;
        final Object content;

        Entry(Object key, int index, Object content) {
            this.key = key;
            this.index = index;
            this.content = content;
        }
    }

    /** Collects the items the content declares, in order. */
    static final class Items implements ListScope {
        final ArrayList entries = new ArrayList();

        @Override
        public void items(int count, Function1 key, Function1 contentType, Object itemContent) {
            for (int i = 0; i < count; i++) {
                this.entries.add(new Entry(key != null ? key.invoke(i) : null, i, itemContent));
            }
        }

        @Override
        public void item(Object key, Object contentType, Object content) {
            this.entries.add(new Entry(key, -1, content));
        }
    }
}
