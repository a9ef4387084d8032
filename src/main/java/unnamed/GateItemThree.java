package unnamed;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class GateItemThree extends GateItem {
    public static final GateItemThree INSTANCE = new GateItemThree();


    public GateItemThree() {
    }
}
