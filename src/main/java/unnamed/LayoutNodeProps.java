package unnamed;

/**
 * The property setters the compiled code applies to each layout node it emits.
 */
public abstract class LayoutNodeProps {
    public static final ComposerSetter SET_MEASURE_POLICY = (node, value) -> node.setMeasurePolicy((MeasurePolicy) value);
    public static final ComposerSetter SET_LOCALS = (node, value) -> node.locals = (CompositionLocalMap) value;
    public static final ComposerSetter SET_KEY_HASH = (node, value) -> node.keyHash = (Integer) value;
    public static final ComposerSetter SET_MODIFIER = (node, value) -> node.setModifier((Modifier) value);
}
