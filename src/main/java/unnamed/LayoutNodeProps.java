package unnamed;

/**
 * The property setters the compiled code applies to each layout node it emits, and the box
 * alignments.
 */
public abstract class LayoutNodeProps {
    public static final ComposerSetter SET_MEASURE_POLICY = (node, value) -> node.setMeasurePolicy((MeasurePolicy) value);
    public static final ComposerSetter SET_LOCALS = (node, value) -> node.locals = (CompositionLocalMap) value;
    public static final ComposerSetter SET_KEY_HASH = (node, value) -> node.keyHash = (Integer) value;
    public static final ComposerSetter SET_MODIFIER = (node, value) -> node.setModifier((Modifier) value);

    public static final TimeMapper TOP_START = new BiasAlignment(-1f, -1f);
    public static final TimeMapper TOP_CENTER = new BiasAlignment(0f, -1f);
    public static final TimeMapper TOP_END = new BiasAlignment(1f, -1f);
    public static final TimeMapper CENTER_START = new BiasAlignment(-1f, 0f);
    public static final TimeMapper CENTER = new BiasAlignment(0f, 0f);
    public static final TimeMapper CENTER_END = new BiasAlignment(1f, 0f);
    public static final TimeMapper BOTTOM_START = new BiasAlignment(-1f, 1f);
    public static final TimeMapper BOTTOM_CENTER = new BiasAlignment(0f, 1f);
    public static final TimeMapper BOTTOM_END = new BiasAlignment(1f, 1f);
}
