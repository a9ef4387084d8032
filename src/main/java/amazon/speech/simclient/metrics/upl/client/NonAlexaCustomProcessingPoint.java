/*
 * Represents a named custom processing point for a non-Alexa interaction. It layers a point name,
 * metric group id and schema id over the interaction id, client id, time point and UPL type passed
 * to NonAlexaTypedProcessingPoint, and converts the whole to and from an Android Bundle. Both
 * constructors are public: one takes a UplTimePoint and an enum type, the other takes the raw
 * version, timestamp and type string that fromBundle reads. On either path the three custom fields
 * are checked after the superclass constructor returns. Equality, hashing and toString extend the
 * superclass results with the three fields.
 */
package amazon.speech.simclient.metrics.upl.client;

import static amazon.speech.simclient.metrics.upl.client.utils.BundleHelper.getRequiredString;
import static amazon.speech.simclient.metrics.upl.client.utils.Preconditions.checkNotEmpty;
import static amazon.speech.simclient.metrics.upl.client.utils.Preconditions.checkNotNull;

import amazon.speech.simclient.metrics.upl.client.UplMetricsRecorder.UplType;
import amazon.speech.simclient.metrics.upl.client.utils.ISchemaIdContainer;

import android.os.Bundle;

import java.util.Objects;

public class NonAlexaCustomProcessingPoint extends NonAlexaTypedProcessingPoint implements ISchemaIdContainer {
    /**
     * Uses the same key strings as CustomProcessingPoint even though the fields here are named
     * mGroupId and mSchemaId; toBundle and the static readers must stay in step.
     */
    private static final String KEY_METRIC_GROUP_ID = "metricGroupId";
    private static final String KEY_METRIC_SCHEMA_ID = "metricSchemaId";
    private static final String KEY_POINT_NAME = "pointName";

    private final String mPointName;
    private final String mGroupId;
    private final String mSchemaId;

    /**
     * Checks on interactionId, clientId, timePoint and uplType are left to the superclass
     * constructor; only the three custom fields are checked here.
     */
    public NonAlexaCustomProcessingPoint(String interactionId,
                                  String clientId,
                                  UplTimePoint timePoint,
                                  UplType uplType,
                                  String pointName,
                                  String groupId,
                                  String schemaId) {
        super(interactionId, clientId, timePoint, uplType);
        constructorPreconditions(pointName, groupId, schemaId);
        mPointName = pointName;
        mGroupId = groupId;
        mSchemaId = schemaId;
    }

    /**
     * The error labels use the bundle key names metricGroupId and metricSchemaId rather than the
     * parameter names.
     */
    private void constructorPreconditions(String pointName, String groupId, String schemaId) {
        checkNotEmpty(pointName, "pointName");
        checkNotEmpty(groupId, "metricGroupId");
        checkNotEmpty(schemaId, "metricSchemaId");
    }

    /**
     * Raw-value constructor used by fromBundle; it is public, so callers can also build a point
     * from loose values, and the version and type string go to the superclass unconverted.
     */
    public NonAlexaCustomProcessingPoint(String version,
                                  String interactionId,
                                  String clientId,
                                  long timestamp,
                                  String stringUplType,
                                  String pointName,
                                  String groupId,
                                  String schemaId) {
        super(version, interactionId, clientId, timestamp, stringUplType);
        constructorPreconditions(pointName, groupId, schemaId);
        mPointName = pointName;
        mGroupId = groupId;
        mSchemaId = schemaId;
    }

    /**
     * All eight values are read before construction. Only the three custom readers are declared
     * here; the others are static methods inherited through the superclass chain, since none of
     * them is imported.
     */
    public static NonAlexaCustomProcessingPoint fromBundle(final Bundle bundle) {
        checkNotNull(bundle, "bundle");
        return new NonAlexaCustomProcessingPoint(getVersionValue(bundle),
                getInteractionIdValue(bundle),
                getClientIdValue(bundle),
                getTimestampValue(bundle),
                getUplTypeValue(bundle),
                getPointNameValue(bundle),
                getMetricGroupIdValue(bundle),
                getMetricSchemaIdValue(bundle));
    }

    public static String getMetricGroupIdValue(final Bundle bundle) {
        return getRequiredString(bundle, KEY_METRIC_GROUP_ID);
    }

    public static String getMetricSchemaIdValue(final Bundle bundle) {
        return getRequiredString(bundle, KEY_METRIC_SCHEMA_ID);
    }

    public static String getPointNameValue(final Bundle bundle) {
        return getRequiredString(bundle, KEY_POINT_NAME);
    }

    @Override
    public Bundle toBundle() {
        // Adds the custom keys to whatever the superclass bundle holds, so that fromBundle can
        // read both sets back.
        final Bundle bundle = super.toBundle();
        bundle.putString(KEY_POINT_NAME, mPointName);
        bundle.putString(KEY_METRIC_GROUP_ID, mGroupId);
        bundle.putString(KEY_METRIC_SCHEMA_ID, mSchemaId);
        return bundle;
    }

    public String getPointName() {
        return mPointName;
    }

    @Override
    public String getGroupId() {
        return mGroupId;
    }

    @Override
    public String getSchemaId() {
        return mSchemaId;
    }

    /**
     * The stricter canEqual keeps a superclass instance from ever equaling this subclass, because
     * the superclass equals checks other.canEqual(this).
     */
    @Override
    public boolean canEqual(final Object other) {
        return other instanceof NonAlexaCustomProcessingPoint;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NonAlexaCustomProcessingPoint)) {
            return false;
        }
        final NonAlexaCustomProcessingPoint other = (NonAlexaCustomProcessingPoint) o;
        if (!other.canEqual(this)) {
            return false;
        }
        // Superclass fields are compared only after the type and canEqual checks have passed.
        if (!super.equals(o)) {
            return false;
        }
        return Objects.equals(getPointName(), other.getPointName())
                && Objects.equals(getGroupId(), other.getGroupId())
                && Objects.equals(getSchemaId(), other.getSchemaId());
    }

    @Override
    public int hashCode() {
        // Continues from super.hashCode() with prime 59 and 43 for a null field, over the same
        // three fields that equals compares.
        final int prime = 59;
        int result = super.hashCode();
        final String pointName = getPointName();
        result = result * prime + (pointName == null ? 43 : pointName.hashCode());
        final String groupId = getGroupId();
        result = result * prime + (groupId == null ? 43 : groupId.hashCode());
        final String schemaId = getSchemaId();
        result = result * prime + (schemaId == null ? 43 : schemaId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "NonAlexaCustomProcessingPoint(super=" + super.toString()
                + ", mPointName=" + getPointName()
                + ", mGroupId=" + getGroupId()
                + ", mSchemaId=" + getSchemaId() + ")";
    }
}
