/*
 * Suspend lambda whose invoke, create and invokeSuspend all switch on the same label. invoke
 * builds a fresh copy through create and runs it at once. create copies force, includeAll and the
 * label, and casts source and extra to the types that label needs, so a mismatched source fails
 * there with ClassCastException. Neither body suspends: each finishes within one invokeSuspend
 * call.
 */
package unnamed;

import kotlin.Pair;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.amazon.audiohome.core.VideoChrome;
import java.util.HashSet;
import java.util.Iterator;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * One class holds two bodies chosen by label: 0 sets video holds on a BackgroundVideoController; any other value
 * builds a Pair from a SignalSource.
 */
public final class HoldAndFetchCoroutine extends SuspendLambda implements Function2 {

    public final Object source;
    public final boolean force;
    public final boolean includeAll;
    public final Object extra;
    public final int label;

    public HoldAndFetchCoroutine(Object source, boolean force, boolean includeAll, Object extra, Continuation completion, int label) {
        super(2,completion);
        this.label = label;
        this.source = source;
        this.force = force;
        this.includeAll = includeAll;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj,Object obj1) {
        int label = this.label;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation completion = (Continuation) obj1;
        switch (label) {
            // Label 0 drops the body's return value and reports Unit.
            case 0: {
                ((HoldAndFetchCoroutine) create(completion, scope)).invokeSuspend(unit);
                return unit;
            }
            // Any other label hands back the Pair the body builds.
            default:
                return ((HoldAndFetchCoroutine) create(completion, scope)).invokeSuspend(unit);
        }
    }

    @Override
    public final Continuation create(Continuation completion,Object obj) {
        int label = this.label;
        switch(label) {
            case 0:
            {
                return new HoldAndFetchCoroutine((BackgroundVideoController)(this.source),this.force,this.includeAll,(FlagsRecord) extra,completion,0);
            }
            default:
            {
                return new HoldAndFetchCoroutine((SignalSource)(this.source),this.force,this.includeAll,(PlaybackController2)extra,completion,1);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int label = this.label;
        switch(label) {
            case 0:
            {
                // Rethrows if the coroutine was resumed with a failure, before any work is done.
                ResultKt.throwOnFailure(result);
                BackgroundVideoController host = (BackgroundVideoController)(this.source);
                FlagsRecord holds = (FlagsRecord) extra;
                host.getClass();
                // One loader reading supplies the timestamp for both the chrome update and the
                // holds, so both use the same instant.
                long now = ((Number) host.loader.invoke()).longValue();
                VideoChrome video = host.chrome;
                video.update(null,"",this.force,this.includeAll,now);
                // The result of applying the holds becomes the host's new state, tagged "hold".
                host.setState(video.setHolds(holds,now),"hold");
                return Unit.INSTANCE;
            }
            default:
            {
                ResultKt.throwOnFailure(result);
                // force and includeAll are boxed and passed as the handler's two arguments; its
                // result becomes the pair's first element.
                Object handlerResult = ((Function2) ((SignalSource)this.source).handler).invoke(this.force,this.includeAll);
                HashSet set = new HashSet<>();
                PlaybackController2 controller = (PlaybackController2) this.extra;
                EnumEntries enumEntries = EnumEntriesKt.enumEntries(EnumValue.values());
                enumEntries.getClass();
                // Keeps every EnumValue constant the dialog gate hides; the HashSet
                // does not preserve enum order.
                Iterator iterator = enumEntries.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    EnumValue value = (EnumValue) next;
                    if (controller.monitor.shouldHide(value)) {
                        set.add(next);
                    }
                }
                // Example: if shouldHide is true for exactly two constants, the result is the
                // handler result paired with a set of those two.
                return new Pair(handlerResult, set);
            }
        }
    }

}
