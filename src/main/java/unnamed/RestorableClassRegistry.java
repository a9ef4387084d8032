/*
 * Saved-state provider that registers under "androidx.savedstate.Restarter" when built and
 * collects class names in insertion order, without duplicates. a() writes those names into a
 * Bundle under "classes_to_restore".
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public final class RestorableClassRegistry implements uv2 {
   public final LinkedHashSet classNames = new LinkedHashSet<>();

   public RestorableClassRegistry(id1 holder) {
      // Registering in the constructor makes the provider active as soon as it exists.
      holder.T("androidx.savedstate.Restarter", this);
   }

   @Override
   public final Bundle a() {
      Bundle bundle = rk3.A(Arrays.copyOf(new af2[0], 0));
      List names = my.n0(this.classNames);
      bundle.putStringArrayList("classes_to_restore",
            names instanceof ArrayList ? (ArrayList) names : new ArrayList<>(names));
      return bundle;
   }
}
