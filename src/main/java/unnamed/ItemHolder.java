package unnamed;

/**
 * Holds, as observable state, the item cache a load delivers (SwitchAdapter case 15 sets it), so
 * what reads it recomposes when it arrives.
 */
public final class ItemHolder {
    public final MutableValue state = MutableStateFactory.createState(null);
}
