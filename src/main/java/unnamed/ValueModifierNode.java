/*
 * Writes this node's value and flag into a ValueHolder. modify reuses the incoming object when it
 * is already a ValueHolder, overwriting its fields; for any other input, null included, it returns
 * a new one.
 */
package unnamed;

public final class ValueModifierNode extends ModifierNodeBase implements ValueModifier {
    public boolean flag;
    public float value;

    @Override // unnamed.ValueModifier
    public final Object modify(ModifierScope modifierScope, Object obj) {
        ValueHolder valueHolder;
        if (obj instanceof ValueHolder) {
            valueHolder = (ValueHolder) obj;
        } else {
            valueHolder = null;
        }
        if (valueHolder == null) {
            valueHolder = new ValueHolder();
        }
        valueHolder.value = this.value;
        valueHolder.flag = this.flag;
        return valueHolder;
    }
}
