package amazon.speech.simclient.metrics.upl.client.internal;

import amazon.speech.simclient.metrics.upl.client.SelectedEngine;
import amazon.speech.simclient.metrics.upl.client.utils.BundleHelper;
import amazon.speech.simclient.metrics.upl.client.utils.Preconditions;
import amazon.speech.simclient.metrics.upl.data.AheConnectivity;
import amazon.speech.simclient.metrics.upl.data.OdieExecutionType;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * Metadata of an AHE request that can be serialized to and from a <code>Bundle</code>.
 */
public class SimAheUplMetadata extends SimApiVersionSupport implements BundleWrapper {

    /**
     * These keys and the literal "directiveSequenceId" form the format shared by toBundle and the
     * getKey readers, so changing one side alone leaves the other unable to read the bundle. None
     * may equal KEY_VERSION, or toBundle would overwrite the version entry.
     */
    private static final String KEY_LOCALE = "locale";
    private static final String KEY_AHE_CONNECTIVITY = "aheConnectivity";
    private static final String KEY_SELECTED_ENGINE = "selectedEngine";
    private static final String KEY_ODIE_EXECUTION_TYPE = "odieExecutionType";

    @NonNull
    private final String mDirectiveSequenceId;
    @NonNull
    private final SelectedEngine mSelectedEngine;
    @NonNull
    private final AheConnectivity mAheConnectivity;
    @NonNull
    private final OdieExecutionType mOdieExecutionType;
    @Nullable
    private final String mLocale;

    /**
     * Creates the metadata with the current version.
     *
     * @param directiveSequenceId Must not be <code>null</code> or empty.
     * @param selectedEngine The selected engine.
     * @param aheConnectivity The ahe connectivity.
     * @param odieExecutionType The odie execution type.
     * @param locale Can be <code>null</code>.
     */
    public SimAheUplMetadata(final String directiveSequenceId, final SelectedEngine selectedEngine,
                             final AheConnectivity aheConnectivity, final OdieExecutionType odieExecutionType,
                             final String locale) {
        // New instances always carry VERSION. Only fromBundle passes a different version, taken
        // from the bundle.
        this(SimApiVersionSupport.VERSION, directiveSequenceId, selectedEngine, aheConnectivity, odieExecutionType,
                locale);
    }

    /**
     * Both the public constructor and fromBundle go through here, so the directiveSequenceId check
     * covers both paths. The enum fields are not checked here, but toBundle calls name() on each,
     * so a null enum fails there with a NullPointerException.
     */
    private SimAheUplMetadata(final String version, final String directiveSequenceId,
                              final SelectedEngine selectedEngine, final AheConnectivity aheConnectivity,
                              final OdieExecutionType odieExecutionType,
                              final String locale) {
        super(version);
        Preconditions.checkNotEmpty(directiveSequenceId, "directiveSequenceId");

        this.mDirectiveSequenceId = directiveSequenceId;
        this.mSelectedEngine = selectedEngine;
        this.mAheConnectivity = aheConnectivity;
        this.mOdieExecutionType = odieExecutionType;
        this.mLocale = locale;
    }

    /**
     * Creates a <code>SimAheUplMetadata</code> from the provided <code>Bundle</code>.
     *
     * @param bundle Must not be <code>null</code>.
     *
     * @return The newly created <code>SimAheUplMetadata</code>. Never <code>null</code>.
     */
    @NonNull
    public static SimAheUplMetadata fromBundle(@NonNull final Bundle bundle) {
        Preconditions.checkNotNull(bundle, "bundle");
        // Arguments are evaluated left to right, so the version is read before any other key. The
        // rebuilt object keeps the bundle's version, and equals compares it, so it may not equal
        // an object built with the public constructor.
        return new SimAheUplMetadata(SimApiVersionSupport.getKeyVersion(bundle),
                getKeyDirectiveSequenceId(bundle), getKeySelectedEngine(bundle), getKeyAheConnectivity(bundle),
                getKeyOdieExecutionType(bundle), getKeyLocale(bundle));
    }

    /**
     * @param bundle The bundle to be deserialized.
     * @return The connectivity of the ahe.
     */
    @NonNull
    public static AheConnectivity getKeyAheConnectivity(@NonNull final Bundle bundle) {
        // Bundle.getString returns null for an absent key, and valueOf then throws
        // NullPointerException. An unknown name throws IllegalArgumentException, so renaming an
        // enum constant breaks reading bundles written with the old name.
        return AheConnectivity.valueOf(bundle.getString(KEY_AHE_CONNECTIVITY));
    }

    /**
     * @return The directive sequence that contains this payload.
     */
    @NonNull
    public static String getKeyDirectiveSequenceId(@NonNull final Bundle bundle) {
        // Must match the key written in toBundle.
        final String directiveSequenceId = bundle.getString("directiveSequenceId");
        Preconditions.checkNotEmpty(directiveSequenceId, "directiveSequenceId");
        return directiveSequenceId;
    }

    /**
     * If present, the locale associated with the request.
     *
     * @param bundle The bundle to be deserialized.
     * @return The locale of the request.
     */
    @Nullable
    public static String getKeyLocale(final Bundle bundle) {
        // Null both when the key is absent and when toBundle stored a null locale, so the two
        // cases cannot be told apart.
        return bundle.getString(KEY_LOCALE);
    }

    /**
     * @param bundle The bundle to be deserialized.
     * @return The odie execution type.
     */
    @NonNull
    public static OdieExecutionType getKeyOdieExecutionType(@NonNull final Bundle bundle) {
        // Fails like getKeyAheConnectivity: an absent key gives NullPointerException and an
        // unknown name gives IllegalArgumentException.
        return OdieExecutionType.valueOf(bundle.getString(KEY_ODIE_EXECUTION_TYPE));
    }

    /**
     * @return The engine in use.
     */
    @NonNull
    public static SelectedEngine getKeySelectedEngine(@NonNull final Bundle bundle) {
        return SelectedEngine.valueOf(BundleHelper.getRequiredString(bundle, KEY_SELECTED_ENGINE));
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
        // Enums are stored by name() so the readers can rebuild them with valueOf.
        contentBundle.putString(KEY_SELECTED_ENGINE, getStringSelectedEngine());
        contentBundle.putString(KEY_AHE_CONNECTIVITY, getStringAheConnectivity());
        contentBundle.putString(KEY_ODIE_EXECUTION_TYPE, getStringOdieExecutionType());
        contentBundle.putString(KEY_LOCALE, getLocale());
        return contentBundle;
    }

    @NonNull
    public SelectedEngine getSelectedEngine() {
        return mSelectedEngine;
    }

    /**
     * @return The string name of the engine in use.
     */
    public String getStringSelectedEngine() {
        return mSelectedEngine.name();
    }

    @NonNull
    public AheConnectivity getAheConnectivity() {
        return mAheConnectivity;
    }

    /**
     * @return The string name of the connectivity.
     */
    public String getStringAheConnectivity() {
        return mAheConnectivity.name();
    }

    @NonNull
    public OdieExecutionType getOdieExecutionType() {
        return mOdieExecutionType;
    }

    /**
     * @return The name of the odie execution type.
     */
    public String getStringOdieExecutionType() {
        return mOdieExecutionType.name();
    }

    @Nullable
    public String getLocale() {
        return mLocale;
    }

    /**
     * The directive sequence that contains this payload.
     */
    @NonNull
    public String getDirectiveSequenceId() {
        return mDirectiveSequenceId;
    }

    @Override
    public boolean canEqual(final Object other) {
        return other instanceof SimAheUplMetadata;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SimAheUplMetadata)) {
            return false;
        }
        final SimAheUplMetadata that = (SimAheUplMetadata) other;
        // Asking that.canEqual(this) keeps equals symmetric. A subclass that overrides canEqual
        // refuses to equal a plain SimAheUplMetadata in both directions. super.equals adds the
        // version comparison.
        if (!that.canEqual(this) || !super.equals(other)) {
            return false;
        }
        return Objects.equals(getDirectiveSequenceId(), that.getDirectiveSequenceId())
                && Objects.equals(getSelectedEngine(), that.getSelectedEngine())
                && Objects.equals(getAheConnectivity(), that.getAheConnectivity())
                && Objects.equals(getOdieExecutionType(), that.getOdieExecutionType())
                && Objects.equals(getLocale(), that.getLocale());
    }

    @Override
    public int hashCode() {
        final String directiveSequenceId = getDirectiveSequenceId();
        final SelectedEngine selectedEngine = getSelectedEngine();
        final AheConnectivity aheConnectivity = getAheConnectivity();
        final OdieExecutionType odieExecutionType = getOdieExecutionType();
        final String locale = getLocale();
        // Every field compared in equals is folded in here, starting from the version hash, so
        // equal objects hash alike. A field added to equals must be added here too. Null fields
        // contribute 43.
        int result = super.hashCode();
        result = result * 59 + (directiveSequenceId == null ? 43 : directiveSequenceId.hashCode());
        result = result * 59 + (selectedEngine == null ? 43 : selectedEngine.hashCode());
        result = result * 59 + (aheConnectivity == null ? 43 : aheConnectivity.hashCode());
        result = result * 59 + (odieExecutionType == null ? 43 : odieExecutionType.hashCode());
        result = result * 59 + (locale == null ? 43 : locale.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "SimAheUplMetadata(super=" + super.toString()
                + ", mDirectiveSequenceId=" + getDirectiveSequenceId()
                + ", mSelectedEngine=" + getSelectedEngine()
                + ", mAheConnectivity=" + getAheConnectivity()
                + ", mOdieExecutionType=" + getOdieExecutionType()
                + ", mLocale=" + getLocale() + ")";
    }

}
