/*
 * An input handler whose setListener ignores the handle it is given.
 */
package unnamed;

public final class EmptyDrawer extends LayoutNode implements InputHandler {
    @Override
    public final void setListener(UniffiHandle handle) {
    }
}
