package unnamed;

import android.view.View;

/**
 * The property setters the compiled code applies to each layout node it emits, and the box
 * alignments.
 */
public abstract class LayoutNodeProps {
    public static final ComposerSetter SET_MEASURE_POLICY = (node, value) -> node.setMeasurePolicy((MeasurePolicy) value);
    public static final ComposerSetter SET_LOCALS = (node, value) -> node.locals = (CompositionLocalMap) value;
    public static final ComposerSetter SET_KEY_HASH = (node, value) -> node.keyHash = (Integer) value;
    public static final ComposerSetter SET_MODIFIER = (node, value) -> node.setModifier((Modifier) value);

    public static final BiasAlignment TOP_START = new BiasAlignment(-1f, -1f);
    public static final BiasAlignment TOP_CENTER = new BiasAlignment(0f, -1f);
    public static final BiasAlignment TOP_END = new BiasAlignment(1f, -1f);
    public static final BiasAlignment CENTER_START = new BiasAlignment(-1f, 0f);
    public static final BiasAlignment CENTER = new BiasAlignment(0f, 0f);
    public static final BiasAlignment CENTER_END = new BiasAlignment(1f, 0f);
    public static final BiasAlignment BOTTOM_START = new BiasAlignment(-1f, 1f);
    public static final BiasAlignment BOTTOM_CENTER = new BiasAlignment(0f, 1f);
    public static final BiasAlignment BOTTOM_END = new BiasAlignment(1f, 1f);

    /** A row's alignments across its height, and a column's start (left, right to left the right). */
    public static final VerticalAlignment TOP = new VerticalAlignment(-1f);
    public static final VerticalAlignment centerVertically = new VerticalAlignment(0f);
    public static final VerticalAlignment BOTTOM = new VerticalAlignment(1f);
    public static final HorizontalBias start = new HorizontalBias(-1f);
    public static final HorizontalBias centerHorizontally = new HorizontalBias(0f);

    /** The autofill data types the semantics compare (android.view.View.AUTOFILL_TYPE_*). */
    public static final AutofillDataType dataTypeNone = new AutofillDataType(View.AUTOFILL_TYPE_NONE);
    public static final AutofillDataType dataTypeText = new AutofillDataType(View.AUTOFILL_TYPE_TEXT);
    public static final AutofillDataType dataTypeToggle = new AutofillDataType(View.AUTOFILL_TYPE_TOGGLE);
}
