/*
 * Reacts to content changes by reading the settings again through the wrapper's store, scope and
 * fallback, and applying the result. The calls run on the handler given at construction.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public final class SettingsObserver extends ContentObserver {
    public final SettingsWrapper wrapper;
    public final ContentResolver resolver;
    public final Uri uri;

    public SettingsObserver(SettingsWrapper wrapper, Handler handler, ContentResolver resolver, Uri uri) {
        super(handler);
        this.wrapper = wrapper;
        this.resolver = resolver;
        this.uri = uri;
    }

    @Override
    public void onChange(boolean selfChange) {
        SettingsWrapper wrapper = this.wrapper;
        // selfChange is ignored. Every notification causes a full read and apply.
        wrapper.apply(SettingsReader.read(wrapper.store, wrapper.scope, wrapper.fallback));
    }
}
