/*
 * Holds a request-level processing point, made of a sequence id and a time, plus two optional
 * strings for the voice initiator and the wake-word-free mode. toBundle and fromBundle map it to
 * and from a Bundle under matching keys. The sequence id and timepoint are read as required
 * values. The two optional strings are read with a null default, so a Bundle without them still
 * parses. As with the directive point, only the uptime of the time crosses the Bundle.
 */
package amazon.speech.simclient.metrics.upl.client.internal;

import amazon.speech.simclient.metrics.upl.client.UplTimePoint;
import amazon.speech.simclient.metrics.upl.client.utils.BundleHelper;

import android.os.Bundle;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class RequestProcessingPoint
        extends SimApiVersionSupport
        implements BundleWrapper
{
    /**
     * Only the optional keys have constants. The required keys are repeated as literals in
     * fromBundle's helpers and in toBundle, so a renamed key must be changed in both places.
     */
    private static final String KEY_VOICE_INITIATOR = "VoiceInitiator";
    private static final String KEY_WAKE_WORD_FREE_MODE = "WakeWordFreeMode";

    private final String mDirectiveSequenceId;
    private final UplTimePoint mTimepoint;
    private final String mVoiceInitiator;
    private final String mWakeWordFreeMode;

    public RequestProcessingPoint(
            final String directiveSequenceId,
            final UplTimePoint timepoint)
    {
        // Leaves both optional fields null. toBundle still writes them, as null strings under
        // their keys.
        this("v1", directiveSequenceId, timepoint, null, null);
    }

    public RequestProcessingPoint(
            final String directiveSequenceId,
            final UplTimePoint timepoint,
            final String voiceInitiator,
            final String wakeWordFreeMode)
    {
        this("v1", directiveSequenceId, timepoint, voiceInitiator, wakeWordFreeMode);
    }

    private RequestProcessingPoint(
            final String version,
            final String directiveSequenceId,
            final UplTimePoint timepoint,
            final String voiceInitiator,
            final String wakeWordFreeMode)
    {
        super(version);
        mDirectiveSequenceId = directiveSequenceId;
        mTimepoint = timepoint;
        mVoiceInitiator = voiceInitiator;
        mWakeWordFreeMode = wakeWordFreeMode;
    }

    /**
     * Version comes from the Bundle rather than being forced to "v1", so a received point keeps
     * the sender's version.
     */
    public static RequestProcessingPoint fromBundle(final Bundle bundle) {
        return new RequestProcessingPoint(
                SimApiVersionSupport.getKeyVersion(bundle),
                getKeyDirectiveSequenceId(bundle),
                UplTimePoint.withUpTimeMS(getKeyTimepoint(bundle)),
                safeGetKeyVoiceInitiator(bundle),
                safeGetKeyWakeWordFreeMode(bundle)
        );
    }

    public static String getKeyDirectiveSequenceId(final Bundle bundle) {
        return BundleHelper.getRequiredString(bundle, "directiveSequenceId");
    }


    public static long getKeyTimepoint(final Bundle bundle) {
        return BundleHelper.getRequiredLong(bundle, "timepoint");
    }

    /**
     * A null default means a missing key yields null rather than failing, which is what lets older
     * Bundles without these keys be read.
     */
    public static String safeGetKeyVoiceInitiator(final Bundle bundle) {
        return BundleHelper.safeGetRequiredString(bundle, KEY_VOICE_INITIATOR, null);
    }

    public static String safeGetKeyWakeWordFreeMode(final Bundle bundle) {
        return BundleHelper.safeGetRequiredString(bundle, KEY_WAKE_WORD_FREE_MODE, null);
    }

    @Override
    public Bundle toBundle() {
        final Bundle bundle = new Bundle();
        bundle.putString("version", getVersion());
        bundle.putString("directiveSequenceId", getDirectiveSequenceId());
        bundle.putLong("timepoint", getTimepoint().getUpTimeMS());
        // Written even when null, so the Bundle always has both keys. fromBundle then reads them
        // back as null.
        bundle.putString(KEY_VOICE_INITIATOR, mVoiceInitiator);
        bundle.putString(KEY_WAKE_WORD_FREE_MODE, mWakeWordFreeMode);
        return bundle;
    }
}
