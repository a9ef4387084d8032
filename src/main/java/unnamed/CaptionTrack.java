/*
 * Holds one caption track's numeric id, label, language and flag set; the constructor takes the
 * label before the id.
 */
package unnamed;

import java.util.Set;

public final class CaptionTrack {
    public final int id;
    public final String label;
    public final String language;
    public final Set flags;

    public CaptionTrack(String label, int id, String language, Set flags) {
        this.id = id;
        this.label = label;
        this.language = language;
        this.flags = flags;
    }
}
