/*
 * Mutable home-screen model holding the tab and section lists, the current tab string, an optional
 * content type and a flag, compared, hashed and printed by value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

public final class HomePage {
    public ArrayList tabs;
    public String tab;
    public ArrayList sections;
    public String contentType;
    public boolean amlFragment;

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof HomePage) {
                HomePage homePage = (HomePage) o;
                // tabs, tab and sections must be non-null here, while contentType may be null and
                // two nulls count as equal.
                if (this.tabs.equals(homePage.tabs) && this.tab.equals(homePage.tab) && this.sections.equals(homePage.sections) && Intrinsics.areEqual(this.contentType, homePage.contentType) && this.amlFragment == homePage.amlFragment) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order that equals checks them, and a null contentType adds
        // 0, so equal pages give equal hashes.
        int tabsHash = this.tabs.hashCode();
        int tabHash = UniffiHelpers.hashCombineString(tabsHash * 31, 31, this.tab);
        int sectionsHash = CommonUtils.hashList(this.sections, tabHash, 31);
        String contentType = this.contentType;
        return Boolean.hashCode(this.amlFragment) + ((sectionsHash + (contentType == null ? 0 : contentType.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        ArrayList tabs = this.tabs;
        String tab = this.tab;
        ArrayList sections = this.sections;
        boolean amlFragment = this.amlFragment;
        java.lang.StringBuilder sb = new java.lang.StringBuilder("HomePage(tabs=");
        sb.append(tabs);
        sb.append(", tab=");
        sb.append(tab);
        sb.append(", sections=");
        sb.append(sections);
        sb.append(", contentType=");
        sb.append(this.contentType);
        sb.append(", amlFragment=");
        // The flag is appended last through appendBooleanAndString, which is also handed the
        // closing parenthesis.
        return CommonUtils.appendBooleanAndString(sb, amlFragment, ")");
    }
}
