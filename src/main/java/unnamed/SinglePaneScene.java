/*
 * Navigation scene that shows one entry: entries is a one-element list of entry, and
 * previousEntries is kept as given. content is a composable lambda that dispatches back to this
 * scene. equals, hashCode and toString cover key, entry, previousEntries and entries, but not
 * content.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class SinglePaneScene implements NavScene {

    public final Object key;
    public final SceneEntry entry;
    public final List entries;
    public final List previousEntries;
    public final Function2 content;

    public SinglePaneScene(Object key, SceneEntry entry, List previousEntries) {
        this.key = key;
        this.entry = entry;
        this.previousEntries = previousEntries;
        this.entries = CollectionsKt.listOf(entry);
        // content is created once per scene, through LambdaDispatch case 20, which holds a
        // reference to this scene.
        this.content = ComposableLambdas.composableLambdaInstance(-322904035, true, new LambdaDispatch(20, this));
    }

    @Override
    public final List getEntries() {
        return entries;
    }

    @Override
    public final List getPreviousEntries() {
        return previousEntries;
    }

    @Override
    public final Function2 getContent() {
        return content;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison rejects null and any other NavScene type.
        if (o == null || SinglePaneScene.class != o.getClass()) return false;
        SinglePaneScene other = (SinglePaneScene) o;
        return Intrinsics.areEqual(this.key, other.key) && Intrinsics.areEqual(this.entry, other.entry) && this.previousEntries.equals(other.previousEntries) && Intrinsics.areEqual(this.entries, other.entries);
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final int hashCode() {
        // Each field hash is multiplied by 31 once and the four results are summed. For example,
        // if every field hash is 1, the result is 31 + 31 + 31 + 31 = 124. key and entry must be
        // non-null here.
        int hash = key.hashCode() * 31;
        int hash2 = entry.hashCode() * 31 + hash;
        int hash3 = previousEntries.hashCode() * 31 + hash2;
        return entries.hashCode() * 31 + hash3;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SinglePaneScene(key=");
        sb.append(key);
        sb.append(", entry=");
        sb.append(entry);
        sb.append(", previousEntries=");
        sb.append(previousEntries);
        sb.append(", entries=");
        sb.append(entries);
        sb.append(")");
        return sb.toString();
    }
}
