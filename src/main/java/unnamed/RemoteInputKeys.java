package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

/** The key codes of a remote's d-pad (up, down, left, right, centre): pressing one switches to remote input. */
public abstract class RemoteInputKeys {
    public static final Set CODES = SetsKt.setOf(19, 20, 21, 22, 23);
}
