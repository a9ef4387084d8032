package unnamed;

/**
 * Reads the five-int group records of a slot table.
 */
public final class SlotGroups {
    private SlotGroups() {
    }

    public static int dataStart(int group, int[] groups) {
        return groups[group * 5 + 4];
    }
}
