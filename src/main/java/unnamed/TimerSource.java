package unnamed;

import java.util.ArrayList;

/**
 * The in-app toast host: the messages waiting to be shown and whether the toast is visible. A
 * shown toast hides itself after a while (ArcusSyncJob).
 */
public final class TimerSource {
    public final ArrayList pending = new ArrayList();
    public final MutableValue visible = MutableStateFactory.createState(Boolean.FALSE);
}
