/*
 * Builds one of two now-playing composables from the arguments captured at construction, choosing
 * by classId. Each constructor fixes classId: 0 for the one taking a Modifier and a Pair, 1 for
 * the one taking a PlayerControl and a PayloadB. invoke casts its first argument to Composer and
 * passes the captured values to trackTitle or slotButton with a constant set of changed flags. The
 * second invoke argument is never read.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Pair;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Composable lambda that passes its captured arguments to one of two now-playing composables. */
public final class LazyStep implements Function2 {
    /**
     * Set only by the constructors, so only 0 and 1 occur; it decides both the branch in invoke
     * and the types cast from handler and callback.
     */
    public final int classId;
    public final RequestContext context;
    public final NpUiState settings;
    /**
     * Holds a Modifier when classId is 0 and a PlayerControl otherwise; the casts in invoke depend
     * on this pairing.
     */
    public final Object handler;
    public final boolean inline;
    /**
     * Holds a Pair when classId is 0 and a PayloadB otherwise.
     */
    public final Object callback;
    public final Float threshold;
    public final boolean strict;

    public LazyStep(RequestContext requestContext, NpUiState npUiState, PlayerControl playerControl, boolean bl, PayloadB payloadB, Float f, boolean strict, int n) {
        this.classId = 1;
        this.context = requestContext;
        this.settings = npUiState;
        this.handler = playerControl;
        this.inline = bl;
        this.callback = payloadB;
        this.threshold = f;
        this.strict = strict;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int classId = this.classId;
        Unit unit = Unit.INSTANCE;
        Object callback = this.callback;
        Object handler = this.handler;
        switch (classId) {
            case 0: {
                Modifier modifier = (Modifier) handler;
                Pair callbackHolder = (Pair) callback;
                Composer composer = (Composer) object;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(196609);
                NowPlayingComposablesKt.trackTitle(this.context, this.settings, modifier, this.inline, callbackHolder, this.strict, this.threshold, composer, changedFlags);
                return unit;
            }
            // Reached only by the classId 1 instances made by the PlayerControl constructor.
            default: {
                PlayerControl playerControl = (PlayerControl) handler;
                PayloadB payloadB = (PayloadB) callback;
                Composer composer = (Composer) object;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(3073);
                NpControlsKt.slotButton(this.context, this.settings, playerControl, this.inline, payloadB, this.threshold, this.strict, composer, changedFlags);
                return unit;
            }
        }
    }

    /**
     * The Modifier and Pair variant, whose invoke call goes to trackTitle.
     */
    public LazyStep(RequestContext requestContext, NpUiState npUiState, Modifier modifier, boolean bl, Pair callbackHolder, boolean bl2, Float f, int n) {
        this.classId = 0;
        this.context = requestContext;
        this.settings = npUiState;
        this.handler = modifier;
        this.inline = bl;
        this.callback = callbackHolder;
        this.strict = bl2;
        this.threshold = f;
    }
}
