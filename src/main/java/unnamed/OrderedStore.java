/*
 * ViewModel whose map keeps entries in insertion order for iteration.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;

public final class OrderedStore extends ViewModel {
    public final LinkedHashMap entries = new LinkedHashMap();
}
