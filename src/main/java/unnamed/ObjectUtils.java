package unnamed;

public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static Connector createConnector(ColorSpace source, ColorSpace destination) {
        return new Connector(source, destination);
    }
}
