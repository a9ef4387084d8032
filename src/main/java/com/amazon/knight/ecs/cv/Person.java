/*
 * Parcelable description of one person: body and face rectangles, id, label, confidence, landmark
 * points, offset and scale factors, rotation, pose, gaze angle, and frontal, tracked, speaking and
 * occluded flags. CREATOR and writeToParcel handle seventeen values in one fixed order, and the
 * constructor takes them in that order, not in field declaration order. Booleans travel as single
 * bytes and are decoded by their low bit.
 */
package com.amazon.knight.ecs.cv;

import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Person implements Parcelable {
    /**
     * Final fields cannot change after construction. The later fields are not final, but nothing
     * shown here reassigns them.
     */
    private final Rect bounds;
    private final float confidence;
    private final Rect faceBounds;
    private final String id;
    private final boolean isFrontal;
    private final String label;
    private boolean isTracked;
    private List<PointF> landmarks;
    private float offsetX;
    private float offsetY;
    private float scaleX;
    private float scaleY;
    private float gazeAngle;
    private boolean isSpeaking;
    private String pose;
    private float rotation;
    private boolean isOccluded;

    public static final Parcelable.Creator<Person> CREATOR;

    static {
        CREATOR = new Parcelable.Creator<Person>() {
            @Override // android.os.Parcelable.Creator
            public final Person createFromParcel(Parcel parcel) {
                // readParcelable uses Rect's class loader. A Rect written as null by
                // writeParcelable reads back as null, so either rectangle may be absent.
                Rect bounds = (Rect) parcel.readParcelable(Rect.class.getClassLoader());
                Rect faceBounds = (Rect) parcel.readParcelable(Rect.class.getClassLoader());
                String id = parcel.readString();
                // Any odd byte reads as true, matching the 1 or 0 that writeToParcel writes.
                boolean isFrontal = (parcel.readByte() & 1) != 0;
                float confidence = parcel.readFloat();
                String label = parcel.readString();
                ArrayList landmarks = new ArrayList();
                // Landmarks are filled in place and need PointF's class loader to rebuild each
                // point.
                parcel.readList(landmarks, PointF.class.getClassLoader());
                // The four floats in a row are not type-checked against each other. Swapping the
                // order of offsetX and scaleX here or in writeToParcel would silently swap their
                // values.
                float offsetX = parcel.readFloat();
                float offsetY = parcel.readFloat();
                float scaleX = parcel.readFloat();
                float scaleY = parcel.readFloat();
                boolean isTracked = (parcel.readByte() & 1) != 0;
                float rotation = parcel.readFloat();
                String pose = parcel.readString();
                boolean isSpeaking = (parcel.readByte() & 1) != 0;
                float gazeAngle = parcel.readFloat();
                boolean isOccluded = (parcel.readByte() & 1) != 0;
                // Arguments follow the parcel order, which is also the constructor's parameter
                // order.
                return new Person(bounds, faceBounds, id, isFrontal, confidence, label, landmarks, offsetX, offsetY, scaleX, scaleY, isTracked, rotation, pose, isSpeaking, gazeAngle, isOccluded);
            }

            @Override // android.os.Parcelable.Creator
            public final Person[] newArray(int i) {
                return new Person[i];
            }
        };
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    /**
     * The landmarks list is kept by reference without a copy. Rect arguments are also stored as
     * given.
     */
    public Person(Rect bounds, Rect faceBounds, String id, boolean isFrontal, float confidence, String label, ArrayList landmarks, float offsetX, float offsetY, float scaleX, float scaleY, boolean isTracked, float rotation, String pose, boolean isSpeaking, float gazeAngle, boolean isOccluded) {
        this.bounds = bounds;
        this.faceBounds = faceBounds;
        this.id = id;
        this.isFrontal = isFrontal;
        this.confidence = confidence;
        this.label = label;
        this.landmarks = landmarks;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.isTracked = isTracked;
        this.rotation = rotation;
        this.pose = pose;
        this.isSpeaking = isSpeaking;
        this.gazeAngle = gazeAngle;
        this.isOccluded = isOccluded;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Passes the write flags on to the nested Rect parcels.
        parcel.writeParcelable(this.bounds, i);
        parcel.writeParcelable(this.faceBounds, i);
        parcel.writeString(this.id);
        parcel.writeByte(this.isFrontal ? (byte) 1 : 0);
        parcel.writeFloat(this.confidence);
        parcel.writeString(this.label);
        // writeList stores each PointF as a Parcelable, which the PointF class loader used in
        // CREATOR can rebuild.
        parcel.writeList(this.landmarks);
        parcel.writeFloat(this.offsetX);
        parcel.writeFloat(this.offsetY);
        parcel.writeFloat(this.scaleX);
        parcel.writeFloat(this.scaleY);
        parcel.writeByte(this.isTracked ? (byte) 1 : 0);
        parcel.writeFloat(this.rotation);
        parcel.writeString(this.pose);
        parcel.writeByte(this.isSpeaking ? (byte) 1 : 0);
        parcel.writeFloat(this.gazeAngle);
        parcel.writeByte(this.isOccluded ? (byte) 1 : 0);
    }
}
