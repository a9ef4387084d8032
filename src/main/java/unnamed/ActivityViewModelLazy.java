/*
 * Lazily looks up a RetainedComponentViewModel in the activity's ViewModelStore and caches the
 * RetainedComponentImpl it holds. Callers read the value through getValue, which uses
 * double-checked locking so that only one thread builds the provider. Later calls return the
 * cached field without locking.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import com.amazon.audiohome.MainActivity;

public final class ActivityViewModelLazy implements Lazy {
   /**
    * Declared volatile so that a thread reading it outside the lock sees the reference stored
    * under the lock.
    */
   public volatile RetainedComponentImpl component;
   public final Object lock = new Object();
   public final MainActivity activity;
   public final MainActivity factoryActivity;

   public ActivityViewModelLazy(MainActivity activity) {
      this.activity = activity;
      this.factoryActivity = activity;
   }

   @Override
   public final boolean isInitialized() {
      // Reads without locking and is true only after getValue has stored a component.
      return this.component != null;
   }

   @Override
   public final Object getValue() {
      if(this.component == null) {
         Object monitor = this.lock;
         synchronized(monitor) {
            // Checked a second time inside the lock because another thread may have filled the
            // field while this one waited.
            if(this.component == null) {
               ComponentActivity owner = this.activity;
               MainActivity factoryOwner = this.factoryActivity;
               ActivityFactory factory = new ActivityFactory(2, factoryOwner);
               ViewModelStore store = owner.getViewModelStore();
               CreationExtras extras = owner.getDefaultViewModelCreationExtras();
               ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
               KClass modelClass = Reflection.getOrCreateKotlinClass(RetainedComponentViewModel.class);
               // A class with no qualified name cannot form the store key, so the lookup stops
               // here with an exception.
               String name = modelClass.getQualifiedName();
               if(name == null) {
                  throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
               }

               // The key is the provider's default-key prefix plus the class name, so repeated
               // lookups on the same store share one view model instead of creating another.
               this.component = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name), RetainedComponentViewModel.class).component;
            }
         }
      }

      return this.component;
   }
}
