/*
 * Mutable pair of a playback state and a time value, with value equality and a readable toString.
 */
package unnamed;

public final class RailHold {
    public PlaybackState2 look;
    public long atMs;
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RailHold)) return false;
        RailHold o = (RailHold) other;
        // look is compared by reference, not with equals.
        return look == o.look && atMs == o.atMs;
    }
    public final int hashCode() {
        // Throws NullPointerException when look is null.
        return look.hashCode() * 31 + Long.hashCode(atMs);
    }
    public final String toString() {
        PlaybackState2 p = look;
        long m = atMs;
        StringBuilder sbm = new StringBuilder();
        sbm.append("RailHold(look=");
        sbm.append(p);
        sbm.append(", atMs=");
        // The time is shown through Timestamp.format rather than as a raw number.
        sbm.append(Timestamp.format(m));
        sbm.append(")");
        return sbm.toString();
    }
}
