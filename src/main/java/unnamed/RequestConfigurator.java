/*
 * Configures a UniffiHandle as one entry. It sets the label when one is given, sets kind 0, marks
 * the handle disabled when enabled is false, and attaches a RequestAction built from enabled, the
 * request context and selected.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RequestConfigurator implements Function1 {
    public final String label;
    public final boolean enabled;
    public final RequestContext requestContext;
    public final boolean selected;

    public RequestConfigurator(String str, boolean b, RequestContext logout, boolean z) {
        this.label = str;
        this.enabled = b;
        this.requestContext = logout;
        this.selected = z;
    }

    @Override
    public final Object invoke(Object p) {
        UniffiHandle uniffiHandle = (UniffiHandle) p;

        String str = this.label;
        if (str != null) {
            UniffiSupport.setLabel(uniffiHandle, str);
        }
        UniffiSupport.setKind(uniffiHandle, 0);
        Unit unit = Unit.INSTANCE;
        boolean enabled = this.enabled;
        // Only the disabled case writes a property, so an enabled entry leaves disabledKey unset.
        // The handler is attached in both cases, and it receives the label even when that label is
        // null.
        if (!enabled) {
            uniffiHandle.set(PropertyKeys.disabledKey, unit);
        }
        UniffiSupport.setHandler(uniffiHandle, str, new RequestAction(enabled, this.requestContext, this.selected));
        return unit;
    }
}
