/*
 * Value record of an optional heading rectangle and a list of tiles, with equality, hashing and a
 * toString labelled RecsSection.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

public final class RecommendationSection {
    
    public Rect2 heading;
    
    public ArrayList tiles;
    
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if(!(obj instanceof RecommendationSection)) {
                return false;
            }
            
            RecommendationSection recommendationSection = (RecommendationSection) obj;
            // Intrinsics.areEqual lets heading be null on either side, but tiles must be non-null
            // here.
            if(!Intrinsics.areEqual(this.heading, recommendationSection.heading) || !this.tiles.equals(recommendationSection.tiles)) {
                return false;
            }
            return true;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // A null heading counts as 0. With a null heading and an empty tiles list, the hash is 1,
        // which is the empty ArrayList's hash.
        int hashCode = 0;
        Rect2 rect = this.heading;
        if(rect != null) {
            hashCode = rect.hashCode();
        }
        return this.tiles.hashCode() + hashCode * 31;
    }
    
    @Override
    public String toString() {
        return "RecsSection(heading=" + this.heading + ", tiles=" + this.tiles + ")";
    }
    
}
