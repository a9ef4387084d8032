/*
 * Immutable Parcelable value holding a timeout in seconds, a flag bit set, and an optional task id
 * kept as decimal text. Bit 1 of the flags marks a policy as persistent, and toString reports it.
 * The parcel layout is int timeout, persistence byte, int flags, then the task id string;
 * writeToParcel and CREATOR must keep this order. Builder and the constructors both pass through
 * the two-argument constructor, so every instance has a non-negative timeout.
 */
package com.amazon.knight.ecs;

import android.os.Parcel;
import android.os.Parcelable;

public class TimeoutPolicy implements Parcelable {
    public static final Parcelable.Creator<TimeoutPolicy> CREATOR = new Parcelable.Creator<TimeoutPolicy>() { // from class: com.amazon.knight.ecs.TimeoutPolicy.1
        @Override // android.os.Parcelable.Creator
        public final TimeoutPolicy createFromParcel(Parcel parcel) {
            int timeoutSeconds = parcel.readInt();
            // The persistence byte is ORed back into bit 1. A byte of 1 with stored flags 4 reads
            // as flags 5; a byte of 0 leaves the flags unchanged.
            int persistentFlag = parcel.readByte() != 0 ? 1 : 0;
            int flags = parcel.readInt() | persistentFlag;
            String taskId = parcel.readString();
            // A null or empty string means no task id. Otherwise Integer.parseInt needs decimal
            // digits and throws NumberFormatException for other text.
            return !TimeoutPolicy.isNullOrEmpty(taskId) ? new TimeoutPolicy(timeoutSeconds, flags, Integer.parseInt(taskId)) : new TimeoutPolicy(timeoutSeconds, flags);
        }

        @Override // android.os.Parcelable.Creator
        public final TimeoutPolicy[] newArray(int i) {
            return new TimeoutPolicy[i];
        }
    };
    /**
     * Thirty seconds with no flags, the same as Builder's defaults.
     */
    public static final TimeoutPolicy DEFAULT;
    /**
     * Integer.MAX_VALUE seconds with flag 1, so hasFlag(1) reports persistent.
     */
    public static final TimeoutPolicy INFINITE;
    private final int flags;
    /**
     * Stays null unless the three-argument constructor sets it.
     */
    private String taskId;
    private final int timeoutSeconds;

    static {
        Builder builder = new Builder();
        builder.setTimeoutSeconds(30);
        builder.setFlags(0);
        Builder builder2 = new Builder();
        builder2.setTimeoutSeconds(Integer.MAX_VALUE);
        builder2.setFlags(1);
        Builder builder3 = new Builder();
        builder3.setTimeoutSeconds(10);
        builder3.setFlags(4);
        TimeoutPolicy build = builder.build();
        INFINITE = builder2.build();
        builder3.build();
        DEFAULT = build;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    /**
     * Gives the same values as INFINITE: maximum timeout with the persistent bit.
     */
    public TimeoutPolicy() {
        this(Integer.MAX_VALUE, 1);
    }

    public TimeoutPolicy(int timeoutSeconds, int flags) {
        // A negative timeout means no limit, so -5 becomes Integer.MAX_VALUE. Zero stays 0.
        this.timeoutSeconds = timeoutSeconds >= 0 ? timeoutSeconds : Integer.MAX_VALUE;
        this.flags = flags;
    }

    TimeoutPolicy(int timeoutSeconds, int flags, int taskId) {
        this(timeoutSeconds, flags);
        // Stored as text so it goes into the parcel as a string; for example, 42 becomes "42".
        this.taskId = Integer.toString(taskId);
    }

    static boolean isNullOrEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public final int getTimeoutSeconds() {
        return this.timeoutSeconds;
    }

    /**
     * True when any bit of mask is set. With flags 5, hasFlag(4) and hasFlag(1) are both true and
     * hasFlag(2) is false.
     */
    public final boolean hasFlag(int mask) {
        return (this.flags & mask) != 0;
    }

    @Override
    public final String toString() {
        // The format leaves the angle bracket open. Thirty seconds with flags 1 gives
        // "TimeoutPolicy<30s,flags=1,persistent=yes" at this point.
        String format = String.format("TimeoutPolicy<%ds,flags=%d,persistent=%s", Integer.valueOf(this.timeoutSeconds), Integer.valueOf(this.flags), hasFlag(1) ? "yes" : "no");
        String str = this.taskId;
        // Adds ",taskId=N>" when a task id is present, otherwise just ">", to close the bracket.
        return format + (((str == null || str.length() == 0 ? 1 : 0) ^ 1) != 0 ? String.format(",taskId=%s>", this.taskId) : ">");
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.timeoutSeconds);
        // This byte duplicates bit 1 of flags, but it must stay because createFromParcel reads it
        // before the flags int.
        parcel.writeByte(hasFlag(1) ? (byte) 1 : 0);
        parcel.writeInt(this.flags);
        parcel.writeString(this.taskId);
    }

    /**
     * Defaults match DEFAULT. build goes through the public constructor, so a negative timeout set
     * here becomes Integer.MAX_VALUE.
     */
    public static class Builder {
        private int flags = 0;
        private int timeoutSeconds = 30;

        public final TimeoutPolicy build() {
            return new TimeoutPolicy(this.timeoutSeconds, this.flags);
        }

        public final void setFlags(int flags) {
            this.flags = flags;
        }

        public final void setTimeoutSeconds(int timeoutSeconds) {
            this.timeoutSeconds = timeoutSeconds;
        }
    }
}
