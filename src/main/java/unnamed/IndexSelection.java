package unnamed;

import java.util.AbstractCollection;
import java.util.Collections;

public final class IndexSelection {

	public final Sized source;
	public final IndexSet indices;

	static {
		// Requests keys 0 and 1 once, when the class is initialized.
		KeyUtil.keyFor(0);
		KeyUtil.keyFor(1);
	}

	public IndexSelection(Sized sized,int i) {
		AbstractCollection subset=IndexSet.of(i);
		// Every index must lie in 0..length-1; for example, length 4 allows 0 to 3. An empty set
		// skips the check.
		if (!subset.isEmpty() && (((Integer) Collections.min(subset)).intValue() < 0
				|| ((Integer) Collections.max(subset)).intValue() >= sized.length)) {
			throw new IndexOutOfBoundsException();
		}
		this.source = sized;
		this.indices = IndexSet.copyOf(subset);
	}

	@Override
	public boolean equals(Object obj) {
	      if(this!= obj)
	      {
	         if(obj!=null)
	         {
	            Class cls=obj.getClass();
	            // Requires the exact class, not just a compatible type.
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
	      // The indices hash is multiplied by 31 before the source hash is added; swapping the
	      // terms changes hash values.
	      return indicesHash*31+sourceHash;
	}

}
