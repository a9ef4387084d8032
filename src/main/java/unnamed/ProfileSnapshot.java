package unnamed;

/**
 * The signed-in profile as last fetched: the customer and profile ids (empty when unknown) and the
 * profile's data, null while there is none.
 */
public final class ProfileSnapshot {
    public final String customerId;
    public final String profileId;
    public final Object data;

    public ProfileSnapshot(String customerId, String profileId, Object data) {
        this.customerId = customerId;
        this.profileId = profileId;
        this.data = data;
    }
}
