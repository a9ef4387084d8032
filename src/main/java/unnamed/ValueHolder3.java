package unnamed;

/**
 * Emitter that also exposes its current value.
 */
public interface ValueHolder3 extends Emitter {
    Object getValue();
}
