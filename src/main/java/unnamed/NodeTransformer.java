package unnamed;

/**
 * A modifier node that hands data to its node's parent layout: the parent's measure policy reads
 * it from the child's measurable (Transform.snapshot()), folded over the chain from the inside out.
 */
public interface NodeTransformer extends Modifier {
    Object transform(Density scope, Object parentData);
}
