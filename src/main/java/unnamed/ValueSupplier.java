/*
 * Supplies a value picked by kind from one payload. Kinds 0 and 1 read a StateSource, through its
 * state's getValue or its currentValue. Any other kind groups the entries of a PendingKeys list
 * into a new MultiValueStore.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.collection.MutableScatterMap;
import java.util.ArrayList;

public final class ValueSupplier implements Function0 {
    public final int kind;
    public final Object payload;

    public ValueSupplier(int switchingField, Object arg1) {
        this.kind = switchingField;
        this.payload = arg1;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                return ((StateSource) payload).state.getValue();
            case 1:
                return ((StateSource) payload).currentValue();
            default:
                PendingKeys pendingKeys = (PendingKeys) payload;
                ArrayList list = pendingKeys.entries;
                int size = list.size();
                // The initial capacity is the entry count, and an empty list yields a store over
                // an empty map.
                MutableScatterMap store = new MutableScatterMap(size);

                int size2 = list.size();
                for (int k = 0; k < size2; k++) {
                    GroupKeyEntry entry = (GroupKeyEntry) list.get(k);
                    Object b = entry.objectKey;
                    int i = entry.key;
                    // An entry with an objectKey goes under a PairedKey of its int key and that
                    // object, and one without goes under the boxed int alone. For example, entries
                    // (5, null) and (5, obj) get the keys 5 and PairedKey(5, obj).
                    Object key = (b != null)
                            ? new PairedKey(Integer.valueOf(i), entry.objectKey)
                            : Integer.valueOf(i);
                    MultiValueStore.add(store, key, entry);
                }
                return new MultiValueStore(store);
        }
    }
}
