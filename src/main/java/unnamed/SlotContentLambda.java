/*
 * A composable body that draws one glyph button in a Now Playing control slot, picking its icon
 * path, description and click action by kind. When the composer allows the group to be skipped it
 * draws nothing; otherwise it works out the box and calls controlButton.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * A glyph button in a control slot, by kind: 0 the devices button (opens the device picker), 1
 * the queue button (opens the up-next queue), 2 the more button (opens the more menu). The box
 * comes from the slot's drawn and target rects through boxOf.
 */
public final class SlotContentLambda implements Function2 {
    public final RequestContext requestContext;
    public final Function2 boxOf;
    public final SlotBox target;
    public final float controlSize;
    public final int kind;

    public SlotContentLambda(RequestContext requestContext, Function2 boxOf, SlotBox target, float controlSize, int kind) {
        this.requestContext = requestContext;
        this.boxOf = boxOf;
        this.target = target;
        this.controlSize = controlSize;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object c, Object flags) {
        Composer composer = (Composer) c;
        // Bit 0 of flags is passed as the changed flag, and the group runs unless the low two bits
        // equal 2. When skipped, the composer moves past the group's end, so the earlier output is
        // kept.
        if (!composer.shouldExecute(((Integer) flags) & 1, (((Integer) flags) & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The box is worked out again from the slot's drawn and target rects on every run that
        // isn't skipped.
        PayloadB payloadB = (PayloadB) this.boxOf.invoke(this.target.drawn, this.target.target);
        NowPlayingViewModel sink = this.requestContext.sink;
        String path;
        String description;
        Function0 onClick;
        switch (this.kind) {
            case 0:
                path = NowPlayingComposablesKt.CAST_PATH;
                description = "devices";
                onClick = () -> {
                    sink.showOverlay(DialogState.INSTANCE);
                    return Unit.INSTANCE;
                };
                break;
            case 1:
                path = NowPlayingComposablesKt.QUEUE_PATH;
                description = "queue";
                onClick = () -> {
                    sink.onQueueOpen();
                    return Unit.INSTANCE;
                };
                break;
            // Any kind other than 0 or 1 lands here, so it gets the more button.
            default:
                path = NowPlayingComposablesKt.MORE_PATH;
                description = "more";
                onClick = () -> {
                    sink.showOverlay(MoreAction.INSTANCE);
                    return Unit.INSTANCE;
                };
                break;
        }
        NowPlayingComposablesKt.controlButton(payloadB, path, true, false, description, onClick, this.controlSize, composer, 0);
        return Unit.INSTANCE;
    }
}
