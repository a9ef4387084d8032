/*
 * Three lifecycle levels, each tied to an int from 0 to 2. A static table maps each int back to
 * its constant, so 1 maps to SURVIVE_CLIENT_DEATH.
 */
package amazon.speech.simclient.context;

import java.util.HashMap;

public enum Lifecycle {
    TRANSIENT(0),
    SURVIVE_CLIENT_DEATH(1),
    PERSISTENT(2);
    
    private static final HashMap<Integer, Lifecycle> LOOKUP = new HashMap<>();
    private final int value;

    static {
        // Static initializers run in textual order, so the constants and LOOKUP already exist when
        // this loop runs.
        for (Lifecycle lifecycle : values()) {
            LOOKUP.put(Integer.valueOf(lifecycle.value), lifecycle);
        }
    }

    private Lifecycle(int value) {
        this.value = value;
    }
}
