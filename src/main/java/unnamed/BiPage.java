/*
 * Value type pairing a page id with an optional content type, with field-wise equality and a
 * matching hash.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BiPage {
    public String pageId;
    public String pageContentType;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {


            if (other instanceof BiPage) {
                BiPage biPage = (BiPage) other;

                // pageId is dereferenced here and in hashCode, so it must be non-null;
                // pageContentType may be null, and two nulls match.
                if (this.pageId.equals(biPage.pageId) &&
                        Intrinsics.areEqual(this.pageContentType, biPage.pageContentType)) {
                    return true;
                }
            }

            return false;
        }


        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.pageId.hashCode();
        String contentType = this.pageContentType;
        // The hash is 31 times the id hash plus the type hash, using 0 for a null type.
        return (contentType == null ? 0 : contentType.hashCode()) + (hashCode * 31);
    }

    @Override
    public final String toString() {
        return UniffiHelpers.concatStrings("BiPage(pageId=", this.pageId, ", pageContentType=", pageContentType, ")");
    }
}
