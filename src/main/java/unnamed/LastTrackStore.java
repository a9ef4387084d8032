package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The last played track, as the JSON record the core builds, kept in one file. A save writes a
 * temporary file and renames it over the old one, so a reader never sees half a record.
 */
public final class LastTrackStore {
    public final File file;

    public LastTrackStore(File file) {
        this.file = file;
    }

    /**
     * The stored record, or null when there is none.
     */
    public final String load() throws IOException {
        if (!file.exists()) {
            return null;
        }
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    public final void save(String json) throws IOException {
        File temp = new File(file.getPath() + ".tmp");
        Files.write(temp.toPath(), json.getBytes(StandardCharsets.UTF_8));
        Files.move(temp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    public final void clear() throws IOException {
        Files.deleteIfExists(file.toPath());
    }

    public final void delete() throws IOException {
        Files.deleteIfExists(file.toPath());
    }
}
