/*
 * Describes the moment an interaction starts: the superclass point's version, interaction id,
 * client id and timestamp, plus a required interaction label. One constructor takes raw fields and
 * serves fromBundle. The other takes a UplTimePoint for callers that record live events. toBundle
 * extends the superclass bundle with the label, and fromBundle reads the same keys back, so both
 * sides must agree on KEY_INTERACTION_LABEL. equals and hashCode fold the label into the
 * superclass results using the canEqual pattern.
 */
package amazon.speech.simclient.metrics.upl.client;

import amazon.speech.simclient.metrics.upl.client.utils.BundleHelper;
import amazon.speech.simclient.metrics.upl.client.utils.Preconditions;

import android.os.Bundle;

public class NonAlexaInteractionStartProcessingPoint extends NonAlexaDefaultProcessingPoint {
    private static final String KEY_INTERACTION_LABEL = "interactionLabel";
    private final String mInteractionLabel;

    public NonAlexaInteractionStartProcessingPoint(String version, String interactionId, String clientId, long timestamp, String interactionLabel) {
        super(version, interactionId, clientId, timestamp);
        // The label gets the same emptiness check in both constructors, so every instance has
        // passed it, however it was built.
        Preconditions.checkNotEmpty(interactionLabel, KEY_INTERACTION_LABEL);
        this.mInteractionLabel = interactionLabel;
    }

    public NonAlexaInteractionStartProcessingPoint(String interactionId, String clientId, UplTimePoint uplTimePoint, String interactionLabel) {
        super(interactionId, clientId, uplTimePoint);
        Preconditions.checkNotEmpty(interactionLabel, KEY_INTERACTION_LABEL);
        this.mInteractionLabel = interactionLabel;
    }

    public static NonAlexaInteractionStartProcessingPoint fromBundle(Bundle bundle) {
        Preconditions.checkNotNull(bundle, "bundle");
        // Values are read in the order the raw-field constructor expects them: version,
        // interaction id, client id, timestamp, then label.
        return new NonAlexaInteractionStartProcessingPoint(getVersionValue(bundle), getInteractionIdValue(bundle), getClientIdValue(bundle), getTimestampValue(bundle), getInteractionLabelValue(bundle));
    }

    public static String getInteractionLabelValue(Bundle bundle) {
        return BundleHelper.getRequiredString(bundle, KEY_INTERACTION_LABEL);
    }

    @Override
    public boolean canEqual(Object obj) {
        return obj instanceof NonAlexaInteractionStartProcessingPoint;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NonAlexaInteractionStartProcessingPoint)) {
            return false;
        }
        NonAlexaInteractionStartProcessingPoint nonAlexaInteractionStartProcessingPoint = (NonAlexaInteractionStartProcessingPoint) obj;
        // Calling canEqual on the other object lets a subclass that narrows canEqual refuse
        // equality with this class, which keeps equals symmetric. super.equals then compares the
        // base fields.
        if (!nonAlexaInteractionStartProcessingPoint.canEqual(this) || !super.equals(obj)) {
            return false;
        }
        String interactionLabel = this.mInteractionLabel;
        String otherInteractionLabel = nonAlexaInteractionStartProcessingPoint.mInteractionLabel;
        if (interactionLabel != null ? !interactionLabel.equals(otherInteractionLabel) : otherInteractionLabel != null) {
            return false;
        }
        return true;
    }

    public String getInteractionLabel() {
        return this.mInteractionLabel;
    }

    @Override
    public int hashCode() {
        // This uses the usual 59/43 mixing. With a superclass hash of 1 and the label "a" (hash
        // 97), the result is 59 + 97 = 156.
        int hashCode = super.hashCode() * 59;
        String interactionLabel = this.mInteractionLabel;
        return hashCode + (interactionLabel == null ? 43 : interactionLabel.hashCode());
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = super.toBundle();
        bundle.putString(KEY_INTERACTION_LABEL, this.mInteractionLabel);
        return bundle;
    }

    @Override
    public String toString() {
        return "NonAlexaInteractionStartProcessingPoint(super=" + super.toString() + ", mInteractionLabel=" + this.mInteractionLabel + ")";
    }
}
