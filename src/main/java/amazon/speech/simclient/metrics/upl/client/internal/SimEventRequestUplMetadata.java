package amazon.speech.simclient.metrics.upl.client.internal;

import amazon.speech.simclient.metrics.upl.client.utils.BundleHelper;
import amazon.speech.simclient.metrics.upl.client.utils.Preconditions;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * Metadata of an event request that can be serialized to and from a <code>Bundle</code>.
 */
public class SimEventRequestUplMetadata extends SimApiVersionSupport implements BundleWrapper {

    /**
     * These keys and the "directiveSequenceId" literal must match between toBundle and the getKey
     * readers.
     */
    private static final String KEY_EVENT_NAME = "eventName";
    private static final String KEY_EVENT_NAMESPACE = "eventNamespace";
    private static final String KEY_INTERACTION_LABEL = "interactionLabel";

    @NonNull
    private final String mDirectiveSequenceId;
    @Nullable
    private final String mEventName;
    @Nullable
    private final String mEventNamespace;
    @Nullable
    private final String mInteractionLabel;

    /**
     * Creates the metadata with the current version.
     *
     * @param directiveSequenceId Must not be <code>null</code> or empty.
     * @param eventNamespace Can be <code>null</code>.
     * @param eventName Can be <code>null</code>.
     * @param interactionLabel The label that sequentially identifies multiple directives for a single interaction.
     */
    public SimEventRequestUplMetadata(@NonNull final String directiveSequenceId, @Nullable final String eventNamespace,
                                      @Nullable final String eventName, @Nullable final String interactionLabel) {
        // The parameters take the namespace before the name, the reverse of the field order. Both
        // are Strings, so a swapped call compiles and stores each value in the wrong field.
        this(SimApiVersionSupport.VERSION, directiveSequenceId, eventNamespace, eventName, interactionLabel);
    }

    /**
     * Shared by the public constructor and fromBundle. Only directiveSequenceId is checked; the
     * three event fields may be null.
     */
    private SimEventRequestUplMetadata(final String version, final @NonNull String directiveSequenceId,
                                     final @Nullable String eventNamespace, final @Nullable String eventName,
                                     final @Nullable String interactionLabel) {
        super(version);
        Preconditions.checkNotEmpty(directiveSequenceId, "directiveSequenceId");

        this.mDirectiveSequenceId = directiveSequenceId;
        this.mEventName = eventName;
        this.mEventNamespace = eventNamespace;
        this.mInteractionLabel = interactionLabel;
    }

    /**
     * Creates a <code>SimEventRequestUplMetadata</code> from the provided <code>Bundle</code>.
     *
     * @param bundle Must not be <code>null</code>.
     *
     * @return The newly created <code>SimEventRequestUplMetadata</code>. Never <code>null</code>.
     */
    @NonNull
    public static SimEventRequestUplMetadata fromBundle(@NonNull final Bundle bundle) {
        Preconditions.checkNotNull(bundle, "bundle");
        // The version is read first because arguments are evaluated left to right. The rebuilt
        // object keeps that version, which equals compares.
        return new SimEventRequestUplMetadata(SimApiVersionSupport.getKeyVersion(bundle),
                getKeyDirectiveSequenceId(bundle), getKeyEventNamespace(bundle), getKeyEventName(bundle),
                getKeyInteractionLabel(bundle));
    }

    /**
     * @return The directive sequence that contains this payload.
     */
    @NonNull
    public static String getKeyDirectiveSequenceId(@NonNull final Bundle bundle) {
        return BundleHelper.getRequiredString(bundle, "directiveSequenceId");
    }

    /**
     * @param bundle The bundle to be deserialized.
     * @return The name of the event.
     */
    @Nullable
    public static String getKeyEventName(@NonNull final Bundle bundle) {
        // Null when the key is absent. toBundle writes a null name as a null entry, which also
        // reads back as null, so a null field survives the round trip.
        return bundle.getString(KEY_EVENT_NAME);
    }

    /**
     * @param bundle The bundle to be deserialized.
     * @return The namespace of the event.
     */
    @Nullable
    public static String getKeyEventNamespace(@NonNull final Bundle bundle) {
        return bundle.getString(KEY_EVENT_NAMESPACE);
    }

    /**
     * @param bundle The bundle to be deserialized.
     * @return The label that sequentially identifies multiple directives for a single interaction.
     */
    @Nullable
    public static String getKeyInteractionLabel(@NonNull final Bundle bundle) {
        return bundle.getString(KEY_INTERACTION_LABEL);
    }

    /**
     * @return A new bundle holding the version and all values of this metadata.
     */
    @NonNull
    @Override
    public Bundle toBundle() {
        final Bundle contentBundle = new Bundle();
        contentBundle.putString(KEY_VERSION, getVersion());
        contentBundle.putString("directiveSequenceId", getDirectiveSequenceId());
        // Null values are stored as null entries rather than skipped, and the readers return null
        // for both.
        contentBundle.putString(KEY_EVENT_NAMESPACE, getEventNamespace());
        contentBundle.putString(KEY_EVENT_NAME, getEventName());
        contentBundle.putString(KEY_INTERACTION_LABEL, getInteractionLabel());
        return contentBundle;
    }

    /**
     * The directive sequence that contains this payload.
     */
    @NonNull
    public String getDirectiveSequenceId() {
        return mDirectiveSequenceId;
    }

    @Nullable
    public String getEventName() {
        return mEventName;
    }

    @Nullable
    public String getEventNamespace() {
        return mEventNamespace;
    }

    @Nullable
    public String getInteractionLabel() {
        return mInteractionLabel;
    }

    @Override
    public boolean canEqual(final Object other) {
        return other instanceof SimEventRequestUplMetadata;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SimEventRequestUplMetadata)) {
            return false;
        }
        final SimEventRequestUplMetadata that = (SimEventRequestUplMetadata) other;
        // Asking that.canEqual(this) keeps equality symmetric with subclasses that override
        // canEqual. super.equals adds the version comparison.
        if (!that.canEqual(this) || !super.equals(other)) {
            return false;
        }
        return Objects.equals(getDirectiveSequenceId(), that.getDirectiveSequenceId())
                && Objects.equals(getEventNamespace(), that.getEventNamespace())
                && Objects.equals(getEventName(), that.getEventName())
                && Objects.equals(getInteractionLabel(), that.getInteractionLabel());
    }

    @Override
    public int hashCode() {
        final String directiveSequenceId = getDirectiveSequenceId();
        final String eventNamespace = getEventNamespace();
        final String eventName = getEventName();
        final String interactionLabel = getInteractionLabel();
        // Starts from the version hash and folds in every field that equals compares, with 43 for
        // null, so equal objects hash alike.
        int result = super.hashCode();
        result = result * 59 + (directiveSequenceId == null ? 43 : directiveSequenceId.hashCode());
        result = result * 59 + (eventNamespace == null ? 43 : eventNamespace.hashCode());
        result = result * 59 + (eventName == null ? 43 : eventName.hashCode());
        result = result * 59 + (interactionLabel == null ? 43 : interactionLabel.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "SimEventRequestUplMetadata(super=" + super.toString()
                + ", mDirectiveSequenceId=" + getDirectiveSequenceId()
                + ", mEventNamespace=" + getEventNamespace()
                + ", mEventName=" + getEventName()
                + ", mInteractionLabel=" + getInteractionLabel() + ")";
    }

}
