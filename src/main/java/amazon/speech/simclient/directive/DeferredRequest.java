/*
 * Pairs a required Directive with an optional deferral in seconds and converts the pair to and
 * from an Android Bundle. Builder.build() and fromBundle both end in the private constructor,
 * which rejects a null directive; fromBundle first checks the version tag and the deferral's type.
 * toBundle writes the same three keys that fromBundle reads.
 */
package amazon.speech.simclient.directive;

import unnamed.Assert;
import android.os.Bundle;

import java.io.Serializable;
import java.util.Objects;

public final class DeferredRequest {

    /**
     * Builder class that can be used to create a DeferredRequest.
     */
    public static class Builder {
        /**
         * Null means no deferral; that value survives Bundle conversion and equality checks.
         */
        private Integer mDeferralSeconds;
        private Directive mDirective;

        /**
         * Creates a DeferredRequest with the given values.
         * @return Newly created DeferredRequest.
         */
        public DeferredRequest build() {
            return new DeferredRequest(mDirective, mDeferralSeconds);
        }

        /**
         * Sets the deferral seconds.
         * @param deferralSeconds the deferral seconds.
         * @return This builder object.
         */
        public Builder deferralSeconds(Integer deferralSeconds) {
            mDeferralSeconds = deferralSeconds;
            return this;
        }

        /**
         * Sets the directive.
         * @param directive the directive
         * @return This builder object.
         */
        public Builder directive(Directive directive) {
            mDirective = directive;
            return this;
        }
    }
    static final String DEFERRAL_SECONDS_PROP = "deferralSeconds";
    static final String DIRECTIVE_PROP = "directive";
    /**
     * toBundle writes this value while fromBundle compares against VERSION_0, so changing only one
     * of them would make fromBundle reject bundles that toBundle produced.
     */
    private static final String LATEST_VERSION = "0.0";
    static final String VERSION_PROP = "version";

    private static final String VERSION_0 = "0.0";
    private final Directive mDirective;

    private final Integer mDeferralSeconds;

    private DeferredRequest(Directive directive, Integer deferralSeconds) {
        if(directive == null) {
            Assert.fail("Directive is not specified - cannot be null");
            // If Assert.fail returns, throw null raises a NullPointerException, so no instance
            // ever holds a null directive.
            throw null;
        }
        this.mDirective = directive;
        this.mDeferralSeconds = deferralSeconds;
    }

    public static DeferredRequest fromBundle(Bundle bundle) throws IllegalArgumentException, IncompatibleVersionException {
        if(bundle == null) {
            Assert.fail("Given bundle argument is null");
            return null;
        }
        // Set before any read so the Parcelable Directive can be unmarshalled.
        bundle.setClassLoader(Directive.class.getClassLoader());

        String version = bundle.getString(VERSION_PROP);
        // A missing version tag gives null here and is rejected, with null as the reported
        // version.
        if(!VERSION_0.equals(version)) {
            throw new IncompatibleVersionException(version);
        }
        Directive directive = bundle.getParcelable(DIRECTIVE_PROP);
        Serializable deferredSecondsSerializable = bundle.getSerializable(DEFERRAL_SECONDS_PROP);
        if(directive == null) {
            Assert.fail("Directive is null in given bundle");
            return null;
        }
        // An absent deferral becomes null; only a present non-Integer value is refused. If
        // Assert.fail returns, each of these checks yields null.
        if(deferredSecondsSerializable != null && !(deferredSecondsSerializable instanceof Integer)) {
            Assert.fail("DeferralSeconds is not an integer in given bundle");
            return null;
        }
        return new DeferredRequest(directive, (Integer)deferredSecondsSerializable);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DeferredRequest)) {
            return false;
        }
        DeferredRequest deferredRequest = (DeferredRequest) obj;

        // A null deferral is handled separately because calling equals on it would throw; the
        // directive needs no guard since the constructor never stores null.
        if(this.mDeferralSeconds == null) {
            return deferredRequest.getDeferralSeconds() == null
                    && this.mDirective.equals(deferredRequest.getDirective());
        }
        return this.mDirective.equals(deferredRequest.getDirective()) && this.mDeferralSeconds.equals(deferredRequest.getDeferralSeconds());
    }

    public Integer getDeferralSeconds() {
        return this.mDeferralSeconds;
    }

    public Directive getDirective() {
        return this.mDirective;
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{this.mDirective, this.mDeferralSeconds});
    }

    /**
     * Mutates and returns the caller's bundle, which must not be null; a null deferral is stored
     * as null and read back as no deferral.
     */
    public Bundle toBundle(Bundle bundle) {
        bundle.putParcelable(DIRECTIVE_PROP, this.mDirective);
        bundle.putSerializable(DEFERRAL_SECONDS_PROP, this.mDeferralSeconds);
        bundle.putString(VERSION_PROP, LATEST_VERSION);
        return bundle;
    }
}
