/*
 * Modifier element that carries an Animator: create builds a DisappearingNode holding it, and
 * update swaps it into an existing node; equality and hash follow the animator alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

final class DisplayingDisappearingItemsElement extends Key {

	public final  Animator animator;

	public DisplayingDisappearingItemsElement(Animator animator) {
		this.animator = animator;
	}

	@Override
	public boolean equals(Object n) {
		if (this == n) {
			return true;
		}
		if (!(n instanceof  DisplayingDisappearingItemsElement)) {
			return false;
		}
		Animator other = ((DisplayingDisappearingItemsElement) n).animator;
		if (!Intrinsics.areEqual(this.animator,other)) {
			return false;
		}
		return true;
	}

	@Override
	public  LayoutNode create() {
		DisappearingNode node = new DisappearingNode();
		node.animator = this.animator;
		return node;
	}

	@Override
	public void update(LayoutNode node) {
		DisappearingNode disappearingNode = (DisappearingNode) node;
		Animator p1 = disappearingNode.animator;
		Animator p2 = this.animator;
		// Swaps only when the animators differ and the node's owner is active; otherwise the old
		// animator stays. The old one is cancelled and its listener cleared before the new one is
		// stored.
		if (!Intrinsics.areEqual(p1,p2) && disappearingNode.owner.active) {
			Animator previous = disappearingNode.animator;
			previous.cancel();
			previous.listener = null;
			p2.getClass();
			disappearingNode.animator = p2;
		}
	}

	@Override
	public int hashCode() {
		return this.animator.hashCode();
	}
	
	@Override
	public String toString() {
		return "DisplayingDisappearingItemsElement(animator=" + this.animator + ")";
	}

}
