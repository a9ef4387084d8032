/*
 * Composable callback that renders a settings row for a fixed entry, enabled state, label and
 * icon.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsLambda implements Function2 {
    public final SettingsEntry owner;
    public final boolean enabled;
    public final Function0 icon;
    public final Function0 label;
    public final int changedBits;

    public SettingsLambda(SettingsEntry entry, boolean isEnabled, Function0 first, Function0 second, int changed) {
        owner = entry;
        enabled = isEnabled;
        // The first function is stored as the label and the second as the icon, and SettingsRow
        // receives them in that order.
        this.label = first;
        this.icon = second;
        changedBits = changed;
    }

    @Override  // unnamed.SuspendFunction2
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The low bit is forced on before the bits are spread.
        int spread = UiUtils.spreadBits(changedBits | 1);
        SettingsRowKt.SettingsRow(owner, enabled, label, icon, composer, spread);
        return Unit.INSTANCE;
    }
}
