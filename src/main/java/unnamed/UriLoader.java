package unnamed;

import android.net.Uri;

/** Loads what an image uri points to; loading is set while a load is under way. */
public abstract class UriLoader {
    public boolean loading;

    public abstract void load(Uri uri);

    /** Loads the current uri again; force skips what is cached. */
    public abstract void refresh(boolean force);
}
