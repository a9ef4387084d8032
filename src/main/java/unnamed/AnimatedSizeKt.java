/*
 * Animates a float target for composition. animateSize picks the spring to use and passes the work
 * to animateSizeState. animateSizeState keeps its objects in remembered slots across
 * recompositions: a nullable state holder, an AnimatableState built once from the first target,
 * the newest callback and spec wrapped by rememberUpdated, and a conflated channel. A side-effect
 * task rebuilt for each new target and a launcher effect both receive the channel; the launcher
 * also gets the animatable and both state objects. The caller gets the held state when it is set,
 * otherwise the animatable's own animation state.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.Map;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public abstract class AnimatedSizeKt {
    /**
     * Damping 1.0 and stiffness 1500 with no threshold. animateSize compares specs to this
     * instance by reference, so only this exact object gets the remembered replacement; an equal
     * spring built elsewhere is passed through unchanged.
     */
    public static final SpringConfig DEFAULT_SIZE = new SpringConfig(1.0f, 1500.0f, null);

    static {
        Map defaults = EffectDefaults.defaults;
        Float.floatToRawIntBits(1.0f);
        Float.floatToRawIntBits(1.0f);
        Float.floatToRawIntBits(1.0f);
        Float.floatToRawIntBits(1.0f);
    }

    public static final IntStateRef animateSize(
            float targetValue,
            AnimSpec animationSpec,
            String label,
            Function1 onFinished,
            Composer composer,
            int changed
    ) {
        // Bit 16 of changed makes the callback null, whatever onFinished was passed.
        Function1 finishedAction = (changed & 16) != 0 ? null : onFinished;
        AnimSpec spec;
        // The default spec is swapped for a remembered spring with a 0.01 visibility threshold.
        if (animationSpec == DEFAULT_SIZE) {
            composer.startReplaceGroup(1144115775);
            // The remembered spring is rebuilt only when the 0.01 key reports a change or the slot
            // is still empty; otherwise the same instance is reused on every recomposition.
            boolean changedSpec = composer.changed(0.01f);
            Object value = composer.rememberedValue();
            if (changedSpec || value == ComposerEmpty.EMPTY) {
                value = new SpringConfig(1.0f, 1500.0f, 0.01f);
                composer.updateRememberedValue(value);
            }
            spec = (SpringConfig) value;
            composer.endGroup(false);
        } else {
            // This branch still opens and closes its own replace group, so the composer meets a
            // group at this point whichever branch runs.
            composer.startReplaceGroup(1144225701);
            composer.endGroup(false);
            spec = animationSpec;
        }

        TwoWayMapping converter = Converters.FLOAT;
        Float visibilityThreshold = null;
        // The threshold passed on is null, so animateSizeState makes no threshold copy of the
        // resolved spring.
        return animateSizeState(
                targetValue,
                converter,
                spec,
                visibilityThreshold,
                label,
                finishedAction,
                composer,
                24576,
                0
        );
    }

    public static final IntStateRef animateSizeState(
            Object targetValue,
            TwoWayMapping converter,
            AnimSpec spec,
            Float visibilityThreshold,
            String label,
            Function1 onFinished,
            Composer composer,
            int changed,
            int changed1
    ) {
        // Bit 8 of changed1 discards the passed threshold and uses null instead.
        Float thresholdValue = (changed1 & 8) != 0 ? null : visibilityThreshold;

        // The first slot holds a state holder that starts out null; once it holds a value, this
        // method returns that value instead of the animatable's state.
        Object stateSlot = composer.rememberedValue();
        if (stateSlot == ComposerEmpty.EMPTY) {
            stateSlot = MutableStateFactory.createState(null);
            composer.updateRememberedValue(stateSlot);
        }
        IntStateRef state = (MutableValue) stateSlot;

        Object pairSlot = composer.rememberedValue();
        if (pairSlot == ComposerEmpty.EMPTY) {
            // Built only on first composition, so later targetValue, converter or threshold
            // arguments do not rebuild it.
            pairSlot = new AnimatableState(targetValue, converter, thresholdValue);
            composer.updateRememberedValue(pairSlot);
        }
        AnimatableState animatable = (AnimatableState) pairSlot;

        // rememberUpdated keeps the newest callback reachable through one state object, so a new
        // onFinished alone need not recreate the launcher below.
        MutableValue onFinishedState = MutableStateFactory.rememberUpdated(onFinished, composer);

        AnimSpec resolvedSpec = spec;
        // Only a SpringConfig spec whose threshold differs is copied, keeping its damping and
        // stiffness. Any other spec, or a null threshold, is used unchanged.
        if (thresholdValue != null && spec instanceof SpringConfig) {
            SpringConfig springSpec = (SpringConfig) spec;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(springSpec.visibilityThreshold, thresholdValue)) {
                // Example: spring (1.0, 1500, 0.01) with threshold 0.5 becomes spring (1.0, 1500,
                // 0.5); a threshold equal to the spring's own keeps the original instance.
                resolvedSpec = new SpringConfig(springSpec.dampingRatio, springSpec.stiffness, thresholdValue);
            }
        }
        MutableValue specState = MutableStateFactory.rememberUpdated(resolvedSpec, composer);

        Object channelSlot = composer.rememberedValue();
        if (channelSlot == ComposerEmpty.EMPTY) {
            // Created once. Being conflated, it keeps only the newest unread element when sends
            // outpace the reader.
            channelSlot = ChannelKt.Channel(Channel.CONFLATED, BufferOverflow.SUSPEND, null);
            composer.updateRememberedValue(channelSlot);
        }
        Channel channel = (Channel) channelSlot;

        boolean changedChannel = composer.changedInstance(channel);
        boolean changedTarget = composer.changedInstance(targetValue);
        Object effectSlot = composer.rememberedValue();
        // The task is rebuilt whenever the channel or the target instance changes, and the current
        // one is handed to sideEffect on each composition that reaches here.
        if (changedChannel | changedTarget || effectSlot == ComposerEmpty.EMPTY) {
            effectSlot = new DispatchTask6(2, channel, targetValue);
            composer.updateRememberedValue(effectSlot);
        }
        Functions.sideEffect((Function0) effectSlot, composer);

        boolean changedEffects = composer.changedInstance(channel) | composer.changedInstance(animatable)
                | composer.changed(specState) | composer.changed(onFinishedState);
        Object runSlot = composer.rememberedValue();
        // The launcher is rebuilt when the channel, the animatable or either state object changes;
        // launchedEffect1 receives it together with the channel.
        if (changedEffects || runSlot == ComposerEmpty.EMPTY) {
            AnimationLauncher launcher = new AnimationLauncher(channel, animatable, specState, onFinishedState, null, 0);
            composer.updateRememberedValue(launcher);
            runSlot = launcher;
        }
        Functions.launchedEffect1((Function2) runSlot, composer, channel);

        IntStateRef value = (IntStateRef) state.getValue();
        // A non-null value in the first slot's holder takes precedence over the animatable's
        // animation state.
        return value == null ? animatable.animationState : value;
    }
}
