/*
 * Mutable holder for a viewed flag and two lists, with equality and hashing over all three fields.
 */
package unnamed;

import java.util.ArrayList;

public final class LyricsViewedState {
   public boolean hasViewedAction;
   public ArrayList timed;
   public ArrayList displayIndex;

   @Override
   public final String toString() {
      boolean hasViewedAction = this.hasViewedAction;
      ArrayList timed = this.timed;
      ArrayList displayIndex = this.displayIndex;
      // The printed name is LyricsViewedSource, not the class name.
      return "LyricsViewedSource(hasViewedAction=" + hasViewedAction + ", timed=" + timed + ", displayIndex=" + displayIndex + ")";
   }

   @Override
   public final int hashCode() {
      int hash = Boolean.hashCode(this.hasViewedAction) * 31;
      int combined = CommonUtils.hashList(this.timed, hash, 31);
      // displayIndex must be non-null here and in equals, or a NullPointerException is thrown.
      return this.displayIndex.hashCode() + combined;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof LyricsViewedState) {
            LyricsViewedState state = (LyricsViewedState) other;
            // Lists compare with ArrayList.equals, so element order matters.
            if (this.hasViewedAction == state.hasViewedAction && this.timed.equals(state.timed)
                  && this.displayIndex.equals(state.displayIndex)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }
}
