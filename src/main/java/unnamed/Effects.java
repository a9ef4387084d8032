/*
 * Keeps a disposable effect as the composer's remembered value. A holder runs the effect when it
 * is remembered, keeps the returned handler, and calls the handler's onDispose when it is
 * forgotten.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** DisposableEffect: effect runs when it enters the composition; its handler when it leaves. */
public abstract class Effects {
    /** The receiver handed to a disposable effect's block. */
    public static final Object DISPOSABLE_EFFECT_SCOPE = new Object();

    static final class DisposableEffectHolder implements RememberObserver {
        private final Function1 effect;
        private DisposeHandler handler;

        DisposableEffectHolder(Function1 effect) {
            this.effect = effect;
        }

        @Override
        public void onRemembered() {
            handler = (DisposeHandler) effect.invoke(DISPOSABLE_EFFECT_SCOPE);
        }

        @Override
        public void onForgotten() {
            if (handler != null) {
                handler.onDispose();
                // Clearing the handler makes a repeated forget dispose only once.
                handler = null;
            }
        }

        @Override
        public void onAbandoned() {
        }
    }

    public static void disposableEffect(Object key, Function1 effect, Composer composer) {
        boolean changed = composer.changed(key);
        Object remembered = composer.rememberedValue();
        // With an unchanged key and a filled slot the old holder stays, so the effect does not run
        // again.
        if (changed || remembered == ComposerEmpty.EMPTY) {
            composer.updateRememberedValue(new DisposableEffectHolder(effect));
        }
    }
}
