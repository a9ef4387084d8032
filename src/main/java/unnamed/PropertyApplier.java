/*
 * One Function1 class whose kind picks the behavior. Kind 0 reacts to focus changes, kinds 1 to 10
 * set layer alpha from valueSource, and kind 11 installs a focus-exit handler. Any other kind
 * decides whether that exit is cancelled. valueSource is called on every invoke, so each layer or
 * focus update sees its current value.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PropertyApplier implements Function1 {
    public final int kind;
    
    public final Function0 valueSource;
    
    public PropertyApplier(int i, Function0 coreLoadable) {
        this.kind = i;
        this.valueSource = coreLoadable;
    }
    
    @Override
    public Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                androidx.compose.ui.focus.FocusState focusState = (androidx.compose.ui.focus.FocusState) obj;
                focusState.getClass();
                // valueSource runs only while the state is focused, and its result is discarded.
                // An unfocused state does nothing.
                if(focusState.isFocused()) {
                    this.valueSource.invoke();
                }
                break;
            case 1:
                ((LayerScope) obj).setAlpha(((Number) this.valueSource.invoke()).floatValue());
                break;
            case 2:
                LayerScope layerProperties = (LayerScope) obj;
                // Compositing mode is set to 1 before alpha, on every call.
                layerProperties.setCompositingMode(1);
                layerProperties.setAlpha(((Number) this.valueSource.invoke()).floatValue());
                break;
            case 3:
                ((LayerScope) obj).setAlpha(((Number) this.valueSource.invoke()).floatValue());
                break;
            case 4:
                ((LayerScope) obj).setAlpha(((Number) this.valueSource.invoke()).floatValue());
                break;
            case 5:
                ((LayerScope) obj).setAlpha(((Number) this.valueSource.invoke()).floatValue());
                break;
            case 6:
                ((LayerScope) obj).setAlpha(((Number) this.valueSource.invoke()).floatValue());
                break;
            case 7:
                ((LayerScope) obj).setAlpha(((Number) this.valueSource.invoke()).floatValue());
                break;
            case 8:
                ((LayerScope) obj).setAlpha(((Number) this.valueSource.invoke()).floatValue());
                break;
            case 9:
                ((LayerScope) obj).setAlpha(((Number) this.valueSource.invoke()).floatValue());
                break;
            case 10:
                ((LayerScope) obj).setAlpha(((Number) this.valueSource.invoke()).floatValue());
                break;
            case 11:
                ((FocusPropertiesScope) obj).onExit(new PropertyApplier(12, this.valueSource));
                break;
            default:
                FocusExitScope actionFlags = (FocusExitScope) obj;
                // Can only set cancelled, never clear it. A non-Boolean value throws
                // ClassCastException.
                if (((Boolean) this.valueSource.invoke()).booleanValue()) {
                    actionFlags.cancelled = true;
                }
                break;
        }
        return Unit.INSTANCE;
    }
    
}
