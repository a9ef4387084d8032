package unnamed;

/**
 * The state of one item: whether it is focused.
 */
public final class ItemStateHolder {
    public final MutableValue focused = MutableStateFactory.createState(Boolean.FALSE);
}
