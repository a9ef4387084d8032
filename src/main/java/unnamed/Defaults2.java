package unnamed;

public final class Defaults2 {

    public static final Defaults2 INSTANCE = new Defaults2();

    /**
     * Fixed at class load to the shared CompositionLocalMap.EMPTY constant.
     */
    public static final CompositionLocalMap defaultValue = CompositionLocalMap.EMPTY;
}
