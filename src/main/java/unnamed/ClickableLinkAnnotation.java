/*
 * Link annotation that carries a string tag and an optional style, and compares two annotations by
 * value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ClickableLinkAnnotation extends LinkAnnotation {
    public final String tag;
    public final QuadState style;

    public ClickableLinkAnnotation(String str, QuadState quadState) {
        this.tag = str;
        this.style = quadState;
    }

    @Override // unnamed.LinkAnnotation
    public final QuadState getStyle() {
        return this.style;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClickableLinkAnnotation)) {
            return false;
        }
        ClickableLinkAnnotation clickableLinkAnnotation = (ClickableLinkAnnotation) obj;
        // The style may be null and is compared null-safely. The tag is expected to be non-null.
        return this.tag.equals(clickableLinkAnnotation.tag) && Intrinsics.areEqual(this.style, clickableLinkAnnotation.style);
    }

    @Override
    public final int hashCode() {
        // Example: a tag hash of 2 and a null style give (2*31 + 0)*31 = 1922.
        int hashCode = this.tag.hashCode() * 31;
        QuadState quadState = this.style;
        return (hashCode + (quadState != null ? quadState.hashCode() : 0)) * 31;
    }

    @Override
    public final String toString() {
        return Strings.concat("LinkAnnotation.Clickable(tag=", this.tag, ")");
    }
}
