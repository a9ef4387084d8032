/*
 * Holds a directive-level processing point, made of a sequence id, a directive id and a time. It
 * moves this point across process boundaries as a Bundle. toBundle writes the fields under fixed
 * keys, and fromBundle reads the same keys back through BundleHelper. Only the uptime of the time
 * point is written, so a round trip rebuilds the time from uptime alone.
 */
package amazon.speech.simclient.metrics.upl.client.internal;

import amazon.speech.simclient.metrics.upl.client.UplTimePoint;
import amazon.speech.simclient.metrics.upl.client.utils.BundleHelper;

import android.os.Bundle;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Lombok builds getters, toString, equals and hashCode. Because callSuper is set, the version from
 * SimApiVersionSupport is included in equality.
 */
@Getter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class DirectiveProcessingPoint
        extends SimApiVersionSupport
        implements BundleWrapper
{
    private final String mDirectiveSequenceId;
    private final String mDirectiveId;
    private final UplTimePoint mTimepoint;

    public DirectiveProcessingPoint(
            final String directiveSequenceId,
            final String directiveId,
            final UplTimePoint timepoint)
    {
        // Points created locally are stamped "v1". The private constructor keeps whatever version
        // a received Bundle carries.
        this("v1", directiveSequenceId, directiveId, timepoint);
    }

    private DirectiveProcessingPoint(
            final String version,
            final String directiveSequenceId,
            final String directiveId,
            final UplTimePoint timepoint)
    {
        super(version);
        mDirectiveSequenceId = directiveSequenceId;
        mDirectiveId = directiveId;
        mTimepoint = timepoint;
    }

    public static DirectiveProcessingPoint fromBundle(final Bundle bundle) {
        // Rebuilds the time with withUpTimeMS, matching toBundle, which stores only getUpTimeMS
        // under "timepoint".
        return new DirectiveProcessingPoint(
                SimApiVersionSupport.getKeyVersion(bundle),
                getKeyDirectiveSequenceId(bundle),
                getKeyDirectiveId(bundle),
                UplTimePoint.withUpTimeMS(getKeyTimepoint(bundle))
        );
    }

    public static String getKeyDirectiveSequenceId(final Bundle bundle) {
        return BundleHelper.getRequiredString(bundle, "directiveSequenceId");
    }

    public static String getKeyDirectiveId(final Bundle bundle) {
        return BundleHelper.getRequiredString(bundle, "directiveId");
    }

    public static long getKeyTimepoint(final Bundle bundle) {
        return BundleHelper.getRequiredLong(bundle, "timepoint");
    }

    @Override
    public Bundle toBundle() {
        final Bundle bundle = new Bundle();
        bundle.putString("version", getVersion());
        bundle.putString("directiveSequenceId", getDirectiveSequenceId());
        bundle.putString("directiveId", getDirectiveId());
        // The unix time of mTimepoint is not written. After fromBundle, any unix time comes from
        // however TimePoint.withUpTimeMS derives it.
        bundle.putLong("timepoint", getTimepoint().getUpTimeMS());
        return bundle;
    }
}
