/*
 * Checks the intersection view of a LinkedHashSet and a HashSet. Iteration yields only the
 * elements of the first set that the second also holds, in the first set's order with null
 * included, and the view compares equal to a plain set of those elements.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import org.junit.Test;

/** The intersection view walks the first set in order through the filtering iterator. */
public class IntersectionSetTest {

    @Test
    public void iteratesSharedElementsInFirstOrderIncludingNullThenThrowsPastTheEnd() {
        LinkedHashSet<Object> first = new LinkedHashSet<>(Arrays.asList(3, null, 1, 2, 5));
        HashSet<Object> second = new HashSet<>(Arrays.asList(2, 3, 9, null));
        IntersectionSet shared = new IntersectionSet(first, second);

        List<Object> seen = new ArrayList<>();
        Iterator<?> elements = shared.iterator();
        while (elements.hasNext()) {
            seen.add(elements.next());
        }
        // 3, null and 2 are in both sets, while 1 and 5 are dropped. 9 is absent because only the
        // second set has it.
        assertEquals(Arrays.asList(3, null, 2), seen);
        assertFalse(elements.hasNext());
        assertThrows(NoSuchElementException.class, elements::next);
        assertEquals(new HashSet<>(Arrays.asList(3, null, 2)), shared);
    }
}
