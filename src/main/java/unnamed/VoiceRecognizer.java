/*
 * Recognises a tap-style click on top of PressGestureNode along two input paths: onPointerEvent
 * tracks a TouchSample in candidate, and onInputEvent tracks a Candidate in activeCandidate. On
 * the Main pass, a down press starts tracking, a release of all entries fires performClick, and
 * consumption or leaving the allowed area cancels. The Final pass cancels if other input was
 * consumed and resets a recognised state to idle. gestureState moves between idle, waiting and
 * recognized, and clearCandidate returns it to idle.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

public final class VoiceRecognizer extends PressGestureNode {
    public TouchSample candidate;
    public Candidate activeCandidate;

    @Override
    public final void onReset() {
        clearCandidate(true);
    }

    @Override
    public final void onPointerEvent(SampleList sampleList, JobRef jobRef, long j) {
        super.onPointerEvent(sampleList, jobRef, j);
        if (jobRef == JobRef.Main) {
            // While a press is in progress, the first sample not yet released decides: as long as
            // any sample is held, the press survives only if none is consumed or outside the
            // bounds widened by extendedBounds.
            if (this.candidate != null) {
                List list = sampleList.samples;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    if (!MovableContentApplier.isReleased((TouchSample) list.get(i))) {
                        long extended = extendedBounds(j);
                        int size2 = list.size();
                        for (int i2 = 0; i2 < size2; i2++) {
                            TouchSample touchSample = (TouchSample) list.get(i2);
                            if (touchSample.isConsumed() || MovableContentApplier.isOutOfBounds(touchSample, j, extended)) {
                                clearCandidate(false);
                                return;
                            }
                        }
                        return;
                    }
                }
                ((TouchSample) list.get(0)).consume();
                // Reached only once every sample is released; the first sample has just been
                // consumed, the click fires only while enabled, and the candidate is dropped
                // either way.
                if (this.enabled) {
                    this.gestureState = "recognized";
                    TouchSample touchSample2 = this.candidate;
                    touchSample2.getClass();
                    releasePress(touchSample2.position, false);
                    performClick();
                }
                this.candidate = null;
                return;
            }
            // With no press tracked, a primary down claims the first sample; the pressed callback
            // and the waiting state come only while enabled.
            if (Worker.isPrimaryDown(sampleList, true)) {
                TouchSample touchSample3 = (TouchSample) sampleList.samples.get(0);
                touchSample3.consume();
                this.candidate = touchSample3;
                if (this.enabled) {
                    this.gestureState = "waiting";
                    onSamplePressed(touchSample3);
                }
            }
        } else if (jobRef == JobRef.Final) {
            if (this.candidate != null) {
                List list2 = sampleList.samples;
                int size3 = list2.size();
                for (int i3 = 0; i3 < size3; i3++) {
                    TouchSample touchSample4 = (TouchSample) list2.get(i3);
                    // During the Final pass, any consumed sample other than the tracked one
                    // cancels the press.
                    if (touchSample4.isConsumed() && touchSample4 != this.candidate) {
                        clearCandidate(false);
                        break;
                    }
                }
            }
            // recognized lasts only until this Final pass, then drops to idle.
            if (ModifierUtils.safeEquals(this.gestureState, "recognized")) {
                this.gestureState = "idle";
            }
        }
    }

    @Override
    public final boolean handleKeyDown(KeyEvent keyEvent) {
        // Key down is never claimed, while every key up triggers performClick.
        return false;
    }

    @Override
    public final void handleKeyUp(KeyEvent keyEvent) {
        performClick();
    }

    public final void clearCandidate(boolean z) {
        // true clears the input-event path's activeCandidate and false the pointer path's
        // candidate; both cancel the press with the same flag and reset to idle.
        if (z) {
            this.activeCandidate = null;
        } else {
            this.candidate = null;
        }
        cancelPress(z);
        this.gestureState = "idle";
    }

    @Override
    public final void onDetach() {
        SuspendingBuffer suspendingBuffer = this.interactionSource;
        // A press interaction still open gets a matching ExitInteraction before detaching; with no
        // interaction source nothing is emitted, but pendingInteraction is cleared regardless.
        if (suspendingBuffer != null) {
            EnterInteraction enterInteraction = this.pendingInteraction;
            if (enterInteraction != null) {
                suspendingBuffer.tryEmit(new ExitInteraction(enterInteraction));
            }
        }
        this.pendingInteraction = null;
        clearCandidate(false);
    }

    @Override
    public final void onInputEvent(CacheConfig cacheConfig, JobRef jobRef) {
        ArrayList arrayList = (ArrayList) cacheConfig.payload;
        // The IndicationNode is created and attached at most once, the first time input arrives
        // while enabled.
        ensureInitialized();
        if (this.enabled && this.indicationNode == null) {
            IndicationNode indicationNode = new IndicationNode(this);
            attachDelegate(indicationNode);
            this.indicationNode = indicationNode;
        }
        if (jobRef == JobRef.Main) {
            if (this.activeCandidate == null) {
                int size = arrayList.size();
                // As soon as any entry is down, the first entry of the list is consumed and stored
                // as the active press; entering waiting and the pressed callback also need
                // enabled.
                for (int i = 0; i < size; i++) {
                    if (Items.isDown((Candidate) arrayList.get(i))) {
                        Candidate candidate = (Candidate) arrayList.get(0);
                        candidate.consumed = true;
                        this.activeCandidate = candidate;
                        if (this.enabled) {
                            this.gestureState = "waiting";
                            onCandidatePressed(candidate);
                        }
                        return;
                    }
                }
                return;
            }
            int size2 = arrayList.size();
            for (int i2 = 0; i2 < size2; i2++) {
                Candidate candidate2 = (Candidate) arrayList.get(i2);
                // A consumed sample, one still pressed, or one not pressed before means this is not
                // a release. The press cancels on consumption or on travel beyond touch slop from
                // the press position.
                if (candidate2.consumed || candidate2.pressed || !candidate2.previousPressed) {
                    // For example, with a touch slop of 8, a move whose reported distance from the
                    // press position is 10 cancels the press, while 5 keeps it waiting.
                    float d = ((ViewConfig) ColorUtils.readCompositionLocal(this, Locals.viewConfiguration)).touchSlop();
                    int size3 = arrayList.size();
                    for (int i3 = 0; i3 < size3; i3++) {
                        Candidate candidate3 = (Candidate) arrayList.get(i3);
                        long j = candidate3.position;
                        Candidate candidate4 = this.activeCandidate;
                        candidate4.getClass();
                        if (candidate3.consumed || Math.abs(Offsets.distance(Offsets.minus(j, candidate4.position))) > d) {
                            clearCandidate(true);
                            return;
                        }
                    }
                    return;
                }
            }
            ((Candidate) arrayList.get(0)).consumed = true;
            // All entries were released: the first is consumed, the click fires only while
            // enabled, and the active press is dropped in either case.
            if (this.enabled) {
                this.gestureState = "recognized";
                Candidate candidate5 = this.activeCandidate;
                candidate5.getClass();
                releasePress(candidate5.position, true);
                performClick();
            }
            this.activeCandidate = null;
            return;
        }
        if (jobRef == JobRef.Final) {
            if (this.activeCandidate != null) {
                int size4 = arrayList.size();
                for (int i4 = 0; i4 < size4; i4++) {
                    Candidate candidate6 = (Candidate) arrayList.get(i4);
                    if (candidate6.consumed && candidate6 != this.activeCandidate) {
                        clearCandidate(true);
                        break;
                    }
                }
            }
            if (ModifierUtils.safeEquals(this.gestureState, "recognized")) {
                this.gestureState = "idle";
            }
        }
    }

    public VoiceRecognizer(SuspendingBuffer suspendingBuffer, SpeechConfig speechConfig, boolean z, String str, Padding padding, Function0 callback2) {
        super(suspendingBuffer, speechConfig, z, str, padding, callback2);
    }
}
