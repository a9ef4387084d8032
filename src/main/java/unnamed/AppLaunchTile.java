package unnamed;

import java.util.Objects;

/**
 * A launch into the home screen: /AudioHome/<tab> names the tab; /AudioHome alone, an invalid tab
 * or any other path of the app's host gives no tab (null).
 */
public final class AppLaunchTile extends LaunchSource {
    public final String tab;

    public AppLaunchTile(String tab) {
        this.tab = tab;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof AppLaunchTile && Objects.equals(tab, ((AppLaunchTile) other).tab);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(tab);
    }
}
