package unnamed;

import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/** The unspecified colour sentinel packs apart from every real colour. */
public class ColorTest {

    @Test
    public void restoredUnsetColorDiffersFromRestoredTransparent() {
        Object unset = TypeConverter.INTEGER_TO_TIME.invoke(Boolean.FALSE);
        Object transparent = TypeConverter.INTEGER_TO_TIME.invoke(0);
        assertNotEquals(transparent, unset);
    }
}
