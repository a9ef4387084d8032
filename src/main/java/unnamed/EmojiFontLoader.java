package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.EmojiCompat;

/**
 * The emoji font load TaskRunnable3 kind 16 runs: the font of one request is fetched from its
 * provider, and the callback hears the metadata repo or the failure. callback is read and cleared
 * under lock; once finish() ran, a late result is dropped.
 */
public final class EmojiFontLoader {
    public final Object lock = new Object();
    public final Context context;
    public final FontRequest request;
    public EmojiCompat.MetadataRepoLoaderCallback callback;

    public EmojiFontLoader(Context context, FontRequest request, EmojiCompat.MetadataRepoLoaderCallback callback) {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    /** The first font the provider returns for the request; a failed or empty fetch throws. */
    public FontsContractCompat.FontInfo fetch() throws PackageManager.NameNotFoundException {
        FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(this.context, null, this.request);
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return fonts[0];
    }

    /** Ends the load: the callback is dropped, so it hears at most one result. */
    public void finish() {
        synchronized (this.lock) {
            this.callback = null;
        }
    }
}
