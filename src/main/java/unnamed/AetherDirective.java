package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A directive as the Aether (CAF Neo) directive service hands it out through
 * {@link com.amazon.caf.neo.directives.IDirectiveHolder}: its ids, namespace and name, key map JSON,
 * payload and routing fields. A null payload or fullJson means the value is too large to travel
 * inline and is read from the holder's file descriptors instead.
 */
public final class AetherDirective implements Parcelable {
    public static final Parcelable.Creator<AetherDirective> CREATOR = new Parcelable.Creator<AetherDirective>() {
        @Override
        public AetherDirective createFromParcel(Parcel in) {
            AetherDirective directive = new AetherDirective();
            directive.directiveId = in.readString();
            directive.sequenceId = in.readString();
            directive.namespace = in.readString();
            directive.name = in.readString();
            directive.keyMap = in.readString();
            directive.payload = in.readString();
            directive.correlationToken = in.readString();
            directive.fullJson = in.readString();
            directive.eventCorrelationToken = in.readString();
            directive.endpoint = in.readString();
            directive.presentationUri = in.readString();
            directive.instance = in.readString();
            directive.messageId = in.readString();
            return directive;
        }

        @Override
        public AetherDirective[] newArray(int size) {
            return new AetherDirective[size];
        }
    };

    public String directiveId;
    public String sequenceId;
    public String namespace;
    public String name;
    /** The directive's keys as a JSON map. */
    public String keyMap;
    public String payload;
    public String correlationToken;
    public String fullJson;
    public String eventCorrelationToken;
    public String endpoint;
    public String presentationUri;
    public String instance;
    public String messageId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Write order must match the creator's read order.
        out.writeString(directiveId);
        out.writeString(sequenceId);
        out.writeString(namespace);
        out.writeString(name);
        out.writeString(keyMap);
        out.writeString(payload);
        out.writeString(correlationToken);
        out.writeString(fullJson);
        out.writeString(eventCorrelationToken);
        out.writeString(endpoint);
        out.writeString(presentationUri);
        out.writeString(instance);
        out.writeString(messageId);
    }
}
