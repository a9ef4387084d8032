/*
 * Holds the request-level metadata of one interaction as an immutable value: a directive sequence
 * id, an Initiator and two strings, which convert to and from an Android Bundle for the metrics
 * service. The public constructor fixes the version to "v1", while fromBundle passes on whatever
 * version getKeyVersion reads from the bundle. toBundle writes the four fields under the same keys
 * that the getKey readers use. equals and hashCode cover the inherited state plus all four fields.
 */
package amazon.speech.simclient.metrics.upl.client.internal;

import amazon.speech.simclient.metrics.upl.client.Initiator;
import amazon.speech.simclient.metrics.upl.client.utils.Preconditions;

import android.os.Bundle;

public class SimRequestUplMetadata extends SimApiVersionSupport implements BundleWrapper {

    // key constants
    private static final String KEY_INITIATOR = "initiator";
    /**
     * These key names are shared by toBundle and the getKey readers. The sequence id key is
     * instead spelled inline as "directiveSequenceId" in both places, so a rename must change
     * both.
     */
    private static final String KEY_VOICE_INITIATOR = "voiceInitiator";
    private static final String KEY_WAKE_WORD_FREE_MODE = "wakeWordFreeMode";

    private final String mDirectiveSequenceId;
    private final Initiator mInitiator;
    private final String mVoiceInitiator;
    private final String mWakeWordFreeMode;

    public SimRequestUplMetadata(
            String directiveSequenceId, Initiator initiator, String voiceInitiator, String wakeWordFreeMode) {
        this("v1", directiveSequenceId, initiator, voiceInitiator, wakeWordFreeMode);
    }

    /**
     * Every construction path ends here; the version goes to SimApiVersionSupport first, and all
     * four arguments are checked before any field is assigned.
     */
    private SimRequestUplMetadata(
            String version,
            String directiveSequenceId,
            Initiator initiator,
            String voiceInitiator,
            String wakeWordFreeMode) {

        super(version);

        // Only the sequence id goes through checkNotEmpty, while the other three arguments go
        // through checkNotNull.
        Preconditions.checkNotEmpty(directiveSequenceId, "directiveSequenceId");
        Preconditions.checkNotNull(initiator, KEY_INITIATOR);
        Preconditions.checkNotNull(voiceInitiator, KEY_VOICE_INITIATOR);
        Preconditions.checkNotNull(wakeWordFreeMode, KEY_WAKE_WORD_FREE_MODE);

        mDirectiveSequenceId = directiveSequenceId;
        mInitiator = initiator;
        mVoiceInitiator = voiceInitiator;
        mWakeWordFreeMode = wakeWordFreeMode;
    }

    public static SimRequestUplMetadata fromBundle(Bundle keyValues) {
        Preconditions.checkNotNull(keyValues, "bundle");
        // Bundle.getString returns null for a missing key, so an absent voice initiator or
        // wake-word-free mode reaches the constructor's null checks. The initiator travels as the
        // constant's name, which is what valueOf maps back to an Initiator. Java evaluates these
        // arguments left to right, so the version and sequence id are read before the initiator is
        // parsed.
        return new SimRequestUplMetadata(
                SimApiVersionSupport.getKeyVersion(keyValues),
                getKeyDirectiveSequenceId(keyValues),
                Initiator.valueOf(getKeyInitiator(keyValues)),
                getKeyVoiceInitiator(keyValues),
                getKeyWakeWordFreeMode(keyValues));
    }

    public static String getKeyDirectiveSequenceId(Bundle keyValues) {
        String directiveSequenceId = keyValues.getString("directiveSequenceId");
        // The sequence id is checked here at read time as well as in the constructor, so
        // fromBundle validates it before parsing the initiator.
        Preconditions.checkNotEmpty(directiveSequenceId, "directiveSequenceId");
        return directiveSequenceId;
    }

    public static String getKeyInitiator(Bundle keyValues) {
        return keyValues.getString(KEY_INITIATOR);
    }

    public static String getKeyVoiceInitiator(Bundle keyValues) {
        return keyValues.getString(KEY_VOICE_INITIATOR);
    }

    public static String getKeyWakeWordFreeMode(Bundle keyValues) {
        return keyValues.getString(KEY_WAKE_WORD_FREE_MODE);
    }

    public String getDirectiveSequenceId() {
        return mDirectiveSequenceId;
    }

    public Initiator getInitiator() {
        return mInitiator;
    }

    /**
     * Returns the constant's name, the form that toBundle stores and that fromBundle hands back to
     * Initiator.valueOf.
     */
    public String getStringInitiator() {
        return mInitiator.name();
    }

    public String getVoiceInitiator() {
        return mVoiceInitiator;
    }

    public String getWakeWordFreeMode() {
        return mWakeWordFreeMode;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // The version comes from getVersion, so an instance restored by fromBundle writes back its
        // original version rather than "v1".
        bundle.putString("version", getVersion());
        bundle.putString("directiveSequenceId", getDirectiveSequenceId());
        bundle.putString(KEY_INITIATOR, getStringInitiator());
        bundle.putString(KEY_VOICE_INITIATOR, getVoiceInitiator());
        bundle.putString(KEY_WAKE_WORD_FREE_MODE, getWakeWordFreeMode());
        return bundle;
    }

    @Override
    public String toString() {
        return "SimRequestUplMetadata("
                + "super="
                + super.toString()
                + ", "
                + "mDirectiveSequenceId="
                + getDirectiveSequenceId()
                + ", "
                + "mInitiator="
                + getInitiator()
                + ", "
                + "mVoiceInitiator="
                + getVoiceInitiator()
                + ", "
                + "mWakeWordFreeMode="
                + getWakeWordFreeMode()
                + ")";
    }

    @Override
    public boolean canEqual(Object other) {
        return other instanceof SimRequestUplMetadata;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SimRequestUplMetadata)) return false;
        SimRequestUplMetadata other = (SimRequestUplMetadata) o;
        // Asking the other object's canEqual keeps equals symmetric. A subclass that overrides
        // canEqual to accept only its own type will refuse a plain SimRequestUplMetadata from
        // either side.
        if (!other.canEqual(this)) return false;
        // Inherited state is compared by super.equals before the four fields, and each field is
        // then compared with a null-safe equals.
        if (!super.equals(o)) return false;
        Object this$mDirectiveSequenceId = getDirectiveSequenceId();
        Object other$mDirectiveSequenceId = other.getDirectiveSequenceId();
        if (this$mDirectiveSequenceId == null
                ? other$mDirectiveSequenceId != null
                : !this$mDirectiveSequenceId.equals(other$mDirectiveSequenceId)) return false;
        Object this$mInitiator = getInitiator();
        Object other$mInitiator = other.getInitiator();
        if (this$mInitiator == null
                ? other$mInitiator != null
                : !this$mInitiator.equals(other$mInitiator)) return false;
        Object this$mVoiceInitiator = getVoiceInitiator();
        Object other$mVoiceInitiator = other.getVoiceInitiator();
        if (this$mVoiceInitiator == null
                ? other$mVoiceInitiator != null
                : !this$mVoiceInitiator.equals(other$mVoiceInitiator)) return false;
        Object this$mWakeWordFreeMode = getWakeWordFreeMode();
        Object other$mWakeWordFreeMode = other.getWakeWordFreeMode();
        if (this$mWakeWordFreeMode == null
                ? other$mWakeWordFreeMode != null
                : !this$mWakeWordFreeMode.equals(other$mWakeWordFreeMode)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds super.hashCode and the four fields in the same order that equals compares them,
        // multiplying by 59 at each step and using 43 for a null field, with int overflow
        // wrapping. For example, with super.hashCode of 1 and field hashes of 2, 3, 4 and 5, the
        // running result goes 61, 3602, 212522, 12538803.
        int PRIME = 59;
        int result = super.hashCode();
        Object $mDirectiveSequenceId = getDirectiveSequenceId();
        result =
                result * PRIME + ($mDirectiveSequenceId == null ? 43 : $mDirectiveSequenceId.hashCode());
        Object $mInitiator = getInitiator();
        result = result * PRIME + ($mInitiator == null ? 43 : $mInitiator.hashCode());
        Object $mVoiceInitiator = getVoiceInitiator();
        result = result * PRIME + ($mVoiceInitiator == null ? 43 : $mVoiceInitiator.hashCode());
        Object $mWakeWordFreeMode = getWakeWordFreeMode();
        result = result * PRIME + ($mWakeWordFreeMode == null ? 43 : $mWakeWordFreeMode.hashCode());
        return result;
    }
}
