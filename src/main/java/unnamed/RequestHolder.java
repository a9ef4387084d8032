package unnamed;

/**
 * An id a list key is built from (LambdaDispatch kind 18 makes "r:<holder id>:<scope id>#<index>").
 */
public final class RequestHolder {
    public final String id;

    public RequestHolder(String id) {
        this.id = id;
    }
}
