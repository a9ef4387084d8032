package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function2;

/**
 * A scene of the navigation display: the back-stack entries it shows, the entries behind it and the
 * content that draws them (SinglePaneScene; SceneState holds the current one).
 */
public interface NavScene {
    Object getKey();

    List getEntries();

    List getPreviousEntries();

    Function2 getContent();
}
