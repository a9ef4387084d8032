/*
 * Finishes a seek. It clears the seek state's l flag, stores the position and duration in it, then
 * hands that state to the callback returned by source.l.e(), if there is one.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SeekCompletionAction implements Function0 {
    public final SeekController controller;
    public final long position;
    public final long duration;
    public final SeekSource source;

    public SeekCompletionAction(SeekController seekController, long position, long duration, SeekSource seekSource) {
        this.controller = seekController;
        this.position = position;
        this.duration = duration;
        this.source = seekSource;
    }

    @Override
    public final Object invoke() {
        SeekController seekController = this.controller;
        // The state is written before the callback runs, so the callback sees the new values. A
        // null callback only skips the notification.
        seekController.getSeekState().l = false;
        seekController.getSeekState().m = this.position;
        seekController.getSeekState().n = this.duration;
        Function1 callback = this.source.l.e();
        if (callback != null) {
            callback.b(seekController.getSeekState());
        }
        return Unit.INSTANCE;
    }
}
