package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The platform keys of DesignTokens (each with its base text size there), by id.
 */
public enum ScreenProfile {
   Mobile("mobile"),
   MobileSm("mobile-sm"),
   Web("web"),
   HubMd("hub-md"),
   HubLg("hub-lg"),
   HubXl("hub-xl"),
   Hub2xl("hub-2xl");

   public static final List<ScreenProfile> entries = Collections.unmodifiableList(Arrays.asList(values()));

   public final String id;

   ScreenProfile(String id) {
      this.id = id;
   }
}
