package com.amazon.alexa.uicontrollermanager.api.uistate.model.uielements;

import android.os.Parcel;
import android.os.Parcelable;

import com.amazon.alexa.uicontrollermanager.api.uistate.model.uielements.element.Element;
import com.google.gson.Gson;

import java.util.List;

/**
 * A snapshot of the UI elements a screen shows, as the app parses it from its UI state JSON. It
 * crosses the binder as that JSON.
 */
public class UiElements implements Parcelable {
    private final List<Element> elements;

    public UiElements(List<Element> elements) {
        this.elements = elements;
    }

    public List<Element> elements() {
        return elements;
    }

    public static final Parcelable.Creator<UiElements> CREATOR = new Parcelable.Creator<UiElements>() {
        @Override
        public UiElements createFromParcel(Parcel parcel) {
            return new Gson().fromJson(parcel.readString(), UiElements.class);
        }

        @Override
        public UiElements[] newArray(int size) {
            return new UiElements[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(new Gson().toJson(this));
    }
}
