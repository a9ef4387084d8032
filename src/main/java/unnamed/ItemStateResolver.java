/*
 * Contract that maps a media Format to a SubtitleParser, with an enabled check and a count for the
 * same Format, plus a KindDispatcher of variant 14 as DEFAULT.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.extractor.text.SubtitleParser;

public interface ItemStateResolver {
    public static final KindDispatcher DEFAULT = new KindDispatcher(14);

    SubtitleParser resolveState(Format item);

    boolean isEnabled(Format item);

    int stateCount(Format item);
}
