/*
 * Callback interface that receives two ValuePair arguments on each change.
 */
package unnamed;

public interface PairUpdateListener {
    void onChanged(ValuePair pair1, ValuePair pair2);
}
