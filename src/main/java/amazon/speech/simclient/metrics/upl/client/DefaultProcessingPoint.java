/*
 * Holds one processing-point record made of a version string, directive id, uptime-based time
 * point and UPL type, and converts it to and from an Android Bundle. The three-argument
 * constructor builds objects in process with the version fixed to VERSION and no argument checks.
 * fromBundle reads four required keys and hands them to the four-argument constructor, which
 * checks them and rebuilds the time point and the enum. toBundle writes the same four keys,
 * storing the time point as uptime milliseconds and the type as its enum name. Equality goes
 * through canEqual so that subclasses adding fields keep equals symmetric.
 */
package amazon.speech.simclient.metrics.upl.client;

import static amazon.speech.simclient.metrics.upl.client.utils.BundleHelper.getRequiredLong;
import static amazon.speech.simclient.metrics.upl.client.utils.BundleHelper.getRequiredString;
import static amazon.speech.simclient.metrics.upl.client.utils.Preconditions.checkNotEmpty;
import static amazon.speech.simclient.metrics.upl.client.utils.Preconditions.checkNotNull;
import static amazon.speech.simclient.metrics.upl.client.utils.Preconditions.checkPositiveNumber;

import amazon.speech.simclient.metrics.upl.client.UplMetricsRecorder.UplType;

import android.os.Bundle;

import java.util.Objects;

public class DefaultProcessingPoint {
    private static final String KEY_VERSION = "version";
    private static final String KEY_DIRECTIVE_ID = "directiveId";
    private static final String KEY_TIMESTAMP = "timestamp";
    private static final String KEY_UPL_TYPE = "uplType";
    /**
     * Version set by the three-argument constructor; the bundle path keeps whatever version string
     * the bundle carried and does not check it.
     */
    public static final String VERSION = "v1";

    private final String mVersion;
    private final String mDirectiveId;
    private final UplTimePoint mTimePoint;
    private final UplType mUplType;

    /**
     * Stores its arguments as given; toBundle later dereferences timePoint and uplType, so both
     * must be non-null before the object is serialized.
     */
    public DefaultProcessingPoint(String directiveId, UplTimePoint timePoint, UplType uplType) {
        this.mVersion = VERSION;
        this.mDirectiveId = directiveId;
        this.mTimePoint = timePoint;
        this.mUplType = uplType;
    }

    /**
     * Checks run before any field is set. The timestamp, in uptime milliseconds, goes through
     * checkPositiveNumber and is wrapped with UplTimePoint.withUpTimeMS; the type arrives as a
     * string, is mapped through UplType.fromString, and the result goes through checkNotNull.
     */
    public DefaultProcessingPoint(final String version, final String directiveId, final long timestamp, final String stringUplType) {
        checkNotEmpty(directiveId, "directiveId");
        checkPositiveNumber(timestamp, "timestamp");
        final UplType enumUplType = UplType.fromString(stringUplType);
        checkNotNull(enumUplType, "uplType");
        mVersion = version;
        mDirectiveId = directiveId;
        mTimePoint = UplTimePoint.withUpTimeMS(timestamp);
        mUplType = enumUplType;
    }

    /**
     * Reads version, directiveId, timestamp and uplType with the public static readers below,
     * which subclasses reuse in their own fromBundle.
     */
    public static DefaultProcessingPoint fromBundle(final Bundle bundle) {
        checkNotNull(bundle, "bundle");
        return new DefaultProcessingPoint(getKeyVersion(bundle),
                getKeyDirectiveId(bundle),
                getKeyTimestamp(bundle),
                getKeyUplType(bundle));
    }

    public static String getKeyDirectiveId(final Bundle bundle) {
        return getRequiredString(bundle, KEY_DIRECTIVE_ID);
    }

    public static long getKeyTimestamp(final Bundle bundle) {
        return getRequiredLong(bundle, KEY_TIMESTAMP);
    }

    public static String getKeyUplType(final Bundle bundle) {
        return getRequiredString(bundle, KEY_UPL_TYPE);
    }

    public static String getKeyVersion(final Bundle bundle) {
        return getRequiredString(bundle, KEY_VERSION);
    }

    /**
     * Unwraps the time point to uptime milliseconds, the form stored under the timestamp key.
     */
    public long getLongTimePoint() {
        return mTimePoint.getUpTimeMS();
    }

    /**
     * Uses the enum constant name, the string the bundle constructor later passes to
     * UplType.fromString.
     */
    public String getStringUplType() {
        return mUplType.name();
    }

    public Bundle toBundle() {
        final Bundle bundle = new Bundle();
        bundle.putString(KEY_VERSION, mVersion);
        bundle.putString(KEY_DIRECTIVE_ID, mDirectiveId);
        bundle.putLong(KEY_TIMESTAMP, getLongTimePoint());
        bundle.putString(KEY_UPL_TYPE, getStringUplType());
        return bundle;
    }

    public String getVersion() {
        return mVersion;
    }

    public String getDirectiveId() {
        return mDirectiveId;
    }

    public UplTimePoint getTimePoint() {
        return mTimePoint;
    }

    public UplType getUplType() {
        return mUplType;
    }

    /**
     * Overridden by subclasses that add fields; equals asks the other object whether it accepts
     * this one, so both sides must agree before any field is compared.
     */
    public boolean canEqual(final Object other) {
        return other instanceof DefaultProcessingPoint;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DefaultProcessingPoint)) {
            return false;
        }
        final DefaultProcessingPoint other = (DefaultProcessingPoint) o;
        if (!other.canEqual(this)) {
            return false;
        }
        return Objects.equals(getVersion(), other.getVersion())
                && Objects.equals(getDirectiveId(), other.getDirectiveId())
                && Objects.equals(getTimePoint(), other.getTimePoint())
                && Objects.equals(getUplType(), other.getUplType());
    }

    @Override
    public int hashCode() {
        // Folds each field in order into a running value, multiplying by the prime 59 and using 43
        // for a null field. With version hash v and the other three fields null, the steps give
        // 59+v, then (59+v)*59+43, then that *59+43, then that *59+43 again.
        final int prime = 59;
        int result = 1;
        final String version = getVersion();
        result = result * prime + (version == null ? 43 : version.hashCode());
        final String directiveId = getDirectiveId();
        result = result * prime + (directiveId == null ? 43 : directiveId.hashCode());
        final UplTimePoint timePoint = getTimePoint();
        result = result * prime + (timePoint == null ? 43 : timePoint.hashCode());
        final UplType uplType = getUplType();
        result = result * prime + (uplType == null ? 43 : uplType.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "DefaultProcessingPoint(mVersion=" + getVersion()
                + ", mDirectiveId=" + getDirectiveId()
                + ", mTimePoint=" + getTimePoint()
                + ", mUplType=" + getUplType() + ")";
    }
}
