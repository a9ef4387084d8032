package unnamed;

/**
 * materializeModifier: the modifier a node receives. The chain is handed on as built; nothing in
 * it is composed per node.
 */
public abstract class ModifierOps {
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return modifier;
    }
}
