/*
 * Composable modifier factory. Each call remembers one SuspendingBuffer in the current composition
 * slot and applies the stored IndicationSource through ModifierUtils.applyIfPresent. It then
 * chains a NodeElement built from the other stored values onto that modifier. The Composer passed
 * as the second argument holds the remembered buffer, and the startGroup and endGroup calls must
 * stay paired around it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class FeatureBlock implements Function3 {
    public final IndicationSource onAction;
    public final boolean onDismiss;
    public final String state;
    public final Role subtitle;
    public final Function0 theme;
    public final Function0 title;
    public final String titleTestCode;

    public FeatureBlock(IndicationSource clickIndication, boolean z, String str, Role padding, Function0 coreLoadable, String str2, Function0 coreLoadable2) {
        this.onAction = clickIndication;
        this.onDismiss = z;
        this.state = str;
        this.subtitle = padding;
        this.theme = coreLoadable;
        this.titleTestCode = str2;
        this.title = coreLoadable2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        composer.startGroup(-1525724089);
        Object remembered = composer.rememberedValue();
        // EMPTY means nothing has been remembered in this slot yet, so the buffer is created once
        // and reused on later recompositions. The same buffer instance goes to both the indication
        // and the NodeElement.
        if (remembered == ComposerEmpty.EMPTY) {
            remembered = new SuspendingBuffer();
            composer.updateRememberedValue(remembered);
        }
        SuspendingBuffer suspendingBuffer = (SuspendingBuffer) remembered;
        Modifier clickable = ModifierUtils.applyIfPresent(EmptyModifier.INSTANCE, suspendingBuffer, this.onAction);
        String str = this.titleTestCode;
        Function0 titleLoadable = this.title;
        Function0 themeLoadable = this.theme;
        Role padding = this.subtitle;
        String str2 = this.state;
        boolean z = this.onDismiss;
        Modifier result = clickable.then(new NodeElement(themeLoadable, titleLoadable, null, suspendingBuffer, padding, str2, str, z));
        composer.endGroup(false);
        return result;
    }
}
