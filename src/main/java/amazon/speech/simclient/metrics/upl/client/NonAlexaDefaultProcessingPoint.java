/*
 * Holds the base record for a non-Alexa processing point: a version, interaction id, client id and
 * an uptime-based time point. fromBundle reads four required keys and passes them to the
 * four-argument constructor, which checks the ids and the timestamp before wrapping the timestamp
 * in a UplTimePoint. The three-argument constructor instead takes a ready UplTimePoint, sets the
 * version to VERSION and checks nothing. toBundle writes the same four keys, so a bundle it
 * produces carries every key that fromBundle asks for. Unlike DefaultProcessingPoint, it has no
 * UPL type field.
 */
package amazon.speech.simclient.metrics.upl.client;

import static amazon.speech.simclient.metrics.upl.client.utils.BundleHelper.getRequiredLong;
import static amazon.speech.simclient.metrics.upl.client.utils.BundleHelper.getRequiredString;
import static amazon.speech.simclient.metrics.upl.client.utils.Preconditions.checkNotEmpty;
import static amazon.speech.simclient.metrics.upl.client.utils.Preconditions.checkNotNull;
import static amazon.speech.simclient.metrics.upl.client.utils.Preconditions.checkPositiveNumber;

import android.os.Bundle;

import java.util.Objects;

public class NonAlexaDefaultProcessingPoint {
    private static final String KEY_VERSION = "version";
    private static final String KEY_INTERACTION_ID = "interactionId";
    private static final String KEY_CLIENT_ID = "clientId";
    private static final String KEY_TIMESTAMP = "timestamp";
    /**
     * Version set by the object-side constructor; objects built from a bundle keep the version
     * they were given.
     */
    public static final String VERSION = "v1";

    private final String mVersion;
    private final String mInteractionId;
    private final String mClientId;
    private final UplTimePoint mTimePoint;

    /**
     * Checks run before any field is set: both ids go through checkNotEmpty and the timestamp
     * through checkPositiveNumber, while the version is taken as is.
     */
    public NonAlexaDefaultProcessingPoint(String version,
                                          String interactionId,
                                          String clientId,
                                          long timestamp) {
        checkNotEmpty(interactionId, "interactionId");
        checkNotEmpty(clientId, "clientId");
        checkPositiveNumber(timestamp, "timestamp");
        mVersion = version;
        mInteractionId = interactionId;
        mClientId = clientId;
        mTimePoint = UplTimePoint.withUpTimeMS(timestamp);
    }

    /**
     * Java evaluates the arguments left to right before the constructor runs, so every key lookup
     * happens before any check.
     */
    public static NonAlexaDefaultProcessingPoint fromBundle(final Bundle bundle) {
        checkNotNull(bundle, "bundle");
        return new NonAlexaDefaultProcessingPoint(getVersionValue(bundle),
                getInteractionIdValue(bundle),
                getClientIdValue(bundle),
                getTimestampValue(bundle));
    }

    /**
     * These static readers are public so that subclasses can fetch the base fields with the same
     * keys in their own fromBundle.
     */
    public static String getClientIdValue(final Bundle bundle) {
        return getRequiredString(bundle, KEY_CLIENT_ID);
    }

    public static String getInteractionIdValue(final Bundle bundle) {
        return getRequiredString(bundle, KEY_INTERACTION_ID);
    }

    public static long getTimestampValue(final Bundle bundle) {
        return getRequiredLong(bundle, KEY_TIMESTAMP);
    }

    public static String getVersionValue(final Bundle bundle) {
        return getRequiredString(bundle, KEY_VERSION);
    }

    /**
     * toBundle calls this, so the time point must be non-null when the object is serialized.
     */
    public long getLongTimePoint() {
        return mTimePoint.getUpTimeMS();
    }

    public Bundle toBundle() {
        final Bundle bundle = new Bundle();
        bundle.putString(KEY_VERSION, mVersion);
        bundle.putString(KEY_INTERACTION_ID, mInteractionId);
        bundle.putString(KEY_CLIENT_ID, mClientId);
        bundle.putLong(KEY_TIMESTAMP, getLongTimePoint());
        return bundle;
    }

    /**
     * Object-side constructor: stores the arguments without checks and sets the version to
     * VERSION.
     */
    public NonAlexaDefaultProcessingPoint(String interactionId,
                                          String clientId,
                                          UplTimePoint timePoint) {
        mVersion = VERSION;
        mInteractionId = interactionId;
        mClientId = clientId;
        mTimePoint = timePoint;
    }

    public String getVersion() {
        return mVersion;
    }

    public String getInteractionId() {
        return mInteractionId;
    }

    public String getClientId() {
        return mClientId;
    }

    public UplTimePoint getTimePoint() {
        return mTimePoint;
    }

    /**
     * Subclasses override this to refuse equality with plain instances of this class, which keeps
     * equals symmetric.
     */
    public boolean canEqual(final Object other) {
        return other instanceof NonAlexaDefaultProcessingPoint;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NonAlexaDefaultProcessingPoint)) {
            return false;
        }
        final NonAlexaDefaultProcessingPoint other = (NonAlexaDefaultProcessingPoint) o;
        // When a subclass object is compared with a base object, its stricter canEqual makes this
        // return false.
        if (!other.canEqual(this)) {
            return false;
        }
        return Objects.equals(getVersion(), other.getVersion())
                && Objects.equals(getInteractionId(), other.getInteractionId())
                && Objects.equals(getClientId(), other.getClientId())
                && Objects.equals(getTimePoint(), other.getTimePoint());
    }

    @Override
    public int hashCode() {
        // Starts from 1 and folds in each field with prime 59, using 43 for a null field. With
        // version hash h and the other three fields null, the steps give 59+h, then (59+h)*59+43,
        // then that *59+43, then that *59+43 again.
        final int prime = 59;
        int result = 1;
        final String version = getVersion();
        result = result * prime + (version == null ? 43 : version.hashCode());
        final String interactionId = getInteractionId();
        result = result * prime + (interactionId == null ? 43 : interactionId.hashCode());
        final String clientId = getClientId();
        result = result * prime + (clientId == null ? 43 : clientId.hashCode());
        final UplTimePoint timePoint = getTimePoint();
        result = result * prime + (timePoint == null ? 43 : timePoint.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "NonAlexaDefaultProcessingPoint(mVersion=" + getVersion()
                + ", mInteractionId=" + getInteractionId()
                + ", mClientId=" + getClientId()
                + ", mTimePoint=" + getTimePoint() + ")";
    }
}
