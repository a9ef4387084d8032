/*
 * A layout node subclass whose only added behavior is printing as "<Head>".
 */
package unnamed;

public final class HeadNode extends LayoutNode {

    @Override
    public final String toString() {
        return "<Head>";
    }
}
