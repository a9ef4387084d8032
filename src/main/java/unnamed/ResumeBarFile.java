package unnamed;

import java.io.File;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * The mini player's resume record on disk. save writes the JSON off the calling thread; a null
 * record deletes the file.
 */
public final class ResumeBarFile {
    public File file;
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());

    public final void save(String json) {
        CoroutineLauncher.launchCoroutine(this.scope, null, new TrackSaveContinuation(json, this, null, 5), 3);
    }
}
