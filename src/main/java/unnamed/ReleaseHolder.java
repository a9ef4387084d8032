package unnamed;

import kotlinx.coroutines.DisposableHandle;

/**
 * Holds a resource to release, null once there is none.
 */
public final class ReleaseHolder {
    public DisposableHandle resource;
}
