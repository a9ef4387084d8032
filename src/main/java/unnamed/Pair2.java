/*
 * Two-slot value holder with null-safe equality on both slots.
 */
package unnamed;

import java.util.Objects;

public final class Pair2 {

    public final Object first;
    public final Object second;
    
    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Pair2)) {
            return false;
        }
        Pair2 p = (Pair2)obj;
        return Objects.equals(p.first, this.first) && Objects.equals(p.second, this.second);
    }
    
    @Override
    public final int hashCode() {
        // XOR makes the hash ignore order: (a, b) and (b, a) collide, and a pair of two equal
        // values hashes to 0.
        return (first  == null ? 0 :  first.hashCode()) ^
               (second == null ? 0 : second.hashCode());
    }
    
    @Override
	public final String toString() {
        // String concatenation prints a null slot as null.
        return "Pair{" + this.first +' ' + this.second + "}";
    }
    
}
