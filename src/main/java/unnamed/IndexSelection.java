/*
 * Immutable selection of one index within a TrackGroup, checked on construction and compared by
 * group and index list.
 */
package unnamed;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Util;
import com.google.common.collect.ImmutableList;
import java.util.AbstractCollection;
import java.util.Collections;

public final class IndexSelection {

	public final TrackGroup source;
	public final ImmutableList indices;

	static {
		// Both results are discarded; the calls run once when the class loads.
		Util.intToStringMaxRadix(0);
		Util.intToStringMaxRadix(1);
	}

	public IndexSelection(TrackGroup sized,int i) {
		AbstractCollection subset=ImmutableList.of(i);
		// The list holds exactly one element, so the emptiness test always passes and min and max
		// are both i. Example: for a group of length 3, i = 2 is accepted, while i = 3 or -1
		// throws.
		if (!subset.isEmpty() && (((Integer) Collections.min(subset)).intValue() < 0
				|| ((Integer) Collections.max(subset)).intValue() >= sized.length)) {
			throw new IndexOutOfBoundsException();
		}
		this.source = sized;
		this.indices = ImmutableList.copyOf(subset);
	}

	@Override
	public boolean equals(Object obj) {
	      if(this!= obj)
	      {
	         if(obj!=null)
	         {
	            Class cls=obj.getClass();
	            // Requires the exact class rather than a subclass, unlike an instanceof check.
	            if(IndexSelection.class==cls)
	            {
	               IndexSelection other=(IndexSelection)obj;
	               if(this.source.equals(other.source))
	               {
	                  if(this.indices.equals(other.indices))
	                  {
	                     return true;
	                  }
	                  else
	                  {
	                     return false;
	                  }
	               }
	               else
	               {
	                  return false;
	               }
	            }
	            else
	            {
	               return false;
	            }
	         }
	         else
	         {
	            return false;
	         }
	      }
	      else
	      {
	         return true;
	      }
	}
	
	@Override
	public int hashCode() {
	      int sourceHash=this.source.hashCode();
	      int indicesHash=this.indices.hashCode();
	      // The index list hash is weighted by 31 before the group hash is added.
	      return indicesHash*31+sourceHash;
	}

}
