/*
 * Moves an event header across a Parcel as eleven strings. writeToParcel writes the fields in a
 * fixed order, and CREATOR reads them back into a new header in that same order.
 */
package com.amazon.caf.neo.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The header of a {@link NetworkEvent}: what the event is, its message id and the tokens that
 * tie it to earlier directives.
 */
public class EventHeader implements Parcelable {
    public String namespace;
    public String name;
    public String payloadVersion;
    public String id;
    public String correlationToken;
    public String eventCorrelationToken;
    public String instance;
    public String presentationUri;
    public String upc;
    public String reserved1;
    public String reserved2;

    /**
     * Reads must match writeToParcel field for field. A string added, dropped or moved on one side
     * shifts every later field on the other side. Null strings come back as null.
     */
    public static final Parcelable.Creator<EventHeader> CREATOR = new Parcelable.Creator<EventHeader>() {
        @Override
        public EventHeader createFromParcel(Parcel parcel) {
            EventHeader header = new EventHeader();
            header.namespace = parcel.readString();
            header.name = parcel.readString();
            header.payloadVersion = parcel.readString();
            header.id = parcel.readString();
            header.correlationToken = parcel.readString();
            header.eventCorrelationToken = parcel.readString();
            header.instance = parcel.readString();
            header.presentationUri = parcel.readString();
            header.upc = parcel.readString();
            header.reserved1 = parcel.readString();
            header.reserved2 = parcel.readString();
            return header;
        }

        @Override
        public EventHeader[] newArray(int size) {
            return new EventHeader[size];
        }
    };

    /**
     * Zero, since the header holds only strings and so no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags go unused because every field is a plain string. This order is the layout that
     * CREATOR depends on.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(namespace);
        parcel.writeString(name);
        parcel.writeString(payloadVersion);
        parcel.writeString(id);
        parcel.writeString(correlationToken);
        parcel.writeString(eventCorrelationToken);
        parcel.writeString(instance);
        parcel.writeString(presentationUri);
        parcel.writeString(upc);
        parcel.writeString(reserved1);
        parcel.writeString(reserved2);
    }
}
