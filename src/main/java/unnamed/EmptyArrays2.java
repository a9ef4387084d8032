/*
 * Keeps one shared zero-length int array, EMPTY, set when the class is first loaded.
 */
package unnamed;

public abstract class EmptyArrays2 {
    public static final int[] EMPTY;

    static {
        new androidx.collection.MutableIntList(0);
        EMPTY = new int[0];
    }
}
