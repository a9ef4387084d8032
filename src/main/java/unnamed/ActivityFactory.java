package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import dagger.hilt.internal.GeneratedComponentManager;

import com.amazon.audiohome.MainActivity;

/**
 * Makes the activity's ViewModel-store entries. Kind 2 builds the retained component from the
 * application graph, with the creation extras the store was asked with.
 */
public final class ActivityFactory implements ViewModelProvider.Factory {
    public final int kind;
    public final MainActivity activity;

    public ActivityFactory(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        AppComponentImpl graph = (AppComponentImpl) ((GeneratedComponentManager) this.activity.getApplication()).generatedComponent();
        return modelClass.cast(new RetainedComponentViewModel(new RetainedComponentImpl(graph, new ExtrasHolder(extras))));
    }
}
