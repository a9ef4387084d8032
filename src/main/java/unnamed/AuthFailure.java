package unnamed;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class AuthFailure extends BaseErrorException {

    public AuthFailure(String p0) {
        super(p0);
    }
}
