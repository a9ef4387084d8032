/*
 * Static lookup tables mapping enum ordinals to switch case numbers, built once when the class
 * loads.
 */
package unnamed;

public abstract class EnumSwitchMaps2 {
    /**
     * Holds the table sized by SwitchPhase.values(). Ordinals 3, 2, 1, 0 map to cases 1, 2, 3, 4,
     * so a switch on ordinal 0 takes case 4.
     */
    public static final int[] $SwitchMap$unnamed$SwitchTarget;

    static {
        // Each table has one slot per constant of its enum, and any ordinal left unset stays 0,
        // matching no case. Each enum must have more constants than the highest index written into
        // its table, for example at least seven for SwitchCategory.
        int[] targetMap = new int[SwitchTarget.values().length];
        try {
            targetMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            targetMap[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            targetMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        // SwitchCategory ordinals 0, 4, 2, 1, 3, 5, 6 map to cases 1 through 7 in that order.
        int[] categoryMap = new int[SwitchCategory.values().length];
        try {
            categoryMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[3] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[6] = 7;
        } catch (NoSuchFieldError e) {}
        int[] phaseMap = new int[SwitchPhase.values().length];
        try {
            phaseMap[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            phaseMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            phaseMap[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            phaseMap[0] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$SwitchTarget = phaseMap;
        // SwitchChoice ordinals 2, 0, 1 and SwitchKind ordinals 2, 4, 3, 5, 1, 0 likewise map to
        // cases counting up from 1.
        int[] choiceMap = new int[SwitchChoice.values().length];
        try {
            choiceMap[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            choiceMap[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            choiceMap[1] = 3;
        } catch (NoSuchFieldError e) {}
        int[] kindMap = new int[SwitchKind.values().length];
        try {
            kindMap[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            kindMap[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            kindMap[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            kindMap[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            kindMap[1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            kindMap[0] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
