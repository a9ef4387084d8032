/*
 * Describes a pointer-hover icon for a node. f makes a fresh ll2 node holding the icon, and g
 * updates an existing node in place. Two elements are equal when their icons are equal.
 * overrideDescendants is always false and appears only in hashCode and toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PointerHoverIconElement extends my1 {
    public final l9 icon;

    public PointerHoverIconElement(l9 pointerIcon) {
        this.icon = pointerIcon;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PointerHoverIconElement) {
            PointerHoverIconElement pointerHoverIconElement = (PointerHoverIconElement) obj;
            if (this.icon.equals(pointerHoverIconElement.icon)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final fy1 f() {
        ll2 pointerHoverIconNode = new ll2();
        pointerHoverIconNode.z = this.icon;
        return pointerHoverIconNode;
    }

    @Override
    public final void g(fy1 node) {
        ll2 pointerHoverIconNode = (ll2) node;
        l9 pointerIcon = pointerHoverIconNode.z;
        l9 pointerIcon2 = this.icon;
        // The node is touched only when the icon changes, and M0 runs only when A is set, so an
        // unchanged icon costs no work.
        if (!Intrinsics.areEqual(pointerIcon, pointerIcon2)) {
            pointerHoverIconNode.z = pointerIcon2;
            if (pointerHoverIconNode.A) {
                pointerHoverIconNode.M0();
            }
        }
    }

    @Override
    public final int hashCode() {
        // The constant false term keeps the hash consistent with equals, which compares only the
        // icon.
        return Boolean.hashCode(false) + (this.icon.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PointerHoverIconModifierElement(icon=" + this.icon + ", overrideDescendants=false)";
    }
}
