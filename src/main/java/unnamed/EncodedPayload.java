package unnamed;

// Pairs a name with its raw bytes.
public final class EncodedPayload {
    public final String name;
    public final byte[] bytes;

    /**
     * Bytes come first, unlike the field order. The array is stored as given, not copied.
     */
    public EncodedPayload(byte[] bytes, String name) {
        this.name = name;
        this.bytes = bytes;
    }
}
