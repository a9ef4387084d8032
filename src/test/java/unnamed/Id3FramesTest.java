/*
 * Builds a three-level frame tree (a chapter table holding a chapter that holds a comment), writes
 * it to a Parcel and reads it back. It checks that the copy is a distinct object equal to the
 * first, that the nested chapter keeps its start and end times, and that the comment keeps its
 * fields and string form. Finally it wraps the chapter in a media3 Metadata and reads it back out.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.os.Parcel;
import androidx.media3.common.Metadata;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The project's ID3 chapter frames travel through a Parcel with their nested frames. */
@RunWith(RobolectricTestRunner.class)
public class Id3FramesTest {

    @Test
    public void chapterTableWithNestedFramesSurvivesParcel() {
        CommentFrame comment = new CommentFrame("eng", "desc", "text");
        ChapterFrame chapter = new ChapterFrame("ch1", 10, 20, 1000L, 2000L, new LabelItem[] {comment});
        ChapterTableFrame table = new ChapterTableFrame("toc", true, false, new String[] {"ch1"},
                new LabelItem[] {chapter});

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(table, 0);
        // The read must start where the write began; without this rewind it would start after the
        // written bytes.
        parcel.setDataPosition(0);
        ChapterTableFrame read = parcel.readParcelable(ChapterTableFrame.class.getClassLoader());
        parcel.recycle();

        assertNotSame(table, read);
        assertEquals(table, read);
        ChapterFrame readChapter = (ChapterFrame) read.subFrames[0];
        assertEquals(1000L, readChapter.startTime);
        assertEquals(2000L, readChapter.endTime);
        assertEquals(comment, readChapter.subFrames[0]);
        assertEquals("COMM: language=eng, description=desc, text=text", readChapter.subFrames[0].toString());
        // The frames are media3 metadata entries.
        assertEquals(chapter, new Metadata(chapter).get(0));
    }
}
