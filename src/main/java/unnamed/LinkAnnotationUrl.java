/*
 * A LinkAnnotation that holds a url and a nullable QuadState style, which getStyle returns. equals
 * and hashCode use both fields, while toString shows only the url.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LinkAnnotationUrl extends LinkAnnotation {
    public final String url;
    public final QuadState style;

    public LinkAnnotationUrl(String url, QuadState quadState) {
        this.url = url;
        this.style = quadState;
    }

    @Override
    public final QuadState getStyle() {
        return this.style;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LinkAnnotationUrl)) {
            return false;
        }
        LinkAnnotationUrl linkAnnotationUrl = (LinkAnnotationUrl) other;
        // A null url makes this throw NullPointerException. style may be null on either side, and
        // two nulls count as equal.
        if (!this.url.equals(linkAnnotationUrl.url)) {
            return false;
        }
        return Intrinsics.areEqual(this.style, linkAnnotationUrl.style);
    }

    @Override
    public final int hashCode() {
        // The result is the url hash times 31, plus the style hash (or 0 for a null style), times
        // 31 again. Example: a url hash of 2 with a null style gives (62 + 0) * 31 = 1922.
        int result = this.url.hashCode() * 31;
        QuadState quadState = this.style;
        return (result + (quadState != null ? quadState.hashCode() : 0)) * 31;
    }

    @Override
    public final String toString() {
        String str = this.url;
        return CommonUtils.concatThree("LinkAnnotation.Url(url=", str, ")");
    }
}
