/*
 * Keeps a tree of PointerInputNode hit paths under a root PointerNodeBase, where each node wraps a
 * LayoutNode. addHitPath merges a path of layout nodes into the tree, reusing matching nodes and
 * adding pointer ids. dispatchChanges runs the initial and final passes over the top-level
 * children. While the dispatching flag is set, removeNode and processCancel only queue their work
 * through the pending fields. dispatchChanges applies that work once both passes end.
 */
package unnamed;

import androidx.collection.MutableLongObjectMap;
import androidx.compose.runtime.collection.MutableVector;

import java.util.List;

public final class ObserverRegistry {
   /**
    * True only between the two passes and the cleanup in dispatchChanges, which is when tree
    * changes must wait.
    */
   public boolean dispatching;
   public boolean cancelPending;
   public boolean clearPending;
   public boolean removalPending;
   public final LayoutCoords rootCoordinates;
   /**
    * Layout nodes queued by removeNode during dispatch. They are removed and the vector is cleared
    * after dispatch.
    */
   public final MutableVector pendingRemovals;
   public final PointerNodeBase root;
   /**
    * Maps each pointer id to the nodes hit for it within one addHitPath call. It is cleared at the
    * end of every call.
    */
   public final MutableLongObjectMap hitPointers;

   public ObserverRegistry(LayoutCoords rootCoordinates) {
      this.rootCoordinates = rootCoordinates;
      this.pendingRemovals = new MutableVector(new Object[16], 0);
      this.root = new PointerNodeBase();
      this.hitPointers = new MutableLongObjectMap(10);
   }

   /**
    * Walks the nodes in list order, so the first entry sits nearest the root. Each attached node
    * becomes or reuses a child of the previous attached node, and detached entries are skipped
    * without changing the parent.
    */
   public final void addHitPath(long pointerId, List nodes, boolean prunePointers) {
      int count = nodes.size();
      PointerNodeBase root = this.root;
      PointerNodeBase parent = root;
      MutableLongObjectMap pointers = this.hitPointers;
      boolean searching = true;

      for(int index = 0; index < count; ++index) {
         LayoutNode modifierNode = (LayoutNode)nodes.get(index);
         if(modifierNode.isAttached) {
            modifierNode.detachListener = new DispatchTask6(26, this, modifierNode);
            PointerInputNode node = null;
            if(searching) {
               ObjectArrayList children = parent.children;
               Object[] elements = children.elements;
               int size = children.size;

               for(int k = 0; k < size; ++k) {
                  if(((PointerInputNode)elements[k]).modifierNode.equals(modifierNode)) {
                     node = (PointerInputNode)elements[k];
                     break;
                  }
               }
            }

            // once a node is missing, the rest of the path is built anew
            boolean created;
            if(node != null) {
               // A reused node is marked in bounds again for this hit.
               node.isInBounds = true;
               created = false;
            } else {
               searching = false;
               node = new PointerInputNode(modifierNode);
               created = true;
            }

            // Both reused and new nodes record the pointer id.
            node.pointerIds.add(pointerId);
            if(prunePointers) {
               // When pruning, every node on this pointer's path is collected so the pass below
               // can hand the full list to cancelPointer.
               Object hitNodes = pointers.get(pointerId);
               if(hitNodes == null) {
                  hitNodes = new MutableVector(new Object[16], 0);
                  pointers.set(pointerId, hitNodes);
               }

               ((MutableVector)hitNodes).add(node);
            }

            if(created) {
               // A new node is linked under its parent only after its pointer data is set.
               parent.children.append(node);
            }

            parent = node;
         }
      }

      if(prunePointers) {
         // Walks the map's internal arrays group by group, eight slots per group, passing each
         // stored pointer id and its node list to every top-level child.
         long[] keys = pointers.keys;
         Object[] values = pointers.values;
         long[] metadata = pointers.metadata;
         int lastGroup = metadata.length - 2;
         if(lastGroup >= 0) {
            int group = 0;

            while(true) {
               long slots = metadata[group];
               // skips groups in which no slot is in use
               if((~slots << 7 & slots & -9187201950435737472L) != -9187201950435737472L) {
                  // Every group but the last scans 8 slots, and the last scans 7. For example,
                  // with lastGroup 1, group 0 gives ~(-1)>>>31 = 0 and so 8, while group 1 gives
                  // ~0>>>31 = 1 and so 7.
                  int slotCount = 8 - (~(group - lastGroup) >>> 31);

                  for(int slot = 0; slot < slotCount; ++slot) {
                     // A slot is read only when its low metadata byte is below 128. The shift at
                     // the end of the loop brings the next slot's byte down.
                     if((slots & 255L) < 128L) {
                        // The entry index is group * 8 + slot. For example, group 2, slot 3 gives
                        // 19.
                        int entry = (group << 3) + slot;
                        long id = keys[entry];
                        MutableVector hitNodes = (MutableVector)values[entry];
                        ObjectArrayList children = root.children;
                        Object[] elements = children.elements;
                        int size = children.size;

                        for(int k = 0; k < size; ++k) {
                           ((PointerInputNode)elements[k]).cancelPointer(id, hitNodes);
                        }
                     }

                     slots >>= 8;
                  }

                  // A short group can only be the last one, so the walk ends here.
                  if(slotCount != 8) {
                     break;
                  }
               }

               if(group == lastGroup) {
                  break;
               }

               ++group;
            }
         }
      }

      pointers.clear();
   }

   /**
    * Returns false without dispatching when buildCache refuses the event. Otherwise it returns
    * true if either pass reports a dispatch.
    */
   public final boolean dispatchChanges(PointerEventContext event, boolean isInBounds) {
      PointerNodeBase root = this.root;
      ObjectArrayList children = root.children;
      if(!root.buildCache((PointerEventBuffer)event.changes, this.rootCoordinates, event, isInBounds)) {
         return false;
      }

      boolean dispatched = true;
      this.dispatching = true;
      Object[] elements = children.elements;
      int size = children.size;
      boolean mainDispatched = false;

      for(int k = 0; k < size; ++k) {
         // The call comes before || so every child is visited even after one has returned true.
         mainDispatched = ((PointerInputNode)elements[k]).dispatchInitial(event, isInBounds) || mainDispatched;
      }

      // The children are read again because the initial pass may have changed the list.
      Object[] finalElements = children.elements;
      int finalSize = children.size;
      boolean finalDispatched = false;

      for(int k = 0; k < finalSize; ++k) {
         finalDispatched = ((PointerInputNode)finalElements[k]).dispatchFinal(event) || finalDispatched;
      }

      root.cleanUpHits(event);
      if(!finalDispatched && !mainDispatched) {
         dispatched = false;
      }

      // Cleared before the pending work runs so that removeNode and processCancel act at once
      // instead of queuing again.
      this.dispatching = false;
      // Queued work is applied in a fixed order: removals first, then the cancel, then the clear.
      if(this.removalPending) {
         this.removalPending = false;
         MutableVector removals = this.pendingRemovals;
         int removalCount = removals.getSize();

         for(int k = 0; k < removalCount; ++k) {
            this.removeNode((LayoutNode)removals.get(k));
         }

         removals.clear();
      }

      if(this.cancelPending) {
         this.cancelPending = false;
         this.processCancel();
      }

      if(this.clearPending) {
         this.clearPending = false;
         root.children.clear();
      }

      return dispatched;
   }

   /**
    * During dispatch this only marks a cancel as pending. Otherwise it resets every top-level
    * child's pointer input.
    */
   public final void processCancel() {
      if(this.dispatching) {
         this.cancelPending = true;
      } else {
         PointerNodeBase root = this.root;
         ObjectArrayList children = root.children;
         Object[] elements = children.elements;
         int size = children.size;

         for(int k = 0; k < size; ++k) {
            ((PointerInputNode)elements[k]).resetPointerInput();
         }

         if(this.clearPending) {
            this.clearPending = true;
         } else {
            root.children.clear();
         }
      }
   }

   /**
    * During dispatch the node is queued. Otherwise a depth-first search using the root's reusable
    * stack removes every child at any depth that wraps this layout node and resets its pointer
    * input.
    */
   public final void removeNode(LayoutNode modifierNode) {
      if(this.dispatching) {
         this.removalPending = true;
         this.pendingRemovals.add(modifierNode);
         return;
      }

      PointerNodeBase root = this.root;
      MutableVector stack = root.nodeStack;
      stack.clear();
      stack.add(root);

      while(stack.isNotEmpty()) {
         PointerNodeBase parent = (PointerNodeBase)stack.removeAt(stack.getSize() - 1);
         int k = 0;

         while(true) {
            ObjectArrayList children = parent.children;
            if(k >= children.size) {
               break;
            }

            PointerInputNode node = (PointerInputNode)children.elements[k];
            if(node.modifierNode.equals(modifierNode)) {
               // the removal shifts the next child into this index
               parent.children.remove(node);
               node.resetPointerInput();
               continue;
            }

            // Only non-matching nodes are pushed, so a removed node's subtree is dropped with it
            // and never searched.
            stack.add(node);
            ++k;
         }
      }
   }
}
