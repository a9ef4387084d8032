/*
 * Float transform that subtracts a fixed offset from its first argument and ignores the other two;
 * for offset 2, apply(5, x, y) returns 3. Equality and hash follow the offset.
 */
package unnamed;

public final class SubtractOffset implements FloatTransform {
	
	public final float offset;
	
	public SubtractOffset(float offset) {
		this.offset=offset;
	}
	
	@Override
	public float apply(float f1, float f2, float f3) {
		return f1 - this.offset;
	}
	
	@Override
	public boolean equals(Object obj) {
	     if(obj instanceof SubtractOffset&&((SubtractOffset)obj).offset == this.offset)
	     {
	        return true;
	     }
	     else
	     {
	        return false;
	     }
	  }
	
	@Override
	public int hashCode() {
	      return Float.hashCode(this.offset);
	}

}
