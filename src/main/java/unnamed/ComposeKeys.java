package unnamed;

import androidx.compose.runtime.OpaqueKey;

/** The object keys compositions give their own groups: referenceKey marks a composition context reference. */
public abstract class ComposeKeys {
    public static final OpaqueKey referenceKey = new OpaqueKey("reference");
}
