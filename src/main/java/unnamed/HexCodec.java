/*
 * Builds at class load a 128-entry table that maps ASCII codes to digit values for bases up to 36.
 */
package unnamed;

import java.util.Arrays;

public abstract class HexCodec {
    // Value of each ASCII digit and letter (0-35), -1 for every other character.
    public static final byte[] hexValueTable;

    static {
        byte[] table = new byte[128];
        Arrays.fill(table, (byte) -1);
        byte value;
        for (int digit = 0; digit < 10; ++digit) {
            value = (byte) digit;
            // '0' is 48, so the digits map to 0-9.
            table[digit + 48] = value;
        }

        for (int letter = 0; letter < 26; ++letter) {
            value = (byte) (letter + 10);
            // 'A' is 65 and 'a' is 97, so both cases map to 10-35.
            table[letter + 65] = value;
            table[letter + 97] = value;
        }

        hexValueTable = table;
    }
}
