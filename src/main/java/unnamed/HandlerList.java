package unnamed;

import java.util.ArrayList;

/** The handlers of a value chain (each a Function1 on an ItemValueHolder), run in list order. */
public final class HandlerList extends ArrayList {
}
