package unnamed;

import kotlin.jvm.functions.Function0;

public abstract class DefaultStyles {
    public static final StyleConfig DEFAULT_CONFIG = new StyleConfig(null, 0, false, 0.0f, new StyleDefaults(), 0.0f, false, ComposeHelpersKt.createDefaultDispatcherScope(EmptyContext.INSTANCE), SharedUtils.createUnitScale(), PackingUtils.pack(0, 0, 15), 0, Empty.INSTANCE, 0, 0, 0, LayoutOrientation.Vertical, 0, 0);

    public final static StyleCache rememberCachedStyles(Composer composer) {
        Object[] objArr = new Object[0];
        MultiHolder factory = StyleCache.FACTORY;
        boolean changed = composer.changed(0) | composer.changed(0);
        Object rememberedValue = composer.rememberedValue();
        // The factory is rebuilt when the composer reports a change or holds no remembered value
        // yet. It is stored back so later compositions reuse it.
        if (changed || rememberedValue == ComposerEmpty.EMPTY) {
            rememberedValue = new LocalFactoryFunction(5);
            composer.updateRememberedValue(rememberedValue);
        }
        return (StyleCache) ComposeUtils2.rememberCachedValue(objArr, factory, (Function0) rememberedValue, composer, 0);
    }
}
