/*
 * Carries one named custom processing point, tied to a metric group and schema, on top of the
 * directive id, time point and UPL type held by DefaultProcessingPoint, and converts it to and
 * from an Android Bundle. Objects come from the public constructor, which takes a UplTimePoint and
 * an enum type, or from fromBundle, which reads every key and passes the raw values to the private
 * constructor so the superclass bundle constructor can check them. toBundle extends the superclass
 * bundle with three extra string keys, the same ones fromBundle reads back. Equality and hashing
 * add the three fields to the superclass result, and canEqual keeps comparisons with plain
 * DefaultProcessingPoint objects symmetric.
 */
package amazon.speech.simclient.metrics.upl.client;

import static amazon.speech.simclient.metrics.upl.client.utils.BundleHelper.getRequiredString;
import static amazon.speech.simclient.metrics.upl.client.utils.Preconditions.checkNotEmpty;
import static amazon.speech.simclient.metrics.upl.client.utils.Preconditions.checkNotNull;

import amazon.speech.simclient.metrics.upl.client.UplMetricsRecorder.UplType;

import android.os.Bundle;

import java.util.Objects;

public class CustomProcessingPoint extends DefaultProcessingPoint {

    /**
     * Bundle keys: toBundle writes these strings and the static readers look up the same ones, so
     * changing one on only one side breaks the round trip.
     */
    private static final String KEY_METRIC_GROUP_ID = "metricGroupId";
    private static final String KEY_METRIC_SCHEMA_ID = "metricSchemaId";
    private static final String KEY_POINT_NAME = "pointName";

    private final String mPointName;
    private final String mMetricGroupId;
    private final String mMetricSchemaId;

    /**
     * Object-side constructor. The superclass constructor it calls stores directiveId, timePoint
     * and uplType as given, so on this path only pointName, metricGroupId and metricSchemaId are
     * checked with checkNotEmpty.
     */
    public CustomProcessingPoint(String directiveId,
                                  UplTimePoint timePoint,
                                  UplType uplType,
                                  String pointName,
                                  String metricGroupId,
                                  String metricSchemaId) {
        super(directiveId, timePoint, uplType);
        constructorPreconditions(pointName, metricGroupId, metricSchemaId);
        mPointName = pointName;
        mMetricGroupId = metricGroupId;
        mMetricSchemaId = metricSchemaId;
    }

    /**
     * Shared by both constructors and run after super(...), because Java requires the superclass
     * call first; on the bundle path the superclass checks therefore come before these.
     */
    private void constructorPreconditions(String pointName, String metricGroupId, String metricSchemaId) {
        checkNotEmpty(pointName, "pointName");
        checkNotEmpty(metricGroupId, "metricGroupId");
        checkNotEmpty(metricSchemaId, "metricSchemaId");
    }

    /**
     * Bundle-side constructor, reached only through fromBundle. The superclass checks directiveId
     * and timestamp, maps stringUplType through UplType.fromString and null-checks the result; the
     * three custom fields are then checked here.
     */
    private CustomProcessingPoint(String version,
                                  String directiveId,
                                  long timestamp,
                                  String stringUplType,
                                  String pointName,
                                  String metricGroupId,
                                  String metricSchemaId) {
        super(version, directiveId, timestamp, stringUplType);
        constructorPreconditions(pointName, metricGroupId, metricSchemaId);
        mPointName = pointName;
        mMetricGroupId = metricGroupId;
        mMetricSchemaId = metricSchemaId;
    }

    /**
     * Every key, including version, is read before the constructor runs, because Java evaluates
     * all arguments left to right first; the version, directive id, timestamp and type readers are
     * static methods inherited from DefaultProcessingPoint.
     */
    public static CustomProcessingPoint fromBundle(final Bundle bundle) {
        checkNotNull(bundle, "bundle");
        return new CustomProcessingPoint(getKeyVersion(bundle),
                getKeyDirectiveId(bundle),
                getKeyTimestamp(bundle),
                getKeyUplType(bundle),
                getKeyPointName(bundle),
                getKeyMetricGroupId(bundle),
                getKeyMetricSchemaId(bundle));
    }

    public static String getKeyMetricGroupId(final Bundle bundle) {
        return getRequiredString(bundle, KEY_METRIC_GROUP_ID);
    }

    public static String getKeyMetricSchemaId(final Bundle bundle) {
        return getRequiredString(bundle, KEY_METRIC_SCHEMA_ID);
    }

    public static String getKeyPointName(final Bundle bundle) {
        return getRequiredString(bundle, KEY_POINT_NAME);
    }

    @Override
    public Bundle toBundle() {
        // Starts from the superclass bundle, which already holds version, directiveId, timestamp
        // and the type's enum name, then adds the three custom keys.
        final Bundle bundle = super.toBundle();
        bundle.putString(KEY_POINT_NAME, mPointName);
        bundle.putString(KEY_METRIC_GROUP_ID, mMetricGroupId);
        bundle.putString(KEY_METRIC_SCHEMA_ID, mMetricSchemaId);
        return bundle;
    }

    public String getPointName() {
        return mPointName;
    }

    public String getMetricGroupId() {
        return mMetricGroupId;
    }

    public String getMetricSchemaId() {
        return mMetricSchemaId;
    }

    /**
     * Narrowed so that a plain DefaultProcessingPoint never equals this subclass: its equals calls
     * other.canEqual(this), which returns false here because the base object is not a
     * CustomProcessingPoint.
     */
    @Override
    public boolean canEqual(final Object other) {
        return other instanceof CustomProcessingPoint;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CustomProcessingPoint)) {
            return false;
        }
        final CustomProcessingPoint other = (CustomProcessingPoint) o;
        // Lets a further subclass that overrides canEqual refuse equality, so that a.equals(b) and
        // b.equals(a) agree.
        if (!other.canEqual(this)) {
            return false;
        }
        // Base fields are compared by the superclass; its own canEqual call passes because o is a
        // CustomProcessingPoint.
        if (!super.equals(o)) {
            return false;
        }
        return Objects.equals(getPointName(), other.getPointName())
                && Objects.equals(getMetricGroupId(), other.getMetricGroupId())
                && Objects.equals(getMetricSchemaId(), other.getMetricSchemaId());
    }

    @Override
    public int hashCode() {
        // Continues from the superclass hash with the same prime 59, using 43 for a null field, so
        // that objects equal under equals share a hash code.
        final int prime = 59;
        int result = super.hashCode();
        final String pointName = getPointName();
        result = result * prime + (pointName == null ? 43 : pointName.hashCode());
        final String metricGroupId = getMetricGroupId();
        result = result * prime + (metricGroupId == null ? 43 : metricGroupId.hashCode());
        final String metricSchemaId = getMetricSchemaId();
        result = result * prime + (metricSchemaId == null ? 43 : metricSchemaId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "CustomProcessingPoint(super=" + super.toString()
                + ", mPointName=" + getPointName()
                + ", mMetricGroupId=" + getMetricGroupId()
                + ", mMetricSchemaId=" + getMetricSchemaId() + ")";
    }
}
