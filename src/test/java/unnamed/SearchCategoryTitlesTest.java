package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Search result categories get their titles; an untranslated new title falls back to the old one. */
@RunWith(RobolectricTestRunner.class)
public class SearchCategoryTitlesTest {

    @Test
    public void englishUsesTheNewTitlesAndUnknownCategoriesHaveNone() {
        SearchCategoryTitles titles = new SearchCategoryTitles(RuntimeEnvironment.getApplication());
        assertEquals("Songs", titles.categoryLabel("TRACK"));
        assertEquals("Artists", titles.categoryLabel("ARTIST"));
        assertEquals("Podcasts", titles.categoryLabel("PROGRAM_SERIES"));
        assertNull(titles.categoryLabel("VIDEO"));
    }

    @Test
    @Config(qualifiers = "de")
    public void anUntranslatedNewTitleIsRefusedInAnotherLanguage() {
        SearchCategoryTitles titles = new SearchCategoryTitles(RuntimeEnvironment.getApplication());
        // The new ARTIST title has no older one to fall back to.
        assertNull(titles.categoryLabel("ARTIST"));
        assertEquals("Songs", titles.categoryLabel("TRACK"));
    }
}
