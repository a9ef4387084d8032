/*
 * Base for objects built either from an int (kind 0, which prints as four characters, high byte
 * first, e.g. 0x41424344 as ABCD) or empty (kind 1, with flags starting at 0); hasFlags is true
 * only when every requested bit is set.
 */
package unnamed;

public abstract class Tagged {
    public final int kind;
    public int flags;

    public static String fourCcToString(int i) {
        return "" + ((char) ((i >> 24) & 255)) + ((char) ((i >> 16) & 255)) + ((char) ((i >> 8) & 255)) + ((char) (i & 255));
    }

    public static int getFirstByte(int i) {
        return (i >> 24) & 255;
    }

    public String toString() {
        switch (this.kind) {
            case 0:
                return fourCcToString(this.flags);
            default:
                return super.toString();
        }
    }

    public Tagged(int i) {
        this.kind = 0;
        this.flags = i;
    }

    public Tagged() {
        this.kind = 1;
    }

    public void addFlags(int i) {
        this.flags = i | this.flags;
    }

    public boolean hasFlags(int i) {
        return (i & this.flags) == i;
    }
}
