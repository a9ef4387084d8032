package amazon.speech.simclient.metrics.upl.client.internal;

import amazon.speech.simclient.metrics.upl.client.Channel;
import amazon.speech.simclient.metrics.upl.client.utils.BundleHelper;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * Metadata of a directive that can be serialized to and from a <code>Bundle</code>.
 */
public class SimDirectiveUplMetadata extends SimApiVersionSupport implements BundleWrapper {

    /**
     * Keys shared by toBundle and the getKey readers, together with the literals
     * "directiveSequenceId" and "directiveId". Both sides must change together.
     */
    private static final String KEY_CHANNEL = "channel";
    private static final String KEY_NAME = "name";
    private static final String KEY_NAMESPACE = "namespace";

    @NonNull
    private final String mDirectiveSequenceId;
    private final @NonNull
    String mDirectiveId;
    @NonNull
    private final Channel mChannel;
    @NonNull
    private final String mName;
    @NonNull
    private final String mNamespace;
    /**
     * Creates the metadata with the current version.
     *
     * @param directiveSequenceId Must not be <code>null</code>.
     * @param directiveId         Must not be <code>null</code>.
     * @param channel             Must not be <code>null</code>.
     * @param name                Must not be <code>null</code>.
     * @param namespace           Must not be <code>null</code>.
     */
    public SimDirectiveUplMetadata(@NonNull final String directiveSequenceId, @NonNull final String directiveId,
                               @NonNull final Channel channel, @NonNull final String name, @NonNull final String namespace) {
        this(SimApiVersionSupport.VERSION, directiveSequenceId, directiveId, channel, name, namespace);
    }

    /**
     * Only the version is checked here, by the superclass constructor. A null channel makes
     * toBundle throw NullPointerException from name().
     */
    private SimDirectiveUplMetadata(final String version, final @NonNull String directiveSequenceId,
                                  final @NonNull String directiveId, final @NonNull Channel channel,
                                  final @NonNull String name, final @NonNull String namespace) {
        super(version);
        this.mDirectiveSequenceId = directiveSequenceId;
        this.mDirectiveId = directiveId;
        this.mChannel = channel;
        this.mName = name;
        this.mNamespace = namespace;
    }

    /**
     * Creates a <code>SimDirectiveUplMetadata</code> from the provided <code>Bundle</code>.
     *
     * @param bundle Must not be <code>null</code>.
     *
     * @return The newly created <code>SimDirectiveUplMetadata</code>. Never <code>null</code>.
     */
    @NonNull
    public static SimDirectiveUplMetadata fromBundle(@NonNull final Bundle bundle) {
        // Arguments are evaluated left to right, so the version is read first and the rebuilt
        // object keeps it. An absent channel key reaches Channel.valueOf as null and throws
        // NullPointerException. An unknown channel name throws IllegalArgumentException.
        return new SimDirectiveUplMetadata(SimApiVersionSupport.getKeyVersion(bundle),
                getKeyDirectiveSequenceId(bundle), getKeyDirectiveId(bundle),
                Channel.valueOf(getKeyChannel(bundle)), getKeyName(bundle),
                getKeyNamespace(bundle));
    }

    /**
     * @param bundle The bundle to be deserialized.
     * @return channel on which the event was sent.
     */
    @NonNull
    public static String getKeyChannel(@NonNull final Bundle bundle) {
        // Returns the stored name as is. fromBundle turns it into a Channel.
        return bundle.getString(KEY_CHANNEL);
    }

    /**
     * The id of the directive.
     *
     * @param bundle The bundle to be deserialized.
     * @return The id of the directive.
     */
    @NonNull
    public static String getKeyDirectiveId(@NonNull final Bundle bundle) {
        return BundleHelper.getRequiredString(bundle, "directiveId");
    }

    /**
     * @param bundle The bundle to be deserialized.
     * @return The directive sequence that contains this payload.
     */
    @NonNull
    public static String getKeyDirectiveSequenceId(@NonNull final Bundle bundle) {
        return BundleHelper.getRequiredString(bundle, "directiveSequenceId");
    }

    /**
     * The name of the directive.
     *
     * @param bundle The bundle to be deserialized.
     * @return The name
     */
    @NonNull
    public static String getKeyName(@NonNull final Bundle bundle) {
        return BundleHelper.getRequiredString(bundle, KEY_NAME);
    }

    /**
     * @param bundle The bundle to be deserialized.
     * @return The namespace.
     */
    @NonNull
    public static String getKeyNamespace(@NonNull final Bundle bundle) {
        return BundleHelper.getRequiredString(bundle, KEY_NAMESPACE);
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
        contentBundle.putString("directiveId", getDirectiveId());
        // Stored as name() so fromBundle can rebuild it with Channel.valueOf. Renaming a Channel
        // constant breaks reading bundles written with the old name.
        contentBundle.putString(KEY_CHANNEL, getStringChannel());
        contentBundle.putString(KEY_NAME, getName());
        contentBundle.putString(KEY_NAMESPACE, getNamespace());
        return contentBundle;
    }

    /**
     * The directive sequence that contains this payload.
     */
    @NonNull
    public String getDirectiveSequenceId() {
        return mDirectiveSequenceId;
    }

    /**
     * The id of the directive.
     */
    @NonNull
    public String getDirectiveId() {
        return mDirectiveId;
    }

    /**
     * @return channel on which the event was sent.
     */
    @NonNull
    public Channel getChannel() {
        return mChannel;
    }

    /**
     * @return human readable channel on which the event was sent.
     */
    public String getStringChannel() {
        return mChannel.name();
    }

    /**
     * The name of the directive.
     *
     * @return The name of the directive.
     */
    @NonNull
    public String getName() {
        return mName;
    }

    /**
     * @return The namespace.
     */
    @NonNull
    public String getNamespace() {
        return mNamespace;
    }

    @Override
    public boolean canEqual(final Object other) {
        return other instanceof SimDirectiveUplMetadata;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SimDirectiveUplMetadata)) {
            return false;
        }
        final SimDirectiveUplMetadata that = (SimDirectiveUplMetadata) other;
        // Asking that.canEqual(this) keeps equality symmetric with subclasses that override
        // canEqual. super.equals adds the version comparison.
        if (!that.canEqual(this) || !super.equals(other)) {
            return false;
        }
        return Objects.equals(getDirectiveSequenceId(), that.getDirectiveSequenceId())
                && Objects.equals(getDirectiveId(), that.getDirectiveId())
                && Objects.equals(getChannel(), that.getChannel())
                && Objects.equals(getName(), that.getName())
                && Objects.equals(getNamespace(), that.getNamespace());
    }

    @Override
    public int hashCode() {
        final String directiveSequenceId = getDirectiveSequenceId();
        final String directiveId = getDirectiveId();
        final Channel channel = getChannel();
        final String name = getName();
        final String namespace = getNamespace();
        // Folds in the same fields as equals, each step multiplying by 59, with 43 for a null
        // field, so equal objects hash alike. A field added to equals must be added here too.
        int result = super.hashCode();
        result = result * 59 + (directiveSequenceId == null ? 43 : directiveSequenceId.hashCode());
        result = result * 59 + (directiveId == null ? 43 : directiveId.hashCode());
        result = result * 59 + (channel == null ? 43 : channel.hashCode());
        result = result * 59 + (name == null ? 43 : name.hashCode());
        result = result * 59 + (namespace == null ? 43 : namespace.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "SimDirectiveUplMetadata(super=" + super.toString()
                + ", mDirectiveSequenceId=" + getDirectiveSequenceId()
                + ", mDirectiveId=" + getDirectiveId()
                + ", mChannel=" + getChannel()
                + ", mName=" + getName()
                + ", mNamespace=" + getNamespace() + ")";
    }

}
