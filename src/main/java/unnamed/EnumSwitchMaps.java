/*
 * Builds switch lookup tables that turn an enum constant's ordinal into a dense case number, one
 * table each for ModeKind, ActionKind and ItemKind. Every slot starts at 0, which means no case.
 * Each try block fills one slot and ignores NoSuchFieldError.
 */
package unnamed;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$unnamed$ModeKind;

    static {
        // For ModeKind, ordinal 0 is left at 0 and so falls to the default branch, while ordinals
        // 1 and 2 map to cases 1 and 2.
        int[] modeMap = new int[ModeKind.values().length];
        try {
            modeMap[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            modeMap[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$ModeKind = modeMap;
        // ActionKind ordinals 0 to 5 map to cases 1 to 6, each one above its ordinal.
        int[] actionMap = new int[ActionKind.values().length];
        try {
            actionMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            actionMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            actionMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            actionMap[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            actionMap[4] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            actionMap[5] = 6;
        } catch (NoSuchFieldError e) {
        }
        // ItemKind uses the same shift: ordinal 0 becomes case 1, up to ordinal 6 as case 7.
        int[] itemMap = new int[ItemKind.values().length];
        try {
            itemMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            itemMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            itemMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            itemMap[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            itemMap[4] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            itemMap[5] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            itemMap[6] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
