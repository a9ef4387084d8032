package unnamed;

import kotlin.jvm.functions.Function2;

/** Which tab a launch link asks for against the page the home screen shows. */
public final class TabPolicy {
    /**
     * (tab, shownPage) -> Boolean: true when the shown page already is the asked tab, so a launch
     * does not select it again.
     */
    public static final Function2 keepsShownPage = (tab, shownPage) ->
            shownPage != null && ((HomePage) shownPage).tab.equals(tab);

    private TabPolicy() {
    }
}
