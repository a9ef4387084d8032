package unnamed;

/**
 * Maps a device-picker hint (InstallState ordinal) to the hint text the picker shows: 1 for
 * "everywhere", 2 for "create groups", 0 for "here". The hint values the core names so far all
 * read as "here".
 */
public final class DeviceScopeMappings {
    public static final int[] scopeOrdinalMap = new int[InstallState.values().length];

    private DeviceScopeMappings() {
    }
}
