/*
 * Immutable snapshot of scene navigation: the entries list, the current scene, and lists of
 * overlay and previous scenes, with value equality and a readable form. The constructor takes
 * overlayScenes before currentScene, which differs from the field order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

public final class SceneState {
    public final ArrayList entries;
    public final NavScene currentScene;
    public final ArrayList overlayScenes;
    public final ArrayList previousScenes;

    public SceneState(ArrayList entries, ArrayList overlayScenes, NavScene currentScene, ArrayList previousScenes) {

        this.entries = entries;
        this.overlayScenes = overlayScenes;
        this.currentScene = currentScene;
        this.previousScenes = previousScenes;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class and non-null lists; only currentScene is compared null-safely,
        // although hashCode needs it non-null.
        if (obj != null && SceneState.class == obj.getClass()) {
            SceneState sceneState = (SceneState) obj;
            if (this.entries.equals(sceneState.entries) && this.overlayScenes.equals(sceneState.overlayScenes) && Intrinsics.areEqual(this.currentScene, sceneState.currentScene) && this.previousScenes.equals(sceneState.previousScenes)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Multiplies each of the four field hashes by 31 once and sums them.
        return this.previousScenes.hashCode() * 31 + (this.currentScene.hashCode() * 31 + (this.overlayScenes.hashCode() * 31 + (this.entries.hashCode() * 31)));
    }

    @Override // java.lang.Object
    public final String toString() {
        return "SceneState(entries=" + this.entries + ", overlayScenes=" + this.overlayScenes + ", currentScene=" + this.currentScene + ", previousScenes=" + this.previousScenes + ")";
    }
}
