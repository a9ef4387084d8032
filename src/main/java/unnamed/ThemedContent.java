/*
 * Composed modifier factory taking a Modifier, a Composer and an int, that returns a clickable
 * modifier with indication from scope plus the stored enabled flag, label, role and click
 * provider.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ThemedContent implements Function3 {
    public final IndicationSource scope;
    public final boolean enabled;
    public final String label;
    public final Role shape;
    public final Function0 provider;

    public ThemedContent(IndicationSource scope, boolean enabled, String label, Role shape, Function0 provider) {
        this.scope = scope;
        this.enabled = enabled;
        this.label = label;
        this.shape = shape;
        this.provider = provider;
    }

    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        composer.startReplaceGroup(-1525724089);
        Object remembered = composer.rememberedValue();
        // The interaction holder is created once for this group position and reused on later
        // recompositions, so press state is kept.
        if (remembered == ComposerEmpty.EMPTY) {
            remembered = new SuspendingBuffer();
            composer.updateRememberedValue(remembered);
        }
        SuspendingBuffer interactionState = (SuspendingBuffer) remembered;
        // Indication is applied on top of EmptyModifier, and clickable then shares the same
        // interaction holder.
        Modifier indicated = ModifierUtils.applyIfPresent(EmptyModifier.INSTANCE, interactionState, this.scope);
        Modifier modifierThen = IconWidgets.clickable(indicated, interactionState, null, this.enabled, this.label, this.shape, this.provider);
        // Closes the replace group opened above; the two calls must stay paired.
        composer.endGroup(false);
        return modifierThen;
    }
}
