package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A back-stack entry a scene shows (SinglePaneScene): its key and the composable content
 * (composer, changed) that draws it.
 */
public final class SceneEntry {
    public final Object key;
    public final Function2 content;

    public SceneEntry(Object key, Function2 content) {
        this.key = key;
        this.content = content;
    }
}
