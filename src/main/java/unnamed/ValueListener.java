/*
 * Callback interface that receives a changed value together with SparseBooleanKeys.
 */
package unnamed;

public interface ValueListener {
    void onValueChanged(Object value, SparseBooleanKeys keys);
}
