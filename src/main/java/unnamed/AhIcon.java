/*
 * Immutable value holding an icon's role, neo, outline and solid lists, a solid-by-default flag
 * and an optional variant. Its equals, hashCode and toString cover all six fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class AhIcon {

    public final String role;
    public final String neo;
    public final List outline;
    public final List solid;
    public final boolean solidByDefault;
    public final String variant;

    public AhIcon(String role, String neo, List outline, List solid, boolean solidByDefault, String variant) {
        this.role = role;
        this.neo = neo;
        this.outline = outline;
        this.solid = solid;
        this.solidByDefault = solidByDefault;
        this.variant = variant;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AhIcon)) return false;
        AhIcon other = (AhIcon) o;
        // role, neo and outline are dereferenced directly, so they must be non-null here. solid
        // and variant go through null-tolerant comparisons.
        return role.equals(other.role) && neo.equals(other.neo) && outline.equals(other.outline) && Intrinsics.areEqual(solid, other.solid) && solidByDefault == other.solidByDefault && Intrinsics.areEqual(variant, other.variant);
    }

    @Override
    public final int hashCode() {
        int hash = CommonUtils.hashObject(role.hashCode() * 31, 31, neo);
        int hash2 = (outline.hashCode() + hash) * 31;
        // A null solid or variant adds 0 to the hash, which matches equals treating two nulls as
        // equal.
        int hash3 = CommonUtils.hashBoolean((hash2 + (solid == null ? 0 : solid.hashCode())) * 31, 31, solidByDefault);
        return hash3 + (variant != null ? variant.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // An absent solid or variant is printed as "null".
        return UniffiHelpers.startBuilder("AhIcon(role=", role, ", neo=", neo, ", outline=").append(outline).append(", solid=").append(solid)
                .append(", solidByDefault=").append(solidByDefault).append(", variant=").append(variant).append(")").toString();
    }
}
