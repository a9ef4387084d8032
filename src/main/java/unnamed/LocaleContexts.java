package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Keeps a localized accessibility label only where it is really translated: the label is compared
 * with the same string read in English.
 */
public final class LocaleContexts {
    private LocaleContexts() {
    }

    /** The context's resources read in English. */
    public static Context fallbackContext(Context context) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(Locale.ENGLISH);
        return context.createConfigurationContext(configuration);
    }

    /** An English device keeps every label; on another language a label equal to the English one is untranslated. */
    public static boolean isDistinctLabel(String label, String fallback, boolean english) {
        return english || !label.equals(fallback);
    }
}
