/*
 * Records a processing point tagged with a UplType, on top of the superclass point's version,
 * interaction id, client id and timestamp. The string constructor serves fromBundle and turns the
 * stored type name back into a UplType. The typed constructor serves callers that already hold the
 * enum value. toBundle writes the type through getStringUplType(), which uses toString(), and
 * fromBundle passes that string to UplType.fromString, so the round trip relies on fromString
 * accepting what toString produces. equals and hashCode extend the superclass results with the
 * type.
 */
package amazon.speech.simclient.metrics.upl.client;

import amazon.speech.simclient.metrics.upl.client.UplMetricsRecorder.UplType;
import amazon.speech.simclient.metrics.upl.client.utils.BundleHelper;
import amazon.speech.simclient.metrics.upl.client.utils.Preconditions;

import android.os.Bundle;

public class NonAlexaTypedProcessingPoint extends NonAlexaDefaultProcessingPoint {
    private static final String KEY_UPL_TYPE = "uplType";
    private final UplType mUplType;

    public NonAlexaTypedProcessingPoint(String version, String interactionId, String clientId, long timestamp, String uplTypeName) {
        super(version, interactionId, clientId, timestamp);
        // The conversion runs before the null check, so if fromString yields null for an
        // unrecognised name, the check below rejects it.
        UplType uplType = UplType.fromString(uplTypeName);
        Preconditions.checkNotNull(uplType, KEY_UPL_TYPE);
        this.mUplType = uplType;
    }

    public NonAlexaTypedProcessingPoint(String interactionId, String clientId, UplTimePoint uplTimePoint, UplType uplType) {
        super(interactionId, clientId, uplTimePoint);
        Preconditions.checkNotNull(uplType, KEY_UPL_TYPE);
        this.mUplType = uplType;
    }

    public static NonAlexaTypedProcessingPoint fromBundle(Bundle bundle) {
        Preconditions.checkNotNull(bundle, "bundle");
        return new NonAlexaTypedProcessingPoint(getVersionValue(bundle), getInteractionIdValue(bundle), getClientIdValue(bundle), getTimestampValue(bundle), getUplTypeValue(bundle));
    }

    public static String getUplTypeValue(Bundle bundle) {
        return BundleHelper.getRequiredString(bundle, KEY_UPL_TYPE);
    }

    @Override
    public boolean canEqual(Object obj) {
        return obj instanceof NonAlexaTypedProcessingPoint;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NonAlexaTypedProcessingPoint)) {
            return false;
        }
        NonAlexaTypedProcessingPoint nonAlexaTypedProcessingPoint = (NonAlexaTypedProcessingPoint) obj;
        // other.canEqual(this) lets a subclass that narrows canEqual decline equality, so equality
        // stays symmetric. super.equals covers the base fields.
        if (!nonAlexaTypedProcessingPoint.canEqual(this) || !super.equals(obj)) {
            return false;
        }
        UplType uplType = this.mUplType;
        UplType otherUplType = nonAlexaTypedProcessingPoint.mUplType;
        if (uplType != null ? !uplType.equals(otherUplType) : otherUplType != null) {
            return false;
        }
        return true;
    }

    public String getStringUplType() {
        return this.mUplType.toString();
    }

    public UplType getUplType() {
        return this.mUplType;
    }

    @Override
    public int hashCode() {
        // A superclass hash of 2 gives 118, and the type's hash (or 43 if the type is null) is
        // added to that.
        int hashCode = super.hashCode() * 59;
        UplType uplType = this.mUplType;
        return hashCode + (uplType == null ? 43 : uplType.hashCode());
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = super.toBundle();
        bundle.putString(KEY_UPL_TYPE, getStringUplType());
        return bundle;
    }

    @Override
    public String toString() {
        return "NonAlexaTypedProcessingPoint(super=" + super.toString() + ", mUplType=" + this.mUplType + ")";
    }
}
