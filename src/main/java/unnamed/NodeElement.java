/*
 * Describes an ActionNode through eight settings. create builds a new node from them, and update
 * copies them onto an existing node. update invalidates the node when the tag changes, or when the
 * end handler switches between present and absent. It restarts the node, turning it inactive and
 * then active, when that presence or the visibility changes. equals and hashCode compare the
 * settings, and both handlers are compared by identity, so two separately made lambdas with the
 * same body count as different.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

final class NodeElement extends ModifierElement<ModifierNodeBase> {
   public final SuspendingBuffer key;
   public final IndicationSource scope;
   public final boolean visible;
   public final String label;
   public final Role style;
   public final Function0 startHandler;
   public final String tag;
   public final Function0 endHandler;

   public NodeElement(Function0 startHandler, Function0 endHandler, IndicationSource scope, SuspendingBuffer key, Role style, String label, String tag, boolean visible) {
      this.key = key;
      this.scope = scope;
      this.visible = visible;
      this.label = label;
      this.style = style;
      this.startHandler = startHandler;
      this.tag = tag;
      this.endHandler = endHandler;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null || NodeElement.class != other.getClass()) {
         return false;
      } else {
         NodeElement element = (NodeElement)other;
         if (!Intrinsics.areEqual(this.key, element.key)) {
            return false;
         } else if (!Intrinsics.areEqual(this.scope, element.scope)) {
            return false;
         } else if (this.visible != element.visible) {
            return false;
         } else if (!Intrinsics.areEqual(this.label, element.label)) {
            return false;
         } else if (!Intrinsics.areEqual(this.style, element.style)) {
            return false;
         } else if (this.startHandler != element.startHandler) {
            return false;
         } else if (!Intrinsics.areEqual(this.tag, element.tag)) {
            return false;
         } else {
            return this.endHandler == element.endHandler;
         }
      }
   }

   @Override
   public ModifierNodeBase create() {
      return new ActionNode(this.startHandler, this.endHandler, this.scope, this.key, this.style, this.tag, this.label, this.visible);
   }

   @Override
   public void update(ModifierNodeBase node) {
      ActionNode actionNode = (ActionNode)node;
      actionNode.updatePending = true;
      if (!Intrinsics.areEqual(actionNode.tag, this.tag)) {
         actionNode.tag = this.tag;
         Invalidator.invalidate(actionNode);
      }

      // restart starts true and is cleared only when the end handler's presence is unchanged;
      // swapping one non-null handler for another only replaces the reference below.
      boolean restart = true;
      if ((actionNode.endHandler == null) != (this.endHandler == null)) {
         actionNode.resetEndHandler();
         Invalidator.invalidate(actionNode);
      } else {
         restart = false;
      }

      actionNode.endHandler = this.endHandler;
      // This is checked before applyProperties copies the new values, so it compares the node's
      // old visibility with the new one.
      if (actionNode.visible != this.visible) {
         restart = true;
      }

      actionNode.applyProperties(this.key, this.scope, this.visible, this.label, this.style, this.startHandler);
      if (restart) {
         actionNode.setActive(false);
         actionNode.setActive(true);
      }
   }

   @Override
   public int hashCode() {
      SuspendingBuffer key = this.key;
      int result = (key != null ? key.hashCode() : 0) * 31;
      IndicationSource scope = this.scope;
      // The false passed to hashBoolean and the Boolean.hashCode(true) at the end are constants,
      // so they shift every hash alike and never make equal elements differ.
      result = CommonUtils.hashBoolean(CommonUtils.hashBoolean((result + (scope != null ? scope.hashCode() : 0)) * 31, 31, false), 31, this.visible);
      String label = this.label;
      result = (result + (label != null ? label.hashCode() : 0)) * 31;
      Role style = this.style;
      // style contributes its int value, not its own hashCode.
      result = (result + (style != null ? Integer.hashCode(style.value) : 0)) * 31;
      // startHandler must be non-null, since its hashCode is called directly; the other fields
      // contribute 0 when null.
      result = (this.startHandler.hashCode() + result) * 31;
      String tag = this.tag;
      result = (result + (tag != null ? tag.hashCode() : 0)) * 31;
      Function0 endHandler = this.endHandler;
      result = (result + (endHandler != null ? endHandler.hashCode() : 0)) * 961;
      return Boolean.hashCode(true) + result;
   }
}
