/*
 * Holds a fixed set of spec constants, each pairing a function with a converter, built once when
 * the class is first initialized. Most are MultiHolder instances, and every one of them passes 19
 * as its first argument. The rest are PairSpec instances, which take no such number. Static fields
 * and the two static blocks run in source order.
 */
package unnamed;

public abstract class PresetSpecs {
    static {
        // Builds a MultiHolder and keeps it in no field, so the instance is discarded at once.
        new MultiHolder(19, new SpecFunction(2), new ie2(11));
    }

    public static final MultiHolder SPEC_9 = new MultiHolder(19, new SpecFunction(9), new ie2(23));

    public static final MultiHolder SPEC_21 = new MultiHolder(19, new SpecFunction(21), new ValueConverter(5));

    public static final MultiHolder SPEC_28 = new MultiHolder(19, new SpecFunction(28), new ValueConverter(7));

    /**
     * Probe entries use ProbeFactory instead of SpecFunction, with the indices 0 to 2.
     */
    public static final MultiHolder PROBE_SPEC_0 = new MultiHolder(19, new ProbeFactory(0), new ValueConverter(8));

    public static final MultiHolder SPEC_7 = new MultiHolder(19, new SpecFunction(7), new ie2(20));

    public static final MultiHolder SPEC_18 = new MultiHolder(19, new SpecFunction(18), new ValueConverter(1));

    public static final MultiHolder SPEC_29 = new MultiHolder(19, new SpecFunction(29), new ValueConverter(9));

    public static final MultiHolder PROBE_SPEC_1 = new MultiHolder(19, new ProbeFactory(1), new ValueConverter(10));

    public static final MultiHolder PROBE_SPEC_2 = new MultiHolder(19, new ProbeFactory(2), new ie2(10));

    public static final MultiHolder SPEC_3 = new MultiHolder(19, new SpecFunction(3), new ie2(12));

    public static final MultiHolder SPEC_4 = new MultiHolder(19, new SpecFunction(4), new ie2(13));

    public static final MultiHolder SPEC_5 = new MultiHolder(19, new SpecFunction(5), new ie2(14));

    public static final MultiHolder SPEC_6 = new MultiHolder(19, new SpecFunction(6), new ie2(15));

    public static final MultiHolder SPEC_8 = new MultiHolder(19, new SpecFunction(8), new ie2(16));

    static {
        // Like the first static block, this constructs a MultiHolder and discards it.
        new MultiHolder(19, new SpecFunction(10), new ie2(17));
    }

    public static final MultiHolder SPEC_11 = new MultiHolder(19, new SpecFunction(11), new ie2(18));

    /**
     * The only entry built from singleton instances rather than from indexed SpecFunction and
     * converter objects.
     */
    public static final PairSpec SHARED_SPEC = new PairSpec(SharedFunction.INSTANCE, SharedConverter.INSTANCE);

    public static final PairSpec SPEC_12 = new PairSpec(new SpecFunction(12), new ie2(19));

    public static final PairSpec SPEC_13 = new PairSpec(new SpecFunction(13), new ie2(21));

    public static final PairSpec SPEC_14 = new PairSpec(new SpecFunction(14), new ie2(22));

    public static final MultiHolder SPEC_15 = new MultiHolder(19, new SpecFunction(15), new ie2(24));

    public static final MultiHolder SPEC_16 = new MultiHolder(19, new SpecFunction(16), new ie2(25));

    public static final PairSpec SPEC_17 = new PairSpec(new SpecFunction(17), new ie2(26));

    public static final PairSpec SPEC_19 = new PairSpec(new SpecFunction(19), new ie2(27));

    public static final PairSpec SPEC_20 = new PairSpec(new SpecFunction(20), new ie2(28));

    public static final MultiHolder SPEC_22 = new MultiHolder(19, new SpecFunction(22), new ie2(29));

    public static final MultiHolder SPEC_23 = new MultiHolder(19, new SpecFunction(23), new ValueConverter(0));

    public static final MultiHolder SPEC_24 = new MultiHolder(19, new SpecFunction(24), new ValueConverter(2));

    public static final PairSpec SPEC_25 = new PairSpec(new SpecFunction(25), new ValueConverter(3));

    public static final PairSpec SPEC_26 = new PairSpec(new SpecFunction(26), new ValueConverter(4));

    public static final PairSpec SPEC_27 = new PairSpec(new SpecFunction(27), new ValueConverter(6));

    // Converts a non-null value; a missing value or a null result gives false.
    public static final Object resolveOrFalse(Object value, SpecConverter converter, ConversionScope scope) {
        // The converter is never called for a null value. Null yields Boolean.FALSE directly, and
        // so does a non-null value that converts to null, so callers cannot tell the two cases
        // apart.
        Object v = value != null ? converter.convert(scope, value) : null;
        return v != null ? v : Boolean.FALSE;
    }
}
