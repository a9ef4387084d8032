/*
 * Callback interface: onChange receives each ChangeEvent, and the type is also a ChangeSource.
 */
package unnamed;

public interface ChangeListener extends ChangeSource {
    void onChange(ChangeEvent changeEvent);
}
