/*
 * Passes its string and int arguments unchanged to the EnumValueBase constructor.
 */
package unnamed;

public final class NamedEnumValue extends EnumValueBase {
    public NamedEnumValue(String str, int i) {
        super(str, i);
    }
}
