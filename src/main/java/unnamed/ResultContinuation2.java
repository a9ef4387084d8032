/*
 * Holds the state of a suspended resolveStream call; on resume it stores the outcome, sets the top
 * bit of label, and re-enters resolveStream with null and this object.
 */
package unnamed;

public final class ResultContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public String contentId;
    public String playbackId;
    public final PlaybackService service;

    public ResultContinuation2(PlaybackService sessionSelector, ContinuationImpl completion) {
        super(completion);
        this.service = sessionSelector;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label |= 0x80000000;
        return this.service.resolveStream(null, this);
    }
}
