package unnamed;

/** A modifier element that makes its node once and hands its values to that node on each recomposition. */
public abstract class ModifierElement<N> implements Modifier {
    public abstract N create();

    public abstract void update(N node);
}
