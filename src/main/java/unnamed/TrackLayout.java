package unnamed;

/** A layout's measuring passes: the primary one always, the secondary one only where the layout has it. */
public final class TrackLayout {
    public final SecondaryPass primary = new SecondaryPass();
    public SecondaryPass secondary;
}
