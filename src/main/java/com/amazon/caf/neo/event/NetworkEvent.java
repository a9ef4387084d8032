/*
 * Moves a whole network event across a Parcel. writeToParcel writes the header, type, endpoint,
 * route, trigger and context flag in that order. CREATOR reads them back in the same order, using
 * each nested part's own CREATOR, or this class's loader for the endpoint.
 */
package com.amazon.caf.neo.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An event sent to the backend through {@link IEventsService}: its header, its payload JSON, the
 * endpoint it concerns, an optional custom route and trigger, and whether device context is left
 * out (1) or sent (0).
 */
public class NetworkEvent implements Parcelable {
    public EventHeader header;
    public String eventType;
    public Parcelable endpoint;
    public CustomRouting customRouting;
    public EventTrigger trigger;
    public int deviceContextOff;

    public static final Parcelable.Creator<NetworkEvent> CREATOR = new Parcelable.Creator<NetworkEvent>() {
        @Override
        public NetworkEvent createFromParcel(Parcel parcel) {
            NetworkEvent event = new NetworkEvent();
            // Typed objects are written with a presence marker. A null header, route or trigger is
            // therefore read back as null without calling the nested CREATOR.
            event.header = parcel.readTypedObject(EventHeader.CREATOR);
            event.eventType = parcel.readString();
            event.endpoint = parcel.readParcelable(NetworkEvent.class.getClassLoader());
            event.customRouting = parcel.readTypedObject(CustomRouting.CREATOR);
            event.trigger = parcel.readTypedObject(EventTrigger.CREATOR);
            event.deviceContextOff = parcel.readInt();
            return event;
        }

        @Override
        public NetworkEvent[] newArray(int size) {
            return new NetworkEvent[size];
        }
    };

    @Override
    public int describeContents() {
        // Passes on the endpoint's content flags, such as a file descriptor it holds, or 0 when
        // there is no endpoint.
        return endpoint != null ? endpoint.describeContents() : 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedObject(header, flags);
        parcel.writeString(eventType);
        parcel.writeParcelable(endpoint, flags);
        parcel.writeTypedObject(customRouting, flags);
        parcel.writeTypedObject(trigger, flags);
        parcel.writeInt(deviceContextOff);
    }
}
