package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Builds the intent that opens this app's Now Playing screen: a view of the
 * audiohome://com.amazon.audiohome/NowPlaying link that MainActivity parses into a launch event.
 */
public final class IntentFactory {
    /** A non-null app package goes along as the link's ref (the launch's referring app). */
    public static Intent build(Context context, String appPackage) {
        Uri.Builder link = new Uri.Builder().scheme("audiohome").authority("com.amazon.audiohome").appendPath("NowPlaying");
        if (appPackage != null) {
            link.appendQueryParameter("ref", appPackage);
        }
        return new Intent(Intent.ACTION_VIEW, link.build()).setPackage(context.getPackageName());
    }
}
