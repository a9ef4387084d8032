/*
 * Path segment storing a move target point, with value equality on its two float coordinates.
 */
package unnamed;

public final class MoveTo extends PathSegment {

	public final float x;
	public final float y;

	public MoveTo(float x,float y) {
		super(3);
		this.x = x;
		this.y = y;
	}

	@Override
	public boolean equals(Object obj) {
	      if(this!= obj)
	      {
	         if(obj instanceof MoveTo)
	         {
	            MoveTo other=(MoveTo)obj;
	            // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0,
	            // which matches Float.hashCode, so equal segments hash alike.
	            if(Float.compare(this.x,other.x)==0)
	            {
	               if(Float.compare(this.y,other.y)!=0)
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
	      return true;
	}
	
	@Override
	public int hashCode() {
	      int xHash=Float.hashCode(this.x);
	      int yHash=Float.hashCode(this.y);
	      // x is weighted by 31, so (1, 2) and (2, 1) hash differently.
	      return xHash*31+yHash;
	}
	
	@Override
	public String toString() {
	      return "MoveTo(x="+this.x+", y="+this.y+")";
	}

}
