/*
 * Mutable holder for seven layout fields (a tabs list, several Rect2 boxes and a HeaderSlot),
 * compared and hashed by value.
 */
package unnamed;

import java.util.ArrayList;

public final class ExtHeader {
    public ArrayList tabs;
    public Rect2 back;
    public Rect2 track;
    public Rect2 band;
    public Rect2 backTarget;
    public HeaderSlot destination;
    public Rect2 clock;
    
    @Override
    public final boolean equals(final Object o) {
        // band, destination, back, backTarget and tabs are called on directly, so they must be set
        // on this instance before comparing. track and clock go through areEqual and may be null.
        return this == o || (o instanceof ExtHeader && this.band.equals(((ExtHeader)o).band) && this.destination.equals(((ExtHeader)o).destination) && this.back.equals(((ExtHeader)o).back) && this.backTarget.equals(((ExtHeader)o).backTarget) && kotlin.jvm.internal.Intrinsics.areEqual(this.track, ((ExtHeader)o).track) && this.tabs.equals(((ExtHeader)o).tabs) && kotlin.jvm.internal.Intrinsics.areEqual(this.clock, ((ExtHeader)o).clock));
    }
    
    @Override
    public final int hashCode() {
        // Hashes in the same order that equals compares, multiplying by 31 between steps. A null
        // track or clock adds 0.
        final int i = this.band.hashCode() * 31;
        final int i1 = (this.destination.hashCode() + i) * 31;
        final int c = UniffiHelpers.hashCombineObject(this.back, i1, 31);
        final int c1 = UniffiHelpers.hashCombineObject(this.backTarget, c, 31);
        final int i2 = (c1 + ((this.track == null) ? 0 : this.track.hashCode())) * 31;
        final int e1 = CommonUtils.hashList(this.tabs, i2, 31);
        return e1 + ((this.clock == null) ? 0 : this.clock.hashCode());
    }

    @Override
    public final String toString() {
        return "ExtHeader(band=" + this.band + ", destination=" + this.destination + ", back=" + this.back
                + ", backTarget=" + this.backTarget + ", track=" + this.track + ", tabs=" + this.tabs + ", clock="
                + this.clock + ")";
    }
}
