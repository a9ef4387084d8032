/*
 * One Function4 whose behavior is picked by kind. Kind 0 resolves a typeface through the target
 * host's font loader. Any other kind wraps a three-argument composable content lambda so it can be
 * called as an item with an index, scope, composer and change mask.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import android.graphics.Typeface;

public final class ComposeLambdaAdapter implements Function4 {
    public final int kind;
    public final Object target;

    public ComposeLambdaAdapter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                TypefaceResolverHost host = (TypefaceResolverHost) this.target;
                FontFamily fontFamily = (FontFamily) obj;
                FontWeight fontWeight = (FontWeight) obj2;
                FontStyle fontStyle = (FontStyle) obj3;
                FontSynthesisValue fontSynthesis = (FontSynthesisValue) obj4;
                // The style and synthesis wrappers are unwrapped to their raw values before the
                // loader call.
                LoadedFont resolved = host.fontLoader.resolveFont(fontFamily, fontWeight, fontStyle.style, fontSynthesis.value);
                if (resolved instanceof LoadedFont) {
                    Object value = resolved.value;
                    return (Typeface) value;
                }
                // Otherwise the result is wrapped in a Tracked record that links to the previous
                // lastResult. That record is stored back on the host, and its value is returned as
                // the typeface.
                Object typeface = (host.lastResult = new TypefaceResolverHost.Tracked(resolved, host.lastResult)).value;
                return (Typeface) typeface;
            default:
                Function3 content = (Function3) this.target;
                ItemScope itemScope = (ItemScope) obj;
                ((Integer) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changed = (Integer) obj4;
                // A mask with bits 2 and 4 clear carries no change status for itemScope, so the
                // composer is asked and 4 (changed) or 2 (unchanged) is set.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(itemScope) ? 4 : 2;
                }
                // The content may be skipped only when the masked flags equal 130. For example,
                // changed = 130 gives 130 & 131 = 130, so the composer may skip, while changed = 4
                // gives 0, so the content runs. changed & 14 passes bits 2, 4 and 8 on to the
                // content.
                if (composer.shouldExecute(changed & 1, (changed & 131) != 130)) {
                    content.invoke(itemScope, composer, changed & 14);
                } else {
                    // Skipping must still close the group so the composer's groups stay balanced.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
