/*
 * Parses a subtitle Format line into column indexes. It checks the index of each named field, the
 * stages value, -1 for a missing Style, and null when Text is missing. Lookups ignore case and the
 * spacing after commas.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The subtitle "Format:" line gives the column of each named field, case and spaces aside. */
@RunWith(RobolectricTestRunner.class)
public class AssEventFormatTest {

    @Test
    public void findsColumnsByNameAndNeedsStartEndAndText() {
        // Layer takes column 0, so START is 1 even though it is upper case, and End is 2 even with
        // no space after its comma. Style is 3, Name 4 and Text 5; stages is 6, the number of
        // columns in this line.
        AssEventFormat format = AssEventFormat.fromFormatLine("Format: Layer, START, End,Style, Name, Text");
        assertEquals(1, format.start);
        assertEquals(2, format.end);
        assertEquals(3, format.style);
        assertEquals(5, format.text);
        assertEquals(6, format.stages);

        // Style is optional: when it is absent its index is -1, not null.
        assertEquals(-1, AssEventFormat.fromFormatLine("Format: Start, End, Text").style);
        // Without Text the whole parse returns null.
        assertNull(AssEventFormat.fromFormatLine("Format: Start, End, Style"));
    }
}
