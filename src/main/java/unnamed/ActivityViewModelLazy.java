package unnamed;

import kotlin.Lazy;
import com.amazon.audiohome.MainActivity;

/**
 * Creates the retained component once, on first getValue, through the activity's ViewModel store.
 * Later calls return the cached reference.
 */
public final class ActivityViewModelLazy implements Lazy {
   public volatile RetainedComponent component;
   public final Object lock = new Object();
   public final MainActivity activity;
   public final MainActivity factoryActivity;

   public ActivityViewModelLazy(MainActivity activity) {
      this.activity = activity;
      this.factoryActivity = activity;
   }

   @Override
   public final boolean isInitialized() {
      return this.component != null;
   }

   @Override
   public final Object getValue() {
      // Double-checked locking. The field is volatile, so a reader outside the lock sees a fully
      // set reference.
      if(this.component == null) {
         Object monitor = this.lock;
         synchronized(monitor) {
            if(this.component == null) {
               ViewModelStoreActivity owner = this.activity;
               MainActivity factoryOwner = this.factoryActivity;
               ActivityFactory factory = new ActivityFactory(2, factoryOwner);
               ModelStore store = owner.viewModelStore();
               CreationExtrasMap extras = owner.creationExtras();
               ModelProvider provider = new ModelProvider(store, factory, extras);
               KotlinClassRef modelClass = ClassRefs.of(RetainedComponentViewModel.class);
               String name = modelClass.qualifiedName();
               // A class with no qualified name cannot form the store key, so it is rejected
               // before anything is created.
               if(name == null) {
                  throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
               }

               // The key prefix plus the class name gives one fixed key per class. Every lookup
               // therefore reaches the same ViewModel in the store.
               this.component = ((RetainedComponentViewModel)provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name))).component;
            }
         }
      }

      return this.component;
   }
}
