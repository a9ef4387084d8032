/*
 * Font family marker whose only own behaviour is the fixed name returned by toString.
 */
package unnamed;

public final class DefaultFontFamily extends FontFamily
{
    @Override
    public final String toString() {
        return "FontFamily.Default";
    }
}
