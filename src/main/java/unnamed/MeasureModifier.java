package unnamed;

/** A modifier element that measures its node's content (the next element or the node's policy). */
public interface MeasureModifier extends Modifier {
    MeasureResult measure(MeasureScope scope, Transform measurable, long constraints);
}
