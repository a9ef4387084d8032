/*
 * Base for versioned metadata: it holds a non-empty version string, reads it from a Bundle under
 * "version", and bases equals, hashCode and toString on it. Subclasses pass either VERSION or the
 * value from getKeyVersion to the constructor, write KEY_VERSION in their own toBundle, and
 * override canEqual.
 */
package amazon.speech.simclient.metrics.upl.client.internal;

import amazon.speech.simclient.metrics.upl.client.utils.BundleHelper;
import amazon.speech.simclient.metrics.upl.client.utils.Preconditions;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Allows the support of multiple versions of the Sim*UplMetadata classes.
 */
public abstract class SimApiVersionSupport {

    protected static final String KEY_VERSION = "version";

    /**
     * Used by the public subclass constructors; objects built from a bundle keep whatever version
     * the bundle held.
     */
    public static final String VERSION = "v1";

    @NonNull
    private final String mVersion;

    /**
     * @param version The version of the <code>Sim*UplMetadata</code> classes that subclasses are based on.
     *                Must not be <code>null</code> or empty.
     */
    public SimApiVersionSupport(final String version) {
        Preconditions.checkNotEmpty(version, KEY_VERSION);
        this.mVersion = version;
    }

    /**
     * @return The internal version of the underlying <code>Sim*UplMetadata</code> classes
     */
    @NonNull
    public String getVersion() {
        return mVersion;
    }

    public static String getKeyVersion(@NonNull final Bundle bundle) {
        return BundleHelper.getRequiredString(bundle, KEY_VERSION);
    }

    public boolean canEqual(final Object other) {
        return other instanceof SimApiVersionSupport;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SimApiVersionSupport)) {
            return false;
        }
        final SimApiVersionSupport that = (SimApiVersionSupport) other;
        // Asking the other object's canEqual keeps equality symmetric when a subclass overrides
        // it.
        if (!that.canEqual(this)) {
            return false;
        }
        final String version = getVersion();
        final String otherVersion = that.getVersion();
        return version == null ? otherVersion == null : version.equals(otherVersion);
    }

    @Override
    public int hashCode() {
        final String version = getVersion();
        // For "v1" this gives 59 + 3707 = 3766; subclasses multiply it by 59 and add each field's
        // hash.
        return 59 + (version == null ? 43 : version.hashCode());
    }

    @Override
    public String toString() {
        return "SimApiVersionSupport(mVersion=" + getVersion() + ")";
    }
}
