package unnamed;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class NotFoundFailure extends BaseErrorException {

    public NotFoundFailure(String p0) {
        super(p0);
    }
}
