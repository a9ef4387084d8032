/*
 * Maps any input to a new SeekAction for owner: mode 0 gives SeekAction(owner, 1) and any other
 * mode gives SeekAction(owner, 0). The input is cast to Payload but not otherwise used, so a
 * non-Payload object throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ModeFunction implements Function1 {
    public final int mode;
    public final SeekController owner;

    public ModeFunction(SeekController owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object input) {
        int mode = this.mode;
        SeekController owner = this.owner;
        Payload payload = (Payload) input;
        switch (mode) {
            case 0:
                return new SeekAction(owner, 1);
            default:
                return new SeekAction(owner, 0);
        }
    }
}
