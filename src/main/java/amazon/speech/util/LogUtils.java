/*
 * Returns the text with every 16-character match of DSN_PATTERN replaced by "redacted", unless the
 * override is set; the one-argument form uses the SIM module's debug flag as the override.
 */
package amazon.speech.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LogUtils {

    public static final String REDACTED = "redacted";
    private static final boolean DEBUG = DebugUtil.isDebugEnabled(DebugUtil.Module.SIM);
    /**
     * A match is one of 0-9 or A-G in either case, then five alphanumerics, six digits and four
     * alphanumerics.
     */
    private static final Pattern DSN_PATTERN = Pattern.compile("([0-9A-Ga-g][0-9A-Za-z]{5}[0-9]{6}[0-9A-Za-z]{4})");

    public static String redactDsns(String text, boolean debugOverride) {
        if ((text == null) || (text.length() == 0) || debugOverride) {
            return text;
        }
        Matcher matcher = DSN_PATTERN.matcher(text);
        while (matcher.find()) {
            String dsn = matcher.group(1);
            text = text.replaceAll(dsn, REDACTED);
        }

        return text;
    }

    public static String redactDsns(String text) {
        return redactDsns(text, DEBUG);
    }

}
