package unnamed;

import android.view.KeyEvent;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The compact nav rail's keys: a key pressed inside the rail shows it expanded; right leaves it,
 * collapsing it and handing onExit the entry it scrolled to (null when none matches). Only right is
 * consumed.
 */
public final class RailKeyHandler implements Function1 {
    public final RailScrollState scrollState;
    public final IntStateRef entries;
    public final Function1 onExit;
    public final MutableValue expanded;

    public RailKeyHandler(RailScrollState scrollState, IntStateRef entries, Function1 onExit, MutableValue expanded) {
        this.scrollState = scrollState;
        this.entries = entries;
        this.onExit = onExit;
        this.expanded = expanded;
    }

    @Override
    public Object invoke(Object arg) {
        KeyEvent event = (KeyEvent) arg;
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return Boolean.FALSE;
        }
        if (event.getKeyCode() != KeyEvent.KEYCODE_DPAD_RIGHT) {
            expanded.setValue(Boolean.TRUE);
            return Boolean.FALSE;
        }
        expanded.setValue(Boolean.FALSE);
        NavEntry current = null;
        for (Object entry : (List) entries.getValue()) {
            if (((NavEntry) entry).getId().equals(scrollState.selectedId.getValue())) {
                current = (NavEntry) entry;
            }
        }
        onExit.invoke(current);
        return Boolean.TRUE;
    }
}
