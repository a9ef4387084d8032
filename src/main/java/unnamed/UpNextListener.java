package unnamed;

import java.util.List;

/**
 * Receives the up-next rows whenever UpNextController applies a fresh snapshot.
 */
public interface UpNextListener {
    void onUpNextChanged(List items, Boolean reorderable);
}
