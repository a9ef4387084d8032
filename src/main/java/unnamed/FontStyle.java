/*
 * Wraps an int font style that prints 0 as Normal and 1 as Italic; any other value prints Invalid
 * but is still kept and compared by value in equals and hashCode.
 */
package unnamed;

public final class FontStyle {

    public final int style;

    public FontStyle(int i) {
        this.style = i;
    }

    public String toString() {
        int i = this.style;
        if (i != 0 && i != 1) {
            return "Invalid";
        }
        int i2 = this.style;
        if (i2 == 0) {
            return "Normal";
        }
        if (i2 != 1) {
            return "Invalid";
        }
        return "Italic";
    }

    public boolean equals(Object obj) {
        return (obj instanceof FontStyle) && this.style == ((FontStyle) obj).style;
    }

    public int hashCode() {
        return Integer.hashCode(this.style);
    }
}
