package amazon.speech.simclient.directive;

import unnamed.Assert;
import android.os.Bundle;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class ErrorRequest {
    /**
     * Error request version. Those requests that have different versions than this are not compatible.
     */
    private static final String LATEST_VERSION = "0.0";
    /**
     * toBundle writes LATEST_VERSION but fromBundle accepts only VERSION_0. Changing one without
     * the other makes a round trip throw IncompatibleVersionException.
     */
    private static final String VERSION_0 = "0.0";

    static final String VERSION_PROP = "version";
    static final String DIRECTIVE_PROP = "directive";
    static final String ERROR_TYPE_PROP = "errorType";
    static final String MESSAGE_PROP = "message";
    static final String EXTRAS_PROP = "extras";

    private final Directive mDirective;
    private final ErrorType mErrorType;
    private final String mMessage;
    private final Map<String, String> mExtras;

    /**
     * Extras are not checked here. Builder and fromBundle always pass a non-null map, which equals
     * and hashCode rely on.
     */
    private ErrorRequest(Directive directive, ErrorType errorType, String rawMessage, Map<String, String> extras) {
        if (directive == null) {
            Assert.fail("Directive is not specified - cannot be null");
            // This ends the branch even if Assert.fail returns. Throwing null raises a
            // NullPointerException.
            throw null;
        }
        if (errorType == null) {
            Assert.fail("ErrorType is not specified - cannot be null");
            throw null;
        }
        if (rawMessage == null) {
            Assert.fail("Message is not specified");
            throw null;
        }

        mDirective = directive;
        mErrorType = errorType;
        mMessage = rawMessage;
        mExtras = extras;
    }

    /**
     * Creates an {@link ErrorRequest} from the given {@link Bundle}
     *
     * @param bundle to turn into request
     * @throws {@link IllegalArgumentException} if the error type in the bundle is not valid
     * @return an {@link ErrorRequest} from the bundle
     * @throws IncompatibleVersionException if the bundle version isn't supported yet
     */
    public static ErrorRequest fromBundle(Bundle bundle) throws IllegalArgumentException, IncompatibleVersionException {
        if (bundle != null) {
            // Without this class loader the Bundle may not find the Directive class when
            // getParcelable unparcels it.
            bundle.setClassLoader(Directive.class.getClassLoader());

            String version = bundle.getString(VERSION_PROP);
            // A missing version reads as null and is also rejected as incompatible.
            if (VERSION_0.equals(version)) {
                Directive directive = bundle.getParcelable(DIRECTIVE_PROP);
                String errorType = bundle.getString(ERROR_TYPE_PROP);
                String message = bundle.getString(MESSAGE_PROP);
                Serializable extras = bundle.getSerializable(EXTRAS_PROP);

                // Each missing field goes to Assert.fail. If that returns, null is returned, so
                // callers must handle a null request.
                if (directive != null) {
                    if (message != null) {
                        if (errorType != null) {
                            // A missing extras entry fails this check, so a bundle without extras
                            // is rejected rather than given an empty map.
                            if (extras instanceof Map) {
                                // valueOf throws IllegalArgumentException for a name that is not
                                // in ErrorType.
                                return new ErrorRequest(directive,
                                        ErrorType.valueOf(errorType), message, (HashMap<String, String>) extras);
                            } else {
                                Assert.fail("Extras is null or not of valid type in given bundle");
                                return null;
                            }
                        } else {
                            Assert.fail("ErrorType is null in given bundle");
                            return null;
                        }
                    } else {
                        Assert.fail("Message is null in given bundle");
                        return null;
                    }
                } else {
                    Assert.fail("Directive is null in given bundle");
                    return null;
                }
            } else {
                throw new IncompatibleVersionException(version);
            }
        } else {
            Assert.fail("Give bundle argument is null");
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ErrorRequest)) {
            return false;
        }

        ErrorRequest other = (ErrorRequest) o;
        // All four fields are compared by value, matching the fields hashed in hashCode.
        return mDirective.equals(other.getDirective()) &&
                mErrorType.equals(other.getErrorType()) &&
                mMessage.equals(other.getMessage()) &&
                mExtras.equals(other.getExtras());
    }

    /**
     * @return the {@link Directive} this error is associated with.
     */
    public Directive getDirective() {
        return mDirective;
    }

    /**
     * @return the type of error
     */
    public ErrorType getErrorType() {
        return mErrorType;
    }

    /**
     * @return any extra params to be sent with the error.
     */
    public Map<String, String> getExtras() {
        return mExtras;
    }

    /**
     * @return the error message
     */
    public String getMessage() {
        return mMessage;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mDirective, mErrorType, mMessage, mExtras);
    }

    /**
     * Converts the {@link ErrorRequest} to a {@link Bundle}
     *
     * @param bundle to add properties to
     * @return a Bundle with any relevant Properties
     */
    public Bundle toBundle(Bundle bundle) {
        // This writes into and returns the caller's bundle, overwriting these keys. A null bundle
        // throws NullPointerException.
        bundle.putParcelable(DIRECTIVE_PROP, mDirective);
        bundle.putString(ERROR_TYPE_PROP, mErrorType.name());
        bundle.putString(MESSAGE_PROP, mMessage);
        // The cast holds because Builder supplies a HashMap and fromBundle has already cast its
        // extras to HashMap.
        bundle.putSerializable(EXTRAS_PROP, (HashMap<String, String>) mExtras);
        bundle.putString(VERSION_PROP, LATEST_VERSION);
        return bundle;
    }

    /**
     * Builder of ErrorRequest objects
     */
    public static class Builder {
        private Directive mDirective;
        private ErrorType mErrorType;
        private String mMessage;
        private Map<String, String> mExtras;

        {
            // This runs before any constructor body, so addExtra works on a fresh builder, and the
            // map is never null afterwards.
            mExtras = new HashMap<>();
        }

        public Builder() {}

        /**
         * Add an extra to the Error map.
         *
         * If a key is added multiple times, the last value will be used.
         *
         * @param key Given key
         * @param value Given value
         * @return this builder
         */
        public Builder addExtra(String key, String value) {
            mExtras.put(key, value);
            return this;
        }

        /**
         * Method for adding an entire map of extras.
         *
         * @param extras to be passed back
         * @return this builder
         */
        public Builder addExtras(Map<String, String> extras) {
            if (extras != null) {
                // Keys already present are overwritten by the values from the given map.
                mExtras.putAll(extras);
            }
            return this;
        }

        /**
         * Build an ErrorRequest from the fields in this Builder.
         *
         * Fails if any of the required fields are null.
         *
         * @return the ErrorRequest
         */
        public ErrorRequest build() {
            // The request receives a copy of this builder's map. Later addExtra, addExtras
            // or clearExtras calls do not change requests already built.
            return new ErrorRequest(mDirective, mErrorType, mMessage, new HashMap<>(mExtras));
        }

        /**
         * Clear any extras that have been added using calls to {@link Builder#addExtra(String, String)}
         *
         * @return this builder
         */
        public Builder clearExtras() {
            mExtras.clear();
            return this;
        }

        /**
         * Sets the {@link Directive} this error is associated with.
         *
         * @param directive that the user wants to error
         * @return this builder
         */
        public Builder directive(Directive directive) {
            mDirective = directive;
            return this;
        }

        /**
         * Sets the {@link ErrorType} for this error
         *
         * @param errorType of the error object
         * @return this builder
         */
        public Builder errorType(ErrorType errorType) {
            mErrorType = errorType;
            return this;
        }

        /**
         * Sets the message of this error
         *
         * @param message is passed along to the Error Handler.
         * @return this builder
         */
        public Builder message(String message) {
            mMessage = message;
            return this;
        }
    }
}
