/*
 * Parses a comma-separated "Format:" header line into the positions of its Start, End, Style and
 * Text columns and the total column count, for splitting later lines laid out the same way.
 */
package unnamed;

import android.text.TextUtils;
import androidx.media3.common.util.Assertions;
import com.google.common.base.Ascii;

public final class AssEventFormat {
    public final int start;
    public final int end;
    public final int style;
    public final int text;
    /**
     * Total number of columns in the format line, counting ones that are not recognized.
     */
    public final int stages;

    public AssEventFormat(int start, int end, int style, int text, int stages) {
        this.start = start;
        this.end = end;
        this.style = style;
        this.text = text;
        this.stages = stages;
    }

    /**
     * Names match case-insensitively after trimming, a repeated name keeps its last position, and
     * Style may stay -1, but a line missing Start, End or Text yields null. Example: "Format:
     * Start, End, Text" gives start 0, end 1, style -1, text 2 and 3 columns.
     */
    public static AssEventFormat fromFormatLine(String formatLine) {
        // A line that does not begin with "Format:" throws IllegalArgumentException.
        Assertions.checkArgument(formatLine.startsWith("Format:"));
        String[] fieldNames = TextUtils.split(formatLine.substring("Format:".length()), ",");
        int indexStart = -1;
        int end = -1;
        int style = -1;
        int text = -1;
        for (int i = 0; i < fieldNames.length; i++) {
            switch (Ascii.toLowerCase(fieldNames[i].trim())) {
                case "start":
                    indexStart = i;
                    break;
                case "end":
                    end = i;
                    break;
                case "style":
                    style = i;
                    break;
                case "text":
                    text = i;
                    break;
                default:
                    break;
            }
        }
        if (indexStart == -1 || end == -1 || text == -1) {
            return null;
        }
        return new AssEventFormat(indexStart, end, style, text, fieldNames.length);
    }
}
