package unnamed;

import java.util.List;

/**
 * A scene of the navigation display: the back-stack entries it shows, the entries behind it and the
 * content that draws them (SinglePaneScene; SceneState holds the current one).
 */
public interface NavScene {
    Object getKey();

    List getEntries();

    List getPreviousEntries();

    ComposableContent getContent();
}
