/*
 * Builds a table, sized to ItemType's constant count, that a switch over ItemType uses to map each
 * ordinal to a case label.
 */
package unnamed;

public abstract class ItemTypeIndexMap {
    
    // Maps the enum's ordinals to the case labels used by switch statements.
    public static final int[] $SwitchMap$unnamed$ItemType;
    
    static {
        int[] indexes = new int[ItemType.values().length];
        try {
            // Ordinals 0 to 6 get labels 1 to 7. Any slot past 6 stays 0, which matches no case.
            // Only NoSuchFieldError is caught.
            indexes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indexes[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            indexes[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            indexes[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            indexes[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            indexes[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            indexes[6] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ItemType = indexes;
    }
}
