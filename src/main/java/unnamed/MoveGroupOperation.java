/*
 * Moves a sibling group, picked by an offset taken from the operation stack, to the position of
 * the current group inside a gap-based table of five-int group records and data slots. It counts
 * offset siblings forward, reserves room, and copies the group's records and slots into place. It
 * then rebases the data index of each copied record, relocates GroupAnchor objects that pointed
 * into the moved range, and refreshes parent links and slot anchors. An offset of zero leaves
 * everything untouched.
 */
package unnamed;

import java.util.ArrayList;

public final class MoveGroupOperation extends OperationBase {
    @Override
    public void moveGroup(
            OperationStack stack,
            OperationWriter writer,
            OperationContext context,
            OperationBuilder builder,
            OperationListener listener) {

        // The offset counts siblings forward from the current group. A move is rejected while an
        // insert is open or when the offset is negative, and both cases are reported through
        // Assert.error.
        int offset = stack.offsetOf(0);

        if (!(context.insertDepth == 0)) {
            Assert.error("Cannot move a group while inserting");
        }
        if (offset < 0) {
            Assert.error("Parameter offset is out of bounds");
        }
        if (offset != 0) {
            int currentGroup = context.groupStart;
            int anchorParent = context.groupParent;
            int currentEnd = context.groupLimit;

            // Advance to the target group
            int groupToMove = currentGroup;
            // Steps over offset siblings by adding each record's size field, which is field 3 of a
            // five-int record. For example, offset 2 starting from group 5, with sizes 3 and then
            // 1, lands on group 9. Stepping past the current group's limit is reported as out of
            // bounds.
            for (int i = offset; i > 0; i--) {
                int nodeIdx = context.toGroupIndex(groupToMove);
                groupToMove += context.groupInfos[nodeIdx * 5 + 3];
                if (groupToMove > currentEnd) {
                    Assert.error("Parameter offset is out of bounds");
                }
            }

            int nodeCountIdx = context.toGroupIndex(groupToMove);
            int removeLocation = currentGroup;
            int groupSize = context.groupInfos[nodeCountIdx * 5 + 3];
            int groupSlotIndex = context.dataIndexOf(context.toGroupIndex(currentGroup), context.groupInfos);
            int removeSlotIndex = context.dataIndexOf(context.toGroupIndex(groupToMove), context.groupInfos);

            // Position of the moved group once the new groups have been inserted before it
            int moveEnd = groupToMove + groupSize;
            int moveEndSlotIndex = context.dataIndexOf(context.toGroupIndex(moveEnd), context.groupInfos);
            // slotsToMove is the number of data slots the moved group owns: the data index at its
            // end minus the data index at its start.
            int slotsToMove = moveEndSlotIndex - removeSlotIndex;

            context.adjustNodeCount(slotsToMove, Math.max(context.groupStart - 1, 0));
            context.reserveGroup(groupSize);

            int[] groups = context.groupInfos;
            int newGroupIndex = context.toGroupIndex(moveEnd);
            int oldGroupIndex = context.toGroupIndex(removeLocation);
            // Copies groupSize five-int records from the moved group's shifted position at moveEnd
            // to the current group's position, within the same array.
            Sets.copyRange(oldGroupIndex * 5, newGroupIndex * 5, (newGroupIndex * 5) + (groupSize * 5), groups, groups);

            // Move the slots
            if (slotsToMove > 0) {
                Object[] slots = context.slots;
                // The source start and the copy length are both derived through slotIndexOf, so
                // the copy works in array positions rather than data indexes.
                int sourceStart = context.slotIndexOf(removeSlotIndex + slotsToMove);
                System.arraycopy(slots, sourceStart, slots, groupSlotIndex, context.slotIndexOf(moveEndSlotIndex + slotsToMove) - sourceStart);
            }

            // Update the data anchors of the moved groups
            int movedSlotsEnd = removeSlotIndex + slotsToMove;
            int finalSlotsMoved = movedSlotsEnd - groupSlotIndex;
            int currentGapStart = context.gapStart;
            int currentGapEnd = context.gapEnd;
            int currentSlotsSize = context.slots.length;
            int currentGroupGap = context.gapBoundary;

            // Each copied record still holds the data index of its old slots, and subtracting
            // finalSlotsMoved rebases it onto the slots just copied. For example, groupSlotIndex
            // 10, removeSlotIndex 30 and slotsToMove 5 give finalSlotsMoved 25, so a stored 35
            // becomes 10. The two adjustIndex calls then convert the result, first under the gap
            // layout captured before the loop and then under the current one.
            for (int i = currentGroup; i < currentGroup + groupSize; i++) {
                int groupIndex = context.toGroupIndex(i);
                int oldIndex = context.dataIndexOf(groupIndex, groups);
                int newIndex = oldIndex - finalSlotsMoved;

                boolean pastGapBoundary = currentGroupGap < groupIndex;
                int anchorIndex = OperationContext.adjustIndex(newIndex, pastGapBoundary ? 0 : currentGapStart, currentGapEnd, currentSlotsSize);
                int updatedIndex = OperationContext.adjustIndex(anchorIndex, context.gapStart, context.gapEnd, context.slots.length);
                groups[groupIndex * 5 + 4] = updatedIndex;
            }

            int insertEnd = moveEnd + groupSize;

            // Starting from the searched position, this removes each consecutive anchor whose
            // location lies in [moveEnd, insertEnd). Removing an anchor shifts the next candidate
            // into currentIndex, which is why the index is never incremented. A negative search
            // result skips the collection entirely.
            int anchorCount = context.anchorCount();
            int currentIndex = ListSearchUtils.searchIndex(context.anchors, moveEnd, anchorCount);
            ArrayList<GroupAnchor> anchorsToMove = new ArrayList<>();
            if (currentIndex >= 0) {
                while (currentIndex < context.anchors.size()) {
                    GroupAnchor anchor = (GroupAnchor) context.anchors.get(currentIndex);
                    int location = context.anchorIndex(anchor);
                    if (!(location >= moveEnd && location < insertEnd)) {
                        break;
                    }
                    anchorsToMove.add(anchor);
                    context.anchors.remove(currentIndex);
                }
            }

            // Adjust the anchors
            int delta = currentGroup - moveEnd;
            int anchorsToMoveSize = anchorsToMove.size();
            for (int i = 0; i < anchorsToMoveSize; i++) {
                GroupAnchor anchor = anchorsToMove.get(i);
                int previousLocation = context.anchorIndex(anchor);
                int newLocation = previousLocation + delta;
                if (newLocation >= context.groupGapStart) {
                    anchor.location = -(anchorCount - newLocation);
                } else {
                    anchor.location = newLocation;
                }

                int insertLocation = ListSearchUtils.searchIndex(context.anchors, newLocation, anchorCount);
                context.anchors.add(insertLocation, anchor);
            }

            // No anchor may remain in the old range at moveEnd once relocation is done.
            if (context.containsAnchors(moveEnd, groupSize)) {
                Assert.error("Unexpectedly removed anchors");
            }

            context.updateParents(anchorParent, context.groupLimit, currentGroup);

            // Slot anchors are updated only when the group owned at least one slot.
            if (slotsToMove > 0) {
                context.updateAnchors(movedSlotsEnd, slotsToMove, moveEnd - 1);
            }
        }
    }

    /**
     * A shared stateless instance; its three constructor arguments are passed unchanged to
     * OperationBase.
     */
    public static final MoveGroupOperation INSTANCE = new MoveGroupOperation(1, 0, 2);

    public MoveGroupOperation(int flags, int updateType, int mergePolicy) {
        super(flags, updateType, mergePolicy);
    }
}
