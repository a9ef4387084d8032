/*
 * ViewModel factory that returns a new OrderedStore from every create call.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class DefaultNodeFactory implements ViewModelProvider.Factory {
    @Override
    public final <T extends ViewModel> T create(Class<T> context, CreationExtras options) {
        // Unchecked cast, so a request for a ViewModel type OrderedStore can't be assigned to
        // fails where the result is used.
        return (T) new OrderedStore();
    }
}
