/*
 * Holds a shared default StyleConfig built from empty or zero values, and a composable helper that
 * remembers a ListStateRef across recompositions and saved state. rememberCachedStyles keeps its
 * factory lambda in the composer's remembered slot. It then passes that lambda, with the
 * ListStateRef saver, to rememberSaveableValue.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

public abstract class DefaultStyles {
    public static final StyleConfig DEFAULT_CONFIG = new StyleConfig(null, 0, false, 0.0f, new MeasureResult(0, 0, MapsKt.emptyMap(), placement -> Unit.INSTANCE), 0.0f, false, ComposeHelpersKt.createDefaultDispatcherScope(EmptyCoroutineContext.INSTANCE), SharedUtils.createUnitScale(), Constraints.of(0, Constraints.INFINITY, 0, Constraints.INFINITY), 0, CollectionsKt.emptyList(), 0, 0, 0, Orientation.Vertical, 0, 0);

    public final static ListStateRef rememberCachedStyles(Composer composer) {
        Object[] objArr = new Object[0];
        CacheFactory factory = ListStateRef.SAVER;
        // Both checks test the constant 0, so in practice only an empty slot causes a new lambda
        // to be stored.
        boolean changed = composer.changed(0) | composer.changed(0);
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == ComposerEmpty.EMPTY) {
            // The lambda builds a ListStateRef at scroll position 0.
            rememberedValue = (Function0) () -> new ListStateRef(new ScrollPosition(0));
            composer.updateRememberedValue(rememberedValue);
        }
        return (ListStateRef) ComposeUtils2.rememberSaveableValue(objArr, factory, (Function0) rememberedValue, composer, 0);
    }
}
