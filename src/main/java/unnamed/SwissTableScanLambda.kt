package unnamed

/**
 * Yields every occupied slot of the table, recording its index in `cursor`
 * before each element is yielded.
 */
fun swissTableScanLambda(
    table: SlotSetView,
    cursor: SlotCursor,
): suspend SequenceScope<Any?>.() -> Unit = scan@{
    val metadata = table.backing.metadata
    val lastGroup = metadata.size - 2
    // Fewer than two metadata words leave no group to scan.
    if (lastGroup < 0) return@scan
    for (groupIndex in 0..lastGroup) {
        var group = metadata[groupIndex]
        // A group in which every slot is empty or deleted has all these bits set and is skipped.
        if (((group.inv() shl 7) and group and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
            // Only 7 slots of the last group are read.
            val slotCount = 8 - ((groupIndex - lastGroup).inv() ushr 31)
            for (slotIndex in 0 until slotCount) {
                // A control byte below 0x80 marks an occupied slot.
                if ((group and 0xFFL) < 0x80L) {
                    // Each group covers eight slots, so slot 3 of group 2 is element 19.
                    val matchIndex = (groupIndex shl 3) + slotIndex
                    cursor.current = matchIndex
                    yield(table.backing.elements[matchIndex])
                }
                group = group shr 8
            }
            // Only the last group has 7 slots, so the scan ends there.
            if (slotCount != 8) return@scan
        }
    }
}
