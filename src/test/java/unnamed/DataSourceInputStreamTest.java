/*
 * Checks that DataSourceInputStream reads an in-memory ByteArrayDataSource through the given
 * DataSpec. It reads one byte, then bulk-reads the rest into a larger buffer, then reaches end of
 * stream. It then closes the stream twice and expects any later read to throw
 * IllegalStateException.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.net.Uri;
import androidx.media3.datasource.ByteArrayDataSource;
import androidx.media3.datasource.DataSpec;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The project's data-source stream: opens on first read, reads bytes unsigned, refuses reads after close. */
@RunWith(RobolectricTestRunner.class)
public class DataSourceInputStreamTest {

    @Test
    public void readsTheSourceFromItsSpecAndStopsAfterClose() throws IOException {
        ByteArrayDataSource source = new ByteArrayDataSource(new byte[] {(byte) 0xFF, 1, 2, 3, 4});
        DataSourceInputStream stream = new DataSourceInputStream(source, new DataSpec.Builder()
                .setUri(Uri.EMPTY).setPosition(0).build());
        // ByteArrayDataSource only reports a uri once it has been opened, so null here shows the
        // constructor did not open it.
        assertEquals(null, source.getUri()); // nothing opened before the first read

        // The byte 0xFF comes back as 255 rather than -1, so it cannot be mistaken for end of
        // stream.
        assertEquals(255, stream.read());
        byte[] rest = new byte[8];
        // The buffer holds eight bytes but only four remain, so the call returns the count
        // actually read.
        assertEquals(4, stream.read(rest));
        assertArrayEquals(new byte[] {1, 2, 3, 4}, java.util.Arrays.copyOf(rest, 4));
        assertEquals(-1, stream.read());

        stream.close();
        // A second close must not throw.
        stream.close();
        assertThrows(IllegalStateException.class, stream::read);
    }
}
