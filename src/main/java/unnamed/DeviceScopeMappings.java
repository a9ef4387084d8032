package unnamed;

/**
 * Maps a device-picker hint (InstallState ordinal) to the hint text the picker shows: 1 for
 * "everywhere", 2 for "create groups", 0 for "here".
 */
public final class DeviceScopeMappings {
    public static final int[] scopeOrdinalMap = new int[InstallState.values().length];

    static {
        scopeOrdinalMap[InstallState.EVERYWHERE.ordinal()] = 1;
        scopeOrdinalMap[InstallState.CREATE_GROUPS.ordinal()] = 2;
    }

    private DeviceScopeMappings() {
    }
}
