/*
 * Iterator adapter that turns each Map.Entry from the wrapped iterator into its value; other
 * element types throw ClassCastException.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ValueIterator2 extends MappingIterator {
    
    public ValueIterator2(Iterator iterator) {
        super(iterator);
    }
    
    @Override
    public Object transform(Object obj) {
        return ((Map.Entry) obj).getValue();
    }
}
