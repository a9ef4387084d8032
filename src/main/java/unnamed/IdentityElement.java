/*
 * Modifier element that installs a Function3 as a LayoutModifierImpl's measureBlock on create, and
 * again on every update.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

final class IdentityElement extends ModifierElement<LayoutNode> {

	public final  Function3 animator;

	public IdentityElement(Function3 animator) {
		this.animator = animator;
	}

	@Override
	public boolean equals(Object n) {
		if (this == n) {
			return true;
		}
		if (!(n instanceof IdentityElement)) {
			return false;
		}
		Function3 other = ((IdentityElement) n).animator;
		// Equality is by reference: two elements wrapping equal but distinct function objects are
		// unequal.
		if (this.animator != other) {
			return false;
		}
		return true;
	}

	@Override
	public LayoutNode create() {
		LayoutModifierImpl node = new LayoutModifierImpl();
		node.measureBlock = this.animator;
		return node;
	}

	@Override
	public void update(LayoutNode node) {
		LayoutModifierImpl modifierNode = (LayoutModifierImpl) node;
		// Nothing is compared first; update always overwrites the block.
		modifierNode.measureBlock = this.animator;
	}

	@Override
	public int hashCode() {
		return this.animator.hashCode();
	}

}
