/*
 * Carries a SIM directive across processes as thirteen strings. writeToParcel writes them in a
 * fixed order, and CREATOR reads them back in that same order through the thirteen-argument
 * constructor. The keys travel as their key-map JSON and are rebuilt into a DirectiveKeys on
 * reading. Equality and hashing use only the id, namespace, name and payload.
 */
package amazon.speech.simclient.directive;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A directive as the SIM hands it to a client: its ids, namespace and name, keys, payload JSON and
 * routing fields. Travels as a Parcelable through directive holders and request bundles.
 */
public class Directive implements Parcelable {
    public static final Creator<Directive> CREATOR = new Creator<Directive>() {
        @Override
        public Directive createFromParcel(final Parcel in) {
            // The reads must follow writeToParcel's order field by field, or values shift into the
            // wrong fields. The fifth string becomes new DirectiveKeys(...) even when null was
            // written for absent keys, so keys read back are never null.
            return new Directive(in.readString(), in.readString(), in.readString(), in.readString(),
                    new DirectiveKeys(in.readString()), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public Directive[] newArray(final int size) {
            return new Directive[size];
        }
    };

    private final String mDirectiveId;
    private final String mSequenceId;
    private final String mNamespace;
    private final String mName;
    private final DirectiveKeys mKeys;
    private final String mPayload;
    private final String mCorrelationToken;
    private final String mFullJson;
    private final String mEventCorrelationToken;
    private final String mEndpoint;
    private final String mPresentationUri;
    private final String mInstance;
    private final String mMessageId;

    public Directive(final String directiveId, final String sequenceId, final String namespace,
            final String name, final DirectiveKeys keys, final String payload,
            final String correlationToken, final String fullJson, final String eventCorrelationToken,
            final String endpoint, final String presentationUri, final String instance) {
        // Same as the full constructor, with the message id left null.
        this(directiveId, sequenceId, namespace, name, keys, payload, correlationToken, fullJson,
                eventCorrelationToken, endpoint, presentationUri, instance, null);
    }

    public Directive(final String directiveId, final String sequenceId, final String namespace,
            final String name, final DirectiveKeys keys, final String payload,
            final String correlationToken, final String fullJson, final String eventCorrelationToken,
            final String endpoint, final String presentationUri, final String instance,
            final String messageId) {
        mDirectiveId = directiveId;
        mSequenceId = sequenceId;
        mNamespace = namespace;
        mName = name;
        mKeys = keys;
        mPayload = payload;
        mCorrelationToken = correlationToken;
        mFullJson = fullJson;
        mEventCorrelationToken = eventCorrelationToken;
        mEndpoint = endpoint;
        mPresentationUri = presentationUri;
        mInstance = instance;
        mMessageId = messageId;
    }

    public String getDirectiveId() {
        return mDirectiveId;
    }

    public String getNamespace() {
        return mNamespace;
    }

    public String getName() {
        return mName;
    }

    public String getPayload() {
        return mPayload;
    }

    @Override
    public int describeContents() {
        // Only strings are written, so there are no file descriptors to report.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(mDirectiveId);
        dest.writeString(mSequenceId);
        dest.writeString(mNamespace);
        dest.writeString(mName);
        // Keys travel as their key-map JSON string; CREATOR turns that string back into a
        // DirectiveKeys.
        dest.writeString(mKeys == null ? null : mKeys.getKeyMapJson());
        dest.writeString(mPayload);
        dest.writeString(mCorrelationToken);
        dest.writeString(mFullJson);
        dest.writeString(mEventCorrelationToken);
        dest.writeString(mEndpoint);
        dest.writeString(mPresentationUri);
        dest.writeString(mInstance);
        // Written last to match the thirteenth read in CREATOR.
        dest.writeString(mMessageId);
    }

    /**
     * Only id, namespace, name and payload count. For example, two directives that differ only in
     * correlation token, endpoint or message id are equal. The instanceof test also lets a
     * subclass instance match.
     */
    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof Directive)) {
            return false;
        }
        final Directive other = (Directive) obj;
        return java.util.Objects.equals(mDirectiveId, other.mDirectiveId)
                && java.util.Objects.equals(mNamespace, other.mNamespace)
                && java.util.Objects.equals(mName, other.mName)
                && java.util.Objects.equals(mPayload, other.mPayload);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal directives hash alike.
        return java.util.Objects.hash(mDirectiveId, mNamespace, mName, mPayload);
    }
}
