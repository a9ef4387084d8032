package unnamed;

/** One measuring pass of a layout (primary, or the secondary lookahead one) and whether it must run again. */
public final class SecondaryPass {
    public boolean dirty;
}
