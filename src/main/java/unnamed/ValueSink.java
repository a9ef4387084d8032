package unnamed;

/**
 * Receives one value handed out by a source (SwitchAdapter case 18 puts a source's value,
 * DispatchRunnable case 13 accepts a source's current value); the last value given is kept.
 */
public class ValueSink {
    public Object value;

    public void put(Object value) {
        this.value = value;
    }

    public void accept(Object value) {
        this.value = value;
    }
}
