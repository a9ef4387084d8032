package unnamed;

/** A value and the handlers that rework it, each seeing the value the one before it left. */
public final class ValueChain {
    public final HandlerList handlers = new HandlerList();
    public ItemValue current;

    public ValueChain(ItemValue current) {
        this.current = current;
    }
}
